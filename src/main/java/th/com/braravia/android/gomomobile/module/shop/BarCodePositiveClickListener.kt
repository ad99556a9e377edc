/*
 * Handles a dialog's positive button by having the shop fragment's profile view model request
 * wallet info data.
 */
package th.com.braravia.android.gomomobile.module.shop

import th.com.braravia.android.common.dialog.PositiveClickListener

class BarCodePositiveClickListener(private val shopFragment: ShopFragment) : PositiveClickListener {

    override fun onPositiveClick() {
        shopFragment.run {
            profileViewModel.requestProfileWalletInfoData(requireContext())
        }
    }
}
