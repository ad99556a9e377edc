package th.com.braravia.android.gomomobile.module.home.inbox

/**
 * Receives a click on an inbox row: its position in the visible list and its url.
 */
interface CallBackSelectHistoryListener {
    fun onNotificationClicked(pos: Int, url: String)
}
