/*
 * Implements ChangePackageClickListener with an empty body and no constructor arguments.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import th.com.braravia.android.gomomobile.module.shop.module.packages.interface_callback.ChangePackageClickListener

class AdapterChangePackageListener : ChangePackageClickListener
