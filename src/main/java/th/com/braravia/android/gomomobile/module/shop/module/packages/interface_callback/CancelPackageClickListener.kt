package th.com.braravia.android.gomomobile.module.shop.module.packages.interface_callback

/**
 * Marker interface with no members; any class can implement it without adding methods.
 */
interface CancelPackageClickListener
