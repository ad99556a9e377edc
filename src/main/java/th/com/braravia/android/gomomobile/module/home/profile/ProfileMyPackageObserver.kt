/*
 * Handles results for the package screen of ProfileMyPackageFragment; caseIndex chooses what each
 * instance expects. Case 2 stores the filtered package list in the shared
 * ProfileMyPackageFragment.allPackages and shows it. The last case picks the default credit card
 * and re-shows those stored packages that have inner packages, so it reads whatever case 2 last
 * put there. Cases 1, 3, 4 and 5 chain requests: on success they ask for the credit-card list
 * (only while shouldRefresh is set), the profile info or the packages. Every Resource case shows
 * the loader on LOADING, hides it on SUCCESS and ERROR, and shows the child dialog on error.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showChildDialog
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.module.payment.api.response.CreditCardListResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageMobileData
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageNewData
import th.com.braravia.android.gomomobile.databinding.FragmentYourPackageBinding
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class ProfileMyPackageObserver(
    private val fragment: ProfileMyPackageFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {

        when (caseIndex) {
            0 -> {
                // A null value (no stored profile yet) keeps the earlier profile, and the view e
                // is hidden whether or not profile info arrived.
                (value as ProfileInfo?)?.let { fragment.profileInfo = it }

                (fragment.binding as FragmentYourPackageBinding).let { binding ->
                    binding.e.setGone()
                }
            }
            1 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(fragment)
                        // shouldRefresh is cleared before the request, so the credit-card list is
                        // requested at most once per time the flag is set, even if this success
                        // arrives again.
                        if (fragment.shouldRefresh) {
                            fragment.shouldRefresh = false
                            fragment.paymentViewModel.requestCreditCardListData("", "1")
                        }
                    }
                    Status.ERROR -> {
                        hideLoading(fragment)
                        fragment.showChildDialog()
                    }
                    Status.LOADING -> showLoading(fragment)
                }
            }
            2 -> { // CaseProfilePack
                val resource = value as Resource<*>
                val items = ProfileMyPackageFragment.allPackages
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(fragment)

                        (resource.data as List<ProfilePackageNewData>?)?.let { packageData ->
                            fragment.run {
                                // currentFilter becomes the campaignId of the first inner package
                                // of the first package. It is empty when either list is empty,
                                // when that inner item is null, or when it has no campaignId.
                                var paymentCompare = ""
                                if (packageData.isNotEmpty()) {
                                    if (packageData[0].packagesInside.isNotEmpty()) {
                                        ((packageData[0].packagesInside[0]) as ProfilePackageMobileData?)?.let {
                                            paymentCompare = it.campaignId ?: ""
                                        }
                                    }
                                }
                                currentFilter = paymentCompare
                            }

                            // a package without a title fails here, as packageTitle is required
                            val filterData = packageData.filter {
                                // Only packages with a non-empty title and a packageType other
                                // than 5 are kept. A package titled with an empty string is
                                // dropped, and so is one of type 5.
                                it.packageTitle?.let { txt -> txt.isNotEmpty() }!! && it.packageType != 5
                            }

                            val tempItems = filterData.toMutableList()
                            // allPackages lives on the companion and is refilled in place, so the
                            // payment-update case below sees this filtered list.
                            items.clear()
                            items.addAll(tempItems)
                            fragment.showPackageList(items)
                        }
                    }
                    Status.ERROR -> {
                        hideLoading(fragment)
                        fragment.showChildDialog()
                    }
                    Status.LOADING -> showLoading(fragment)
                }
            }
            3 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(fragment)
                        // On success, the profile info is requested again through the profile view
                        // model.
                        fragment.profileViewModel.requestProfileInfoData()
                    }
                    Status.ERROR -> {
                        hideLoading(fragment)
                        fragment.showChildDialog()
                    }
                    Status.LOADING -> showLoading(fragment)
                }
            }
            4 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(fragment)
                        // Case 4 and case 5 share the same handling: on success, each requests the
                        // package list again with the fragment's context.
                        fragment.profileViewModel.requestProfilePackage(fragment.requireContext())
                    }
                    Status.ERROR -> {
                        hideLoading(fragment)
                        fragment.showChildDialog()
                    }
                    Status.LOADING -> showLoading(fragment)
                }
            }
            5 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(fragment)
                        fragment.profileViewModel.requestProfilePackage(fragment.requireContext())
                    }
                    Status.ERROR -> {
                        hideLoading(fragment)
                        fragment.showChildDialog()
                    }
                    Status.LOADING -> showLoading(fragment)
                }
            }
            /*Update Payment Method*/
            else -> {
                val resource = value as Resource<*>
                val items = ProfileMyPackageFragment.allPackages
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(fragment)
                        val response = resource.data as CreditCardListResponse?
                        if (response != null) {
                            val data = response.data
                            if (data != null) {
                                if (data.isNotEmpty()) {
                                    // Every card marked default overwrites creditCardData, so with
                                    // several defaults the last one wins. With none, the earlier
                                    // value stays.
                                    data.forEachIndexed { index, creditCardData ->
                                        if (creditCardData.isDefault == true) {
                                            fragment.creditCardData = data[index]
                                        }

                                    }
                                }

                                // Packages whose packagesInside is empty are left out. For
                                // example, of three packages where one has no inner packages, two
                                // are shown. allPackages itself is not changed.
                                val validList = items.filter {
                                    it.packagesInside.size > 0
                                }
                                fragment.showPackageList(validList.toMutableList())
                            }
                        }
                    }
                    Status.ERROR -> {
                        fragment.showChildDialog()
                        hideLoading(fragment)
                    }
                    Status.LOADING -> showLoading(fragment)
                }
            }
        }

    }


}
