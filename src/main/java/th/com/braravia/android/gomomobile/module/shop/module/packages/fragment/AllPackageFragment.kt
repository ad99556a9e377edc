/*
 * Shows the shop's package list, either as titled groups (pay-as-you-go mode) or as two two-column
 * grids split by sub type 6 (other mode). Its package data and mode live in the companion object,
 * which newInstance fills; setupView, initRv and both spinners read and rewrite those lists in
 * place. setupView builds the list first, then wires a roaming-country spinner and a unit-type
 * spinner that filter the lists and rebuild the adapters. Tapping a package opens
 * ShopPackageDetailActivity with request code 18, and onActivityResult handles that code when the
 * detail screen closes.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.BaseSharedViewModel
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.orFalse
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setInvisible
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData
import th.com.braravia.android.common.module.packages.model.response.data.PackageNewData
import th.com.braravia.android.common.module.packages.operator.PackageCreator
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentAllPackageBinding
import th.com.braravia.android.gomomobile.event.GotoFetchPackage
import th.com.braravia.android.gomomobile.event.GotoPackageTab
import th.com.braravia.android.gomomobile.module.shop.ShopViewModel
import th.com.braravia.android.gomomobile.module.shop.module.packages.ShopPackageDetailActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageAllAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageFilterSpinnerAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageInsideAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.SpinnerRoamingAdapter

class AllPackageFragment :
    AppRevampFragment<FragmentAllPackageBinding>(FragmentAllPackageBinding::inflate) {

    /**
     * Assigned only in pay-as-you-go mode, by initRv.
     */
    private lateinit var packageAllAdapter: PackageAllAdapter
    /**
     * Assigned by initRv in the other mode, or when a roaming country is picked. The roaming reset
     * path checks isInitialized before using it, because pay-as-you-go mode may never assign it.
     */
    private lateinit var packageInsideAdapter: PackageInsideAdapter
    /**
     * Backs the second grid, which is used only in the other mode.
     */
    private lateinit var packageInsideAdapterNotPAYG: PackageInsideAdapter
    /**
     * Filled by setupViewModel from the host activity's scope.
     */
    private lateinit var viewModel: ShopViewModel

    companion object {

        /**
         * This and the lists below belong to the companion, so every instance of the fragment
         * shares them. The latest newInstance call decides what any instance shows.
         */
        private var isPayg = true

        private var packageType = 0

        /**
         * Holds the unfiltered groups. displayedAllPackages is the filtered copy that the
         * pay-as-you-go adapter reads.
         */
        private val allPackages = ArrayList<PackageNewData>()
        private var campaignId = ""
        /**
         * Holds the flat package list that the unit-type filters, the roaming filter and the
         * roaming spinner entries are built from.
         */
        private val packageList = ArrayList<PackageIdData>()
        private val roamingFilteredPackages = ArrayList<PackageIdData>()
        private val displayedAllPackages = ArrayList<PackageNewData>()
        private val subTypePackages = ArrayList<PackageIdData>()
        private val otherPackages = ArrayList<PackageIdData>()

        /**
         * Returns a new instance of this fragment that shows the given packages.
         */
        @JvmStatic
        fun newInstance(
            dataList: List<PackageNewData> = ArrayList(),
            packageItems: List<PackageIdData> = ArrayList(),
            isPayg: Boolean,
            campaignId: String,
            packageType: Int,
        ): AllPackageFragment {
            val fragmentIsPayg = this.isPayg
            return AllPackageFragment().apply {
                arguments = Bundle().apply {

                    // The lists are cleared and refilled rather than replaced, so any adapter
                    // already holding them sees the new contents. The Bundle itself is left empty;
                    // all data goes into companion state.
                    allPackages.clear()
                    allPackages.addAll(dataList)
                    displayedAllPackages.clear()
                    displayedAllPackages.addAll(dataList)
                    packageList.clear()
                    packageList.addAll(packageItems)
                    /** Split packages by sub type */
                    subTypePackages.clear()
                    // Packages with subType 6 go to the first grid and all others to the second.
                    // For example, subTypes [6, 3, 6] give two items in subTypePackages and one in
                    // otherPackages.
                    subTypePackages.addAll(
                        packageItems.filter {
                            it.subType == 6
                        }
                    )
                    otherPackages.clear()
                    otherPackages.addAll(
                        packageItems.filter {
                            it.subType != 6
                        }
                    )

                    // These qualified names are needed because inside the apply blocks the bare
                    // names refer to the parameters.
                    AllPackageFragment.campaignId = campaignId
                    AllPackageFragment.isPayg = isPayg
                    AllPackageFragment.packageType = packageType
                }
            }

        }

        /**
         * Rebuilds both sub-type lists from packageList, keeping only packages with the chosen
         * unit type, then calls initRv to show them in the other mode. A missing unit or type
         * compares as null, so that package is dropped.
         */
        private fun splitPackagesByUnitType(fragment: AllPackageFragment, unitType: Int) {
            if (unitType == 1) {
                // unit type 1 also takes the packages whose unit type is 0
                subTypePackages.clear()
                // Example: a package with unit type 0 and subType 6 lands in subTypePackages when
                // unit type 1 is chosen, but in neither list when unit type 2 is chosen.
                subTypePackages.addAll(
                    packageList.filter { packageIdData ->
                        (packageIdData.unit?.type?.toInt() == 1 || packageIdData.unit?.type?.toInt() == 0) && packageIdData.subType == 6
                    }
                )

                otherPackages.clear()
                otherPackages.addAll(
                    packageList.filter { packageIdData ->
                        (packageIdData.unit?.type?.toInt() == 1 || packageIdData.unit?.type?.toInt() == 0) && packageIdData.subType != 6
                    }
                )
            } else {
                subTypePackages.clear()
                subTypePackages.addAll(
                    packageList.filter { packageIdData ->
                        packageIdData.unit?.type?.toInt() == unitType && packageIdData.subType == 6
                    }
                )

                otherPackages.clear()
                otherPackages.addAll(
                    packageList.filter { packageIdData ->
                        packageIdData.unit?.type?.toInt() == unitType && packageIdData.subType != 6
                    }
                )
            }
            fragment.initRv()
        }

        /**
         * Pay-as-you-go counterpart: keeps each group that has at least one package of the chosen
         * unit type, trimmed to those packages. Every group's packageList must be non-null, or the
         * !! throws. Unit type 0 is not merged into 1 here.
         */
        private fun filterAllByUnitType(fragment: AllPackageFragment, unitType: Int) {
            displayedAllPackages.clear()

            allPackages.forEach { packageNewData ->
                val filteredPackages = packageNewData.packageList!!.filter { packageIdData ->
                    packageIdData.unit?.type?.toInt() == unitType
                }

                // Groups with no match are left out entirely, so no empty group gets a title. A
                // kept group is rebuilt with the same title, type and campaign id.
                if (filteredPackages.size > 0) {
                    displayedAllPackages.add(
                        PackageNewData(
                            ArrayList(filteredPackages),
                            packageNewData.packageTitle,
                            packageNewData.packageType,
                            packageNewData.campaignId
                        )
                    )
                }

            }
            // Rebuilds the adapters so the new displayedAllPackages contents are shown.
            fragment.initRv()
        }

    }

    /**
     * Handles the result of the detail screen, which initRv opens with request code 18. Other
     * codes, and results other than RESULT_OK, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 18) {
            if (resultCode == Activity.RESULT_OK) {

                // If a package was bought, a GotoFetchPackage event is posted so listeners can
                // reload packages. orFalse turns a null intent into false.
                if (data?.getBooleanExtra("isBuySomePack", false).orFalse()) {
                    BaseSharedViewModel.post(GotoFetchPackage())
                }
                // A successful payment is passed up by giving the host activity RESULT_OK with
                // paySuccess=true and closing it. Both this and the fetch event above can fire for
                // one result.
                if (data?.getBooleanExtra("paySuccess", false).orFalse()) {
                    val intent = Intent()
                    intent.putExtra("paySuccess", true)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
        }
    }

    /**
     * initRv runs first so the list shows before either spinner makes a selection.
     */
    override fun setupView() {
        initRv()
        // The roaming spinner is hidden when no package has type 5 or 6. It is made invisible, not
        // gone, so it keeps its place in the layout.
        if (packageList.filter { it.type == 5 || it.type == 6 }.isEmpty()) {
            binding.spinnerRoaming.setInvisible()
        }

        // spinner for roaming package
        val spinnerRoaming = binding.spinnerRoaming
        // These two lists stay index-aligned: entry i's name and flag describe spinner position i,
        // and position 0 is a prompt with an empty image.
        val spinnerNameRoamingList = ArrayList<String>()
        val spinnerNameRoamingImage = ArrayList<String?>()

        // The roaming list is computed here and again for the loop below. When it is empty, the
        // spinner gets no adapter or listener.
        if (PackageCreator.createRoamingFilterList(packageList).size > 0) {
            spinnerNameRoamingList.add(requireContext().getString(R.string.text_package_tab_choose_country))
            spinnerNameRoamingImage.add("")

            PackageCreator.createRoamingFilterList(packageList).forEach { packageNewData ->
                spinnerNameRoamingList.add(packageNewData.displayName.localize())
                spinnerNameRoamingImage.add(packageNewData.imageFlag)
            }

            spinnerRoaming.adapter =
                SpinnerRoamingAdapter(requireContext(), spinnerNameRoamingList, spinnerNameRoamingImage)
            spinnerRoaming.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    view?.findViewById<View>(R.id.dividerSpinner).setGone()
                    // Positions above 0 are countries. A package matches when its localized
                    // displayName contains the first three characters of the chosen name, compared
                    // case-sensitively. For example, choosing "Japan" matches on "Jap". Every
                    // entry name must be at least three characters long, and every displayName
                    // must be non-null.
                    if (position > 0) {
                        packageList.filter {
                            it.displayName?.localize()!!.contains(
                                spinnerNameRoamingList[position].substring(0, 3),
                                false
                            )
                        }.let {
                            // The filtered result replaces the list in place. The reset branch
                            // below relies on the same list instance.
                            roamingFilteredPackages.clear()
                            roamingFilteredPackages.addAll(it)

                            // A filtered country always shows as a two-column grid in
                            // rvAllPackage, even in pay-as-you-go mode, replacing whatever adapter
                            // was there.
                            binding.rvAllPackage.apply {
                                packageInsideAdapter = PackageInsideAdapter(
                                    requireActivity(),
                                    roamingFilteredPackages,
                                    limited = false,
                                )
                                layoutManager = GridLayoutManager(context, 2)
                                adapter = packageInsideAdapter
                                packageInsideAdapter.notifyDataSetChanged()
                            }
                        }


                    } else {
                        // The prompt position only acts after a country has been filtered. The
                        // first automatic selection of position 0 leaves the list from initRv
                        // unchanged. On reset, the roaming list is refilled with every package and
                        // the current adapter is notified.
                        if (roamingFilteredPackages.size > 0 && this@AllPackageFragment::packageInsideAdapter.isInitialized) {
                            roamingFilteredPackages.clear()
                            roamingFilteredPackages.addAll(packageList)
                            packageInsideAdapter.notifyDataSetChanged()
                        }
                    }
                }

                // No-op: an empty selection changes nothing.
                override fun onNothingSelected(parent: AdapterView<*>?) = Unit

            }
        }

        // spinner for type of package
        val typeList = arrayListOf<Any>(
            resources.getString(R.string.text_privilege_tab_all),
            resources.getString(R.string.text_shop_coin_unit),
            resources.getString(R.string.text_shop_crystal_unit)
        )
        // Positions map to unit types: 0 shows everything, 1 and 2 filter to that unit type. The
        // same position uses the group filter in pay-as-you-go mode and the sub-type split
        // otherwise.
        val spinnerType = binding.spinnerFilter
        val spinnerAdapterForType = PackageFilterSpinnerAdapter(requireContext(), typeList)
        spinnerType.adapter = spinnerAdapterForType
        spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Hides the divider inside the selected item's view. The view can be null, hence
                // the safe call.
                view?.findViewById<View>(R.id.dividerLines).setGone()
                when (position) {
                    0 -> {

                        // Restores the unfiltered state for the current mode, mirroring what
                        // newInstance set up, then rebuilds the lists.
                        if (isPayg) {
                            displayedAllPackages.clear()
                            displayedAllPackages.addAll(allPackages)
                        } else {
                            subTypePackages.clear()
                            subTypePackages.addAll(
                                packageList.filter {
                                    it.subType == 6
                                }
                            )
                            otherPackages.clear()
                            otherPackages.addAll(
                                packageList.filter {
                                    it.subType != 6
                                }
                            )

                        }
                        initRv()
                    }

                    1 -> {
                        if (isPayg) {
                            filterAllByUnitType(this@AllPackageFragment, 1)
                        } else {
                            splitPackagesByUnitType(this@AllPackageFragment, 1)
                        }
                    }

                    2 -> {
                        if (isPayg) {
                            filterAllByUnitType(this@AllPackageFragment, 2)
                        } else {
                            splitPackagesByUnitType(this@AllPackageFragment, 2)
                        }

                    }

                }
            }

            // No-op: an empty selection changes nothing.
            override fun onNothingSelected(parent: AdapterView<*>?) = Unit

        }
    }

    /**
     * Uses the activity scope, so every fragment in the same activity shares one ShopViewModel.
     * The fragment must be attached here, or the !! throws.
     */
    override fun setupViewModel() {
        viewModel = activity?.let {
            ViewModelProvider(it).get(ShopViewModel::class.java)
        }!!
    }

    /**
     * Builds fresh adapters from the current companion lists each time it is called. Pay-as-you-go
     * mode uses one linear list of groups and hides the second view. The other mode shows subType
     * 6 packages in rvAllPackage and the rest in rvPackageNotPAYG, each as a two-column grid.
     */
    private fun initRv() {
        binding.rvAllPackage.apply {
            if (isPayg) {
                packageAllAdapter = PackageAllAdapter(requireActivity(), displayedAllPackages)
                layoutManager = LinearLayoutManager(requireContext())
                adapter = packageAllAdapter

                // Tapping a group's inner control posts GotoPackageTab with that group's position
                // for whoever switches tabs.
                packageAllAdapter.insideClickCallback = object : CallBackRvClickListener {
                    override fun onItemClick(position: Int) {
                        BaseSharedViewModel.post(GotoPackageTab(position))
                    }
                }
                // A tapped package is passed with its own package type and campaign id as supplied
                // by the adapter. Request code 18 routes the result back to onActivityResult.
                packageAllAdapter.allItemCallback =
                    object : PackageAllAdapter.CallBackAllInsideItemClick {
                        override fun openProductDetailPage(packageType: Int, productId: PackageIdData, campaignId: String) {
                            val bundle = Bundle()
                            bundle.putInt("KEY_PACKAGE_TYPE", packageType)
                            bundle.putParcelable("KEY_PACKAGE_ID_DATA", productId)
                            bundle.putString("KEY_CAMPAIGN_ID", campaignId)
                            openActivity(ShopPackageDetailActivity::class.java, 18, bundle)
                        }
                    }
            } else {
                // The adapter wraps subTypePackages itself, so later in-place changes to that list
                // show up after a notify.
                packageInsideAdapter =
                    PackageInsideAdapter(
                        requireActivity(),
                        subTypePackages,
                        limited = false,
                    )
                layoutManager = GridLayoutManager(context, 2)
                adapter = packageInsideAdapter
                packageInsideAdapter.notifyDataSetChanged()
                // A click reads subTypePackages at the tapped position when the click happens, so
                // the list must still match what the adapter shows. The companion's packageType
                // and campaignId are sent, not per-item values.
                packageInsideAdapter.clickListener = object : CallBackRvClickListener {
                    override fun onItemClick(position: Int) {
                        val bundle = Bundle()
                        bundle.putInt("KEY_PACKAGE_TYPE", packageType)
                        bundle.putParcelable("KEY_PACKAGE_ID_DATA", subTypePackages[position])
                        bundle.putString("KEY_CAMPAIGN_ID", campaignId)
                        openActivity(
                            ShopPackageDetailActivity::class.java,
                            18,
                            bundle
                        )
                    }
                }

            }
            // recycler view animation
            viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                // The listener removes itself on its first call, so the fade runs once per initRv.
                // It only affects children already laid out at that frame. Each one starts at
                // alpha 0 and animates upward over 1000 ms after a 100 ms delay.
                override fun onPreDraw(): Boolean {
                    viewTreeObserver.removeOnPreDrawListener(this)
                    for (i in 0 until childCount) {
                        val v: View = getChildAt(i)
                        v.alpha = 0.0f
                        v.animate().alphaBy(10f).setDuration(1000).setStartDelay(100
                            .toLong()).start()
                    }
                    // Returning true lets this frame draw as normal.
                    return true
                }
            })
        }

        // Recomputes visibility on every initRv, so switching modes between calls hides or shows
        // this second grid.
        binding.rvPackageNotPAYG.apply {
            if (isPayg) {
                setGone()
            } else {
                setVisible()
                // Same pattern as the first grid, but backed by otherPackages, which holds every
                // package whose subType is not 6.
                packageInsideAdapterNotPAYG = PackageInsideAdapter(
                    requireActivity(),
                    otherPackages,
                    limited = false,
                )
                layoutManager = GridLayoutManager(context, 2)
                adapter = packageInsideAdapterNotPAYG
                packageInsideAdapterNotPAYG.notifyDataSetChanged()
                packageInsideAdapterNotPAYG.clickListener = object : CallBackRvClickListener {
                    override fun onItemClick(position: Int) {
                        val bundle = Bundle()
                        bundle.putInt("KEY_PACKAGE_TYPE", packageType)
                        // The index is resolved against otherPackages at click time, matching the
                        // list this adapter was built with.
                        bundle.putParcelable("KEY_PACKAGE_ID_DATA", otherPackages[position])
                        bundle.putString("KEY_CAMPAIGN_ID", campaignId)
                        openActivity(
                            ShopPackageDetailActivity::class.java,
                            18,
                            bundle
                        )
                    }
                }
                // recycler view animation
                viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    // Runs once, like the first grid's fade-in, for the children of this grid
                    // only.
                    override fun onPreDraw(): Boolean {
                        viewTreeObserver.removeOnPreDrawListener(this)
                        for (i in 0 until childCount) {
                            val v: View = getChildAt(i)
                            v.alpha = 0.0f
                            v.animate().alphaBy(10f).setDuration(1000).setStartDelay(100
                                .toLong()).start()
                        }
                        return true
                    }
                })
            }
        }
    }
}
