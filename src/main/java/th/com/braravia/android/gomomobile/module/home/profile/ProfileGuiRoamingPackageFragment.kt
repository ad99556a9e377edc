/*
 * Shows the roaming package layout inflated by its base class; setupView is empty, so no data or
 * listeners are attached to it.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentProfileGuiRoamingPackageBinding

class ProfileGuiRoamingPackageFragment :
    AppRevampFragment<FragmentProfileGuiRoamingPackageBinding>(FragmentProfileGuiRoamingPackageBinding::inflate) {

    override fun setupView() {

    }
}
