/*
 * Implements ChangePackageClickListener and declares no members of its own.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.gomomobile.module.shop.module.packages.interface_callback.ChangePackageClickListener

class RoamingPackageChangeListener : ChangePackageClickListener
