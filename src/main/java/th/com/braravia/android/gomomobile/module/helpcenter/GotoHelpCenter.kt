package th.com.braravia.android.gomomobile.module.helpcenter

/**
 * Host of the tabs that open the help chat; an empty paramInfo opens the chat itself.
 */
interface GotoHelpCenter {
    /**
     * paramInfo picks where the host goes; the home screen actions pass "EMERGENCY".
     */
    fun gotoHelpCenter(paramInfo: String)
}
