// Stand-in for BaseRecyclerViewAdapterHelper 2.x (no registry serves it), on the real RecyclerView.Adapter.
package com.chad.library.adapter.base

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class BaseQuickAdapter<T, K : BaseViewHolder>(private val layoutResId: Int, private var data: List<T>? = null) :
        RecyclerView.Adapter<K>() {

    protected abstract fun convert(helper: K, item: T)

    fun setNewData(data: List<T>?) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = data?.size ?: 0

    /**
     * Builds a plain BaseViewHolder even for a subclass K; the library instantiates K
     * reflectively.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as K

    override fun onBindViewHolder(holder: K, position: Int) = convert(holder, data!![position])
}
