/*
 * Declares one no-argument callback, onLoadMore, for implementers to define.
 */
package th.com.braravia.android.common.base

interface OnLoadMoreListener {
    fun onLoadMore()
}
