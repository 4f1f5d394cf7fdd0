// Stand-in for SmartRefreshLayout 1.x (no registry serves it): a frame with a refreshing state, no gesture or load-more.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class SmartRefreshLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), RefreshLayout {

    private var listener: OnRefreshListener? = null

    var isRefreshing = false
        private set

    /** Posted, to reach a listener set just after. */
    fun autoRefresh() = post {
        isRefreshing = true
        listener?.onRefresh(this)
    }

    fun setEnableLoadMore(enabled: Boolean) = this

    fun setOnRefreshListener(listener: OnRefreshListener) = apply { this.listener = listener }

    fun finishRefresh() = apply { isRefreshing = false }
}
