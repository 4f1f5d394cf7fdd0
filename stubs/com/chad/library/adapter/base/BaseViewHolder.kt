// Stand-in for BaseRecyclerViewAdapterHelper 2.x's view holder (no registry serves it).
package com.chad.library.adapter.base

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Finds the view on each call; the library caches it per id.
     */
    fun <T : View> getView(viewId: Int): T = itemView.findViewById(viewId)

    fun setText(viewId: Int, value: CharSequence) = apply { getView<TextView>(viewId).text = value }

    fun setTextColor(viewId: Int, color: Int) = apply { getView<TextView>(viewId).setTextColor(color) }

    fun setBackgroundColor(viewId: Int, color: Int) = apply { getView<View>(viewId).setBackgroundColor(color) }
}
