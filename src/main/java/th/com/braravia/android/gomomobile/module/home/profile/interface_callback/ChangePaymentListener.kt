package th.com.braravia.android.gomomobile.module.home.profile.interface_callback

/**
 * Marker interface with no members, so any class can implement it without adding behaviour.
 */
interface ChangePaymentListener
