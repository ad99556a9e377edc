/*
 * Fragment on the your-package profile screen that inflates its view binding through the base
 * class and adds no view setup.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentProfileGuiYourPackageBinding

class ProfileGuiYourPackageFragment : AppRevampFragment<FragmentProfileGuiYourPackageBinding>(FragmentProfileGuiYourPackageBinding::inflate){
    companion object {}
    override fun setupView() {
    }
}
