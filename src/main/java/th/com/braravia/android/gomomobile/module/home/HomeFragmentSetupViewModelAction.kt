package th.com.braravia.android.gomomobile.module.home

/**
 * The action behind the OK of the emergency-internet success dialog that setupViewModel's result
 * shows (ActionClickListener code 28, run after the dialog is dismissed): the host moves to the
 * shop page.
 */
class HomeFragmentSetupViewModelAction(private val homeFragment: HomeFragment) {
    /**
     * Sends the fixed "EMERGENCY" paramInfo through the fragment's host listener, as the
     * help-centre action does.
     */
    fun fragment() = homeFragment.listener.gotoHelpCenter("EMERGENCY")
}
