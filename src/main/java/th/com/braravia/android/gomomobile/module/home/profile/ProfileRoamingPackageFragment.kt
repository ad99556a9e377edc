package th.com.braravia.android.gomomobile.module.home.profile

import androidx.lifecycle.ViewModelProvider
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentProfileRoamingPackageBinding
import th.com.braravia.android.gomomobile.module.shop.module.coin.PaymentViewModel
import th.com.braravia.android.network.remote.Status

/**
 * Fragment offering roaming packages; it loads the saved credit card list and reacts to package
 * purchase results from PaymentViewModel.
 */
class ProfileRoamingPackageFragment : AppRevampFragment<FragmentProfileRoamingPackageBinding>(FragmentProfileRoamingPackageBinding::inflate) {

    companion object {
        /**
         * Held in the companion, so the list is shared by every instance of this fragment and
         * outlives any one of them.
         */
        private val roamingPackages: ArrayList<RoamingPackage?> = arrayListOf()
    }

    private lateinit var paymentViewModel: PaymentViewModel

    private var creditCardData: CreditCardData? = null

    private var selectedMobileNumber = ""

    /**
     * Relies on setupViewModel having run first, since paymentViewModel is lateinit and is read
     * here.
     */
    override fun setupView() {
        paymentViewModel.requestCreditCardListData("","1")
        binding.btnSeeMorePackage.setGone()
        // The button starts out gone; a tap with no credit card data only shows the generic error.
        binding.btnSeeMorePackage.setOnClickListener {
            if (creditCardData == null) {
                _snackBar.showSnackBarError(getString(R.string.value_error_message))
            }
        }
    }

    override fun setupViewModel() {
        // Only a successful notification load dismisses the loading dialog; other statuses leave
        // it as it is.
        ViewModelProvider(this)[ProfileViewModel::class.java]
            .getNotificationListLiveData(requireContext())
            .observe(this) {
                when (it.status) {
                    Status.SUCCESS -> _loadingDialog.dismiss()
                    else -> Unit
                }
            }

        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java].apply {
            configBuyPackageResult.observe(this@ProfileRoamingPackageFragment) {
                when (it) {
                    is ConfigPackageResult.Loading -> _loadingDialog.show()
                    is ConfigPackageResult.Success -> {
                        _loadingDialog.dismiss()
                        // After a successful purchase, the stored buy result and mobile balance
                        // are cleared.
                        paymentViewModel.buyPackageResult.clear()
                        paymentViewModel.clearMobileBalance()
                    }
                    is ConfigPackageResult.Error -> {
                        _loadingDialog.dismiss()
                        _snackBar.showSnackBarError(it.message)
                    }
                    is ConfigPackageResult.ErrorCode3 -> _onForceLogout(it.message)
                }
            }
        }
    }
}
