package th.com.braravia.android.gomomobile.module.mission

interface HandlerWebViewCallBack {
    /**
     * Implementations receive the eligibility value as a string, together with the dged flag.
     */
    fun handleCallback(eligible : String, dged : Boolean)

    /**
     * Events of the page's chat actions (wallet refresh, emergency, bought package, chat).
     */
    fun handleChatEvent(paramInfo: String)
}
