/*
 * Routes taps on the profile grid by click type. Types 0 to 2 open the personal information,
 * package and payment screens, and type 3 opens either identity verification or usage history.
 * Type 4 asks the fragment's view model for wifi data, and any other value does nothing.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.os.Bundle
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.gomomobile.module.portout.IdcardVerifyActivity

class ProfileDetailRvClickListener(
    private val fragment: ProfileDetailFragment
) : CallBackRvClickListener {
    override fun onItemClick(clickType: Int) {
        when (clickType) {
            0 -> {
                fragment.openActivity(PersonalInformationActivity::class.java)
            }
            1 -> {
                fragment.openActivity(MyPackageActivity::class.java)
            }
            2 -> {
                fragment.openActivity(ProfilePaymentActivity::class.java)
            }
            3 -> {
                // When IdcardVerifyActivity.isVerifying is false, verification opens with
                // KEY_FROM_ACTIVITY set to REQUEST_USAGE. Otherwise usage history opens directly.
                if (!IdcardVerifyActivity.isVerifying) {
                    fragment.openActivity(
                        IdcardVerifyActivity::class.java,
                        bundle = Bundle().apply {
                            putString("KEY_FROM_ACTIVITY", "REQUEST_USAGE")
                        }
                    )
                } else {
                    fragment.openActivity(ProfileUsageHistoryActivity::class.java)

                }
            }
            4 -> {
                // Reads the fragment's lateinit viewModel, so setupViewModel must have run before
                // this tap.
                fragment.viewModel.requestWifiData()
            }

        }
    }
}
