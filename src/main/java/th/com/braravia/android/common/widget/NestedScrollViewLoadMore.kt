/*
 * NestedScrollView that calls loadMoreListener when a scroll leaves the last child's bottom at one
 * of a few exact distances from the visible bottom edge.
 */
package th.com.braravia.android.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import th.com.braravia.android.common.base.OnLoadMoreListener

class NestedScrollViewLoadMore(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    var loadMoreListener: OnLoadMoreListener? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        val view: View = getChildAt(childCount - 1) as View
        // For example, bottom 2000, height 800 and scrollY 1200 give 0.
        val diff: Int = view.bottom - (height + scrollY)
        // Only these exact values fire, so a scroll that jumps past them calls nothing, and each
        // matching event calls again.
        if (diff == -48 || diff == -42 || diff == -40 || diff == 0) {
            loadMoreListener?.onLoadMore()
        }

    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener
    }

}
