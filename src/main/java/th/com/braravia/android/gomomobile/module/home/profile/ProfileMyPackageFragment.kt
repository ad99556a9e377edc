/*
 * Shows the user's package groups as a list, filtered by tabs on packageType, where each row
 * offers renewal, cancel, pay and payment-method actions. The packages reach the page through
 * newInstance into a list shared by the companion object, and the tab listeners filter that list.
 * setupViewModel connects LiveData from the profile and payment view models to
 * ProfileMyPackageObserver instances, told apart by an index from 0 to 6. showPackageList binds a
 * new adapter whose row actions go through one MyPackageListHost. Results from launched activities
 * trigger a profile or package reload, chosen by request code.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageNewData
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentYourPackageBinding
import th.com.braravia.android.gomomobile.module.home.profile.adapter.MyPackageListAdapter
import th.com.braravia.android.gomomobile.module.shop.module.coin.PaymentViewModel
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity

class ProfileMyPackageFragment : AppRevampFragment<FragmentYourPackageBinding>(
    FragmentYourPackageBinding::inflate
) {
    //region ViewModels
    lateinit var profileViewModel: ProfileViewModel
    /**
     * Public because the alert listeners call it through the fragment to send recurring and on-top
     * renewal requests. setupView also uses it, so setupViewModel must run first.
     */
    lateinit var paymentViewModel: PaymentViewModel
    //endregion

    lateinit var profileInfo: ProfileInfo
    /**
     * May stay null and is passed to each new adapter as it is.
     */
    var creditCardData: CreditCardData? = null

    /**
     * Set to true before profile info is requested again after request codes 96 and 98.
     */
    var shouldRefresh = false
    var currentFilter = ""

    companion object {
        /**
         * One list for every instance of this fragment. Calling newInstance again replaces it for
         * pages that already exist, and every tab filter reads from it.
         */
        val allPackages = ArrayList<ProfilePackageNewData>()

        /**
         * A new page whose shared package list is replaced by the package groups in packages.
         */
        fun newInstance(packages: ArrayList<Any>): ProfileMyPackageFragment {
            // The list is cleared first so that old groups don't stay; elements that are not
            // ProfilePackageNewData are dropped.
            allPackages.clear()
            allPackages.addAll(packages.filterIsInstance<ProfilePackageNewData>())
            // The arguments Bundle is empty, so the packages live only in allPackages.
            return ProfileMyPackageFragment().apply { arguments = Bundle() }
        }
    }

    //region Override functions
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Code 96 is the one used by both OpenPayment listeners. Codes 96 and 98 reload
                // profile info, while 69 and 97 reload the package list.
                96 -> {
                    shouldRefresh = true
                    profileViewModel.requestProfileInfoData()
                }
                69, 97 -> {
                    profileViewModel.requestProfilePackage(requireContext())
                }
                98 -> {
                    shouldRefresh = true
                    profileViewModel.requestProfileInfoData()
                }
            }
        }
    }

    /**
     * The no-data view, the list and the see-more button all start hidden, and showPackageList
     * later decides which to show.
     */
    override fun setupView() {
        binding!!.let { binding ->
            with(binding.fragmentTab) {
                // The order of the labels sets the tab positions that onTabSelected maps to
                // package types.
                val tabs = listOf(
                    requireContext().getString(R.string.text_package_tab_all),
                    requireContext().getString(R.string.text_package_tab_internet_main),
                    requireContext().getString(R.string.text_package_tab_internet_ontop),
                    requireContext().getString(R.string.text_package_tab_call_ontop),
                    requireContext().getString(R.string.text_package_tab_sms_ontop),
                    requireContext().getString(R.string.text_package_tab_entertainment_ontop)
                )
                tabs.forEach {
                    newTab().apply {
                        this.text = it

                        addTab(this)
                        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTabReselected(tab: TabLayout.Tab?) {}
                            override fun onTabUnselected(tab: TabLayout.Tab?) {}
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                val list = ArrayList<ProfilePackageNewData>()
                                // For example, position 2 keeps packageType 0 and position 4 keeps
                                // packageType 2. A null tab or an unknown position leaves the list
                                // empty, so the no-data view is shown.
                                when (tab?.position) {
                                    0 -> list.addAll(allPackages)
                                    1 -> list.addAll(allPackages.filter { it.packageType == 99 })
                                    2 -> list.addAll(allPackages.filter { it.packageType == 0 })
                                    3 -> list.addAll(allPackages.filter { it.packageType == 1 })
                                    4 -> list.addAll(allPackages.filter { it.packageType == 2 })
                                    // Type 3 groups appear under the last tab only when they hold
                                    // at least one package inside.
                                    5 -> list.addAll(allPackages.filter { it.packageType == 3 && it.packagesInside.size > 0 })
                                }

                                showPackageList(list)
                            }
                        })
                    }
                }
            }

            with(binding.btnSeeMorePackage) {
                binding.notRegisterPackageContainer.setGone()
                binding.myPackageList.setGone()
                setGone()

                setOnClickListener {
                    openActivity(PackageActivity::class.java)
                }
            }

            // Get Credit Card data
            paymentViewModel.requestCreditCardListData("", "1")
        }
    }

    /**
     * The observer index tells ProfileMyPackageObserver which source sent the value: 0 to 2 for
     * profile data, 3 to 6 for payment results.
     */
    override fun setupViewModel() {
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java].apply {
            // The stored profile is read from the database with a context and observed with the
            // fragment's lifecycle, not the view's.
            with(RevampDatabase.getDatabase(requireContext()).revampDao().loadProfileInfo()) {
                observe(this@ProfileMyPackageFragment, ProfileMyPackageObserver(this@ProfileMyPackageFragment, 0))
            }
            with(flagTourHomeData) {
                observe(this@ProfileMyPackageFragment, ProfileMyPackageObserver(this@ProfileMyPackageFragment, 1))
            }
            with(emergencyInternetData) {
                observe(this@ProfileMyPackageFragment, ProfileMyPackageObserver(this@ProfileMyPackageFragment, 2))
            }
        }

        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java].apply {
            with(setDefaultCardSuperDuperResult) {
                observe(this@ProfileMyPackageFragment, ProfileMyPackageObserver(this@ProfileMyPackageFragment, 3))
            }

            with(paymentMainRecurringCancelResult) {
                observe(this@ProfileMyPackageFragment, ProfileMyPackageObserver(this@ProfileMyPackageFragment, 4))
            }

            with(superDuperPaymentGatewayLogResult) {
                observe(this@ProfileMyPackageFragment, ProfileMyPackageObserver(this@ProfileMyPackageFragment, 5))
            }

            with(configBuyPackageResult) {
                observe(this@ProfileMyPackageFragment, ProfileMyPackageObserver(this@ProfileMyPackageFragment, 6))
            }
        }
    }
    //endregion

    fun showPackageList(list: List<ProfilePackageNewData>) {
        // binding!! throws if the view is already destroyed, so this must be called only while the
        // view exists.
        binding!!.let { binding ->
            val noDataView = binding.notRegisterPackageContainer
            val recyclerView = binding.myPackageList
            // A non-empty list shows the list and the see-more button, and an empty one shows only
            // the no-data view.
            if (list.size > 0) {
                recyclerView.setVisible()
                binding.btnSeeMorePackage.setVisible() // Show see more button

                noDataView.setGone()

                // Bind adapter and listeners, then fade in the items
                recyclerView.let { mRecyclerView ->
                    mRecyclerView.setVisible()
                    // A new adapter is built on every call. profileInfo is lateinit and read here,
                    // so it must be assigned before any tab is selected.
                    val packageHomeFragmentAdapter = MyPackageListAdapter(
                        requireContext(),
                        list,
                        profileInfo.recurringFlag.toString(),
                        creditCardData,
                    )
                    mRecyclerView.adapter = packageHomeFragmentAdapter
                    mRecyclerView.layoutManager = LinearLayoutManager(requireContext())

                    // The see-more row ignores position and always opens PackageActivity.
                    packageHomeFragmentAdapter.chargeHost = object : ChargeHost {
                        override fun onSeeMoreClick(position: Int) {
                            openActivity(PackageActivity::class.java)
                        }
                    }

                    // The row actions (auto renew of the main and on-top packages, cancel, pay and
                    // change of payment method) are handled by the adapter's row listeners; they
                    // reach this screen, its list and the shown groups through one host.
                    val host = MyPackageListHost(this@ProfileMyPackageFragment, mRecyclerView, list)
                    // The same host object fills all five host slots, so every row action reaches
                    // this fragment, the RecyclerView and the list now shown.
                    packageHomeFragmentAdapter.recurringHost = host
                    packageHomeFragmentAdapter.cancelPackageHost = host
                    packageHomeFragmentAdapter.recurringOnTopHost = host
                    packageHomeFragmentAdapter.payPackHost = host
                    packageHomeFragmentAdapter.changePaymentHost = host

                    with(recyclerView) {
                        // The fade waits until the first pre-draw so the rows are already laid
                        // out; only the children present at that moment are faded.
                        viewTreeObserver.addOnPreDrawListener(object :
                            ViewTreeObserver.OnPreDrawListener {
                            override fun onPreDraw(): Boolean {
                                // The listener removes itself first, so the fade runs only once
                                // for each bind and not on every frame.
                                viewTreeObserver.removeOnPreDrawListener(this)
                                val size = childCount
                                for (i in 0 until size) {
                                    val v1 = getChildAt(i)
                                    v1.alpha = 0.0f
                                    // Each row starts fully transparent and fades in over 1000 ms
                                    // after a 100 ms delay.
                                    v1.animate().alphaBy(10f).setDuration(1000)
                                        .setStartDelay(100).start()
                                }
                                // Returning true lets the current frame draw.
                                return true
                            }
                        })
                    }
                }
            } else {
                // Show no data view
                recyclerView.setGone()
                noDataView.setVisible()
            }
        }
    }
}
