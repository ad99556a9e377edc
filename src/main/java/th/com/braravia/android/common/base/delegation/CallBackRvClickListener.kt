package th.com.braravia.android.common.base.delegation

/**
 * Tells a screen which item of a list was clicked.
 */
interface CallBackRvClickListener {
    /**
     * position is the index of the clicked item in the list's data.
     */
    fun onItemClick(position: Int)
}
