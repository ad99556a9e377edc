/*
 * Declares a listener interface with no methods to implement.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages.interface_callback

interface ChangePackageClickListener
