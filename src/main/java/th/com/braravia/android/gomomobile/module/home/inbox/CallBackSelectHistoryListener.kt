package th.com.braravia.android.gomomobile.module.home.inbox

/**
 * Marker interface with no members.
 */
interface CallBackSelectHistoryListener
