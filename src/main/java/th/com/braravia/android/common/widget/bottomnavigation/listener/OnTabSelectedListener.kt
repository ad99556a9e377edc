package th.com.braravia.android.common.widget.bottomnavigation.listener

/**
 * Told which tab of a FluidBottomNavigation the user tapped.
 */
interface OnTabSelectedListener {
    /**
     * This is called with the tapped tab's index after selectedIndex has already moved to it.
     */
    fun selectTab(position: Int)
}
