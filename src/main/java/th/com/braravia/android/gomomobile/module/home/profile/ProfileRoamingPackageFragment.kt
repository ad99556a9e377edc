/*
 * Shows a roaming package page whose package groups are put in a shared companion list by
 * newInstance before the fragment exists. The fragment requests the credit card list, then hands
 * the stored profile and the card list result to ProfileRoamingPackageObserver, which sets
 * creditCardData. paymentViewModel is assigned only in setupViewModel, so that method must run
 * before setupView.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.dialog.showMessage
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageNewData
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentProfileRoamingPackageBinding
import th.com.braravia.android.gomomobile.module.shop.module.coin.PaymentViewModel

class ProfileRoamingPackageFragment : AppRevampFragment<FragmentProfileRoamingPackageBinding>(FragmentProfileRoamingPackageBinding::inflate) {

    companion object {
        /**
         * Shared by every instance, so each newInstance call overwrites the list that earlier
         * pages read.
         */
        val roamingPackages: ArrayList<ProfilePackageNewData> = arrayListOf()

        /**
         * A new page whose shared roaming list is replaced by the package groups in packages.
         */
        fun newInstance(packages: ArrayList<Any>): ProfileRoamingPackageFragment {
            roamingPackages.clear()
            // Elements of other types are dropped: a list holding two package groups and one
            // String keeps two.
            roamingPackages.addAll(packages.filterIsInstance<ProfilePackageNewData>())
            // The Bundle is empty, so the packages travel only through roamingPackages.
            return ProfileRoamingPackageFragment().apply { arguments = Bundle() }
        }
    }

    lateinit var paymentViewModel: PaymentViewModel

    /**
     * While this is null, tapping the see-more button shows an error message.
     */
    var creditCardData: CreditCardData? = null

    var selectedMobileNumber = ""

    override fun setupView() {
        // Touching the lateinit paymentViewModel here throws if setupViewModel has not run yet.
        paymentViewModel.requestCreditCardListData("","1")
        // The button starts hidden, but its click listener is still attached below.
        binding.btnSeeMorePackage.setGone()
        binding.btnSeeMorePackage.setOnClickListener {
            // With a card set, the click does nothing.
            if (creditCardData == null) {
                showMessage(getString(R.string.value_error_message))
            }
        }
    }

    override fun setupViewModel() {
        // The stored profile (kind 0) builds the roaming list; the card list result (kind 1) picks
        // the default card and handles the loading dialog and errors.
        RevampDatabase.getDatabase(requireContext()).revampDao().loadProfileInfo()
            .observe(this) { ProfileRoamingPackageObserver(this, 0).invoke(it) }

        // Scoped to this fragment, so the view model lives only as long as the page.
        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java].apply {
            configBuyPackageResult.observe(this@ProfileRoamingPackageFragment) {
                ProfileRoamingPackageObserver(this@ProfileRoamingPackageFragment, 1).invoke(it)
            }
        }
    }
}
