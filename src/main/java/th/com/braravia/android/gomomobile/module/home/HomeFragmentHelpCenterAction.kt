package th.com.braravia.android.gomomobile.module.home

/**
 * The action behind the home screen's emergency dialogs (ActionClickListener's default code):
 * the host moves to the shop page, where emergency internet is bought.
 */
class HomeFragmentHelpCenterAction(private val homeFragment: HomeFragment) {
    /**
     * Sends the fixed "EMERGENCY" paramInfo through the fragment's host listener.
     */
    fun fragment() = homeFragment.listener.gotoHelpCenter("EMERGENCY")
}
