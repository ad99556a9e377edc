/*
 * Routes the results of several observed sources into UI and state changes on a PrivilegeActivity,
 * picking the handling by the integer kind fixed at construction. The handler is itself a function
 * from Any? to Unit, so one instance per kind can be passed wherever such a callback is taken, and
 * each call casts the value to the type that kind expects. Most kinds follow a Resource's status:
 * LOADING shows the loading indicator, ERROR hides it and shows the activity's dialog, and SUCCESS
 * hides it and then applies the data. The handler keeps no state of its own and reads and writes
 * the activity's lists, flags, indexes and binding.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import java.util.Locale

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.PrivilegeCategoryTypeResponse
import th.com.braravia.android.common.module.profile.model.response.data.Category
import th.com.braravia.android.common.module.profile.model.response.data.Indexing
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeNewData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.module.profile.operator.ProfileCreator
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.gomomobile.databinding.ActivityPrivilegeBinding
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

/**
 * kind picks the branch in invoke; values 0 to 5 have their own branches and any other value falls
 * to the else branch.
 */
internal class PrivilegeResultHandler(
    private val activity: PrivilegeActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    // Each kind handles the results of a different observed source of the activity.
    override fun invoke(value: Any?) {
        // The Resource casts check only the Resource type, not its type argument, so a payload of
        // the wrong type fails later where its fields are read rather than at the cast.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val resource = value as Resource<PrivilegeNewData?>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(activity)
                        // A success with null data stops here after loading is hidden, leaving the
                        // lists, adapter and load-more listener as they were.
                        val data = resource.data ?: return
                        val binding = activity.binding
                        val allItems = activity.allItems
                        val filteredItems = activity.filteredItems
                        binding.g.setGone()
                        activity.setupRvPrivilegeShop()
                        activity.privilegeData = data
                        // Items are appended, not replaced, so successive pages build up in
                        // allItems and filteredItems, while pageSize holds only the latest page's
                        // count; for example, a page of 10 arriving after 20 items gives 30 items
                        // and pageSize 10.
                        if (data.prcDataList.isNotEmpty()) {
                            allItems.addAll(data.prcDataList)
                            filteredItems.addAll(data.prcDataList)
                            activity.pageSize = data.prcDataList.size
                            // categoryType 0 uses the point filter state and any other value uses
                            // the privilege filter state; with a filter active the items are
                            // sorted by the selected option, otherwise the matching spinner is set
                            // up.
                            if (activity.categoryType == 0) {
                                if (activity.pointFilterActive) {
                                    // sortedItemList gets a separate copy of filteredItems as it
                                    // is now, so later changes to filteredItems do not show
                                    // through that copy.
                                    val sourceItems = ArrayList(filteredItems)
                                    // pointFilterIndex must be a valid index into
                                    // pointFilterOptions, or this lookup throws.
                                    activity.sortedItemList(
                                        activity.pointFilterOptions[activity.pointFilterIndex],
                                        sourceItems,
                                    )
                                } else {
                                    activity.setSpinnerPoint()
                                }
                            } else if (activity.privilegeFilterActive) {
                                val sourceItems = ArrayList(filteredItems)
                                activity.sortedItemList(
                                    activity.privilegeFilterOptions[activity.privilegeFilterIndex],
                                    sourceItems,
                                )
                            } else {
                                activity.setSpinnerPrivilege()
                            }
                        } else if (activity.loadMorePosition == 0) {
                            activity.binding.g.setVisible()
                        }

                        // One Indexing is appended to indexingPoint per point category, and the
                        // entry at loadMorePosition is loadMoreIndexing when that is set while the
                        // rest are new Indexing objects; for example, 3 categories with position 1
                        // append [new, loadMoreIndexing, new]. These entries go on the lists of
                        // the privilegeData just stored, after whatever the response carried, and
                        // nothing is added when a list is null.
                        repeat(activity.pointCategories.size) { index ->
                            val currentIndexing = activity.loadMoreIndexing
                            if (currentIndexing != null && index == activity.loadMorePosition) {
                                activity.privilegeData?.indexingPoint?.add(currentIndexing)
                            } else {
                                activity.privilegeData?.indexingPoint?.add(Indexing())
                            }
                        }
                        // Same pattern for the privilege categories, using the same
                        // loadMorePosition and loadMoreIndexing as the point lists.
                        repeat(activity.privilegeCategories.size) { index ->
                            val currentIndexing = activity.loadMoreIndexing
                            if (currentIndexing != null && index == activity.loadMorePosition) {
                                activity.privilegeData?.indexingPrivilege?.add(currentIndexing)
                            } else {
                                activity.privilegeData?.indexingPrivilege?.add(Indexing())
                            }
                        }

                        // The whole list is redrawn because items and indexing entries may both
                        // have changed above.
                        activity.privilegeShopAdapter.notifyDataSetChanged()
                        activity.binding.e.setVisible()
                        // Both branches work the same way. Unless a reload is pending,
                        // filteredItems is reset to a copy of allItems when no filter is active,
                        // and load-more is re-armed.
                        if (activity.categoryType == 0) {
                            if (!activity.reloadRequired) {
                                if (!activity.pointFilterActive) {
                                    filteredItems.clear()
                                    filteredItems.addAll(
                                        ProfileCreator.copyList(allItems)
                                    )
                                }
                                activity.binding.l.setOnLoadMoreListener(
                                    activity.handlerPointLoadMore(0)
                                )
                            }
                        } else if (!activity.reloadRequired) {
                            if (!activity.privilegeFilterActive) {
                                filteredItems.clear()
                                filteredItems.addAll(
                                    ProfileCreator.copyList(allItems)
                                )
                            }
                            activity.binding.l.setOnLoadMoreListener(
                                activity.handlerPointLoadMore(0)
                            )
                        }
                    }

                    // Only SUCCESS changes data; LOADING and ERROR touch just the indicator and
                    // the dialog.
                    Status.LOADING -> showLoading(activity)
                    Status.ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val resource = value as Resource<PrivilegeCategoryTypeResponse?>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(activity)
                        val data = resource.data ?: return
                        // A null response or null inner data ends the handling once loading is
                        // hidden.
                        val data1 = data.data ?: return
                        // Null category ids become empty strings and names go through localize;
                        // categories are appended, so a second successful result adds them again.
                        data1.categoryPointArr.forEach {
                            activity.pointCategories.add(
                                Category(it.categoryId ?: "", it.cateName.localize())
                            )
                        }
                        data1.categoryPrivilegeArr.forEach {
                            activity.privilegeCategories.add(
                                Category(it.categoryId ?: "", it.cateName.localize())
                            )
                        }

                        // The binding must be an ActivityPrivilegeBinding, or this cast throws.
                        val binding = (activity.binding as ActivityPrivilegeBinding)
                        val tabsCategory = binding.pagerHeadTab
                        val tabs = binding.pagerTab

                        // The two header tabs are added in this fixed order, a literal label first
                        // and then the privilege string resource.
                        listOf(
                            "Sample Point",
                            activity.resources.getString(R.string.text_privilege),
                        ).forEach {
                            tabsCategory.addTab(
                                tabsCategory.newTab().apply {
                                    setText(it)
                                }
                            )
                        }
                        // The header listener is registered only after the tabs exist, so the
                        // selection TabLayout makes when the first tab is added is not reported to
                        // it.
                        tabsCategory.addOnTabSelectedListener(activity.onTabTitleSelectedListener())

                        // The lower tab row gets one tab per point category, in list order;
                        // privilege categories get no tabs here.
                        activity.pointCategories.forEach { category ->
                            if (activity.pointCategories.isNotEmpty()) {
                                tabs.addTab(
                                    tabs.newTab().apply {
                                        setText(category.cateName)
                                    }
                                )
                            }
                        }

                        activity.setSpinnerPoint()
                        // Both the point and the privilege listeners are attached to the same tab
                        // row, so each selection reaches both.
                        tabs.addOnTabSelectedListener(activity.onTabSelectedPointListener())
                        tabs.addOnTabSelectedListener(activity.onTabSelectedPrivilegeListener())

                        // This loads the privileges of the first point category. It is skipped
                        // when categoryPointArr is empty, because index 0 of an empty list
                        // throws.
                        if (data1.categoryPointArr.isNotEmpty()) {
                            // The request uses the first point category's id, or an empty string
                            // when that id is null.
                            activity.viewModel.requestPrivilegeCompactData(
                                1,
                                data1.categoryPointArr[0].categoryId ?: "",
                            )
                        }
                    }

                    Status.LOADING -> showLoading(activity)
                    Status.ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                }
            }

            2 -> {
                // A null wallet info returns without changing the views or walletPoint.
                val walletInfo = value as ProfileWalletInfo? ?: return
                val binding = (activity.binding as ActivityPrivilegeBinding)
                binding.n.apply {
                    // An empty expiry date fills the string resource with an empty argument;
                    // otherwise the date is formatted as dd MMM yy in the locale of the current
                    // app language.
                    if (walletInfo.pointExpiredDate != "") {
                        text = activity.resources.getString(
                            R.string.text_shop_point_expired,
                            walletInfo.pointExpiredDate.formatDate(
                                "dd MMM yy",
                                Locale(AppLanguage.getInstance().currentLanguageCode),
                            ),
                        )
                    } else {
                        text = activity.resources.getString(R.string.text_shop_point_expired, "")
                    }
                }
                // The point value is both stored on the activity and shown as text, so the two
                // match after each update.
                activity.walletPoint = walletInfo.point
                binding.o.text = walletInfo.point.toString()
            }

            3 -> {
                // Unlike kind 2, this cast accepts no null, so a null value throws.
                val profileInfo = value as ProfileInfo
                val coinLayout = (activity.binding as ActivityPrivilegeBinding).c
                val layoutLinkMissionCoin = (activity.binding as ActivityPrivilegeBinding).d
                // isModelPoint picks which of c and d is visible; j gets its background only in
                // the true branch, so a false value leaves it as it was.
                if (profileInfo.isModelPoint) {
                    coinLayout.setVisible()
                    layoutLinkMissionCoin.setGone()
                    activity.binding.j.setBackgroundResource(R.drawable.shape_round_white_coin)
                } else {
                    coinLayout.setGone()
                    layoutLinkMissionCoin.setVisible()
                }
                // d gets the same click listener, kind 1, whichever branch ran.
                layoutLinkMissionCoin.removePushDownAnim()
                layoutLinkMissionCoin.setOnClickListener(
                    PrivilegeClickListener(activity, 1)
                )
                // pointActivated is updated before setupRvPrivilegeShop is called.
                activity.pointActivated = profileInfo.isModelPoint
                activity.setupRvPrivilegeShop()
            }

            // This kind carries no data, so SUCCESS only hides the loading indicator.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val resource = value as Resource<Unit>
                when (resource.status) {
                    Status.SUCCESS -> hideLoading(activity)
                    Status.LOADING -> showLoading(activity)
                    Status.ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val resource = value as Resource<Unit>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(activity)
                        // After success the profile and wallet data are requested again, and the
                        // success dialog is shown with a null argument.
                        activity.profileViewModel.requestProfileInfoData()
                        activity.profileViewModel.requestProfileWalletInfoData(activity)
                        DialogManager.showSuccessDialog(activity, null)
                    }

                    Status.LOADING -> showLoading(activity)
                    Status.ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                }
            }

            else -> {
                // Any kind other than 0 to 5 is handled the same way as kind 4.
                @Suppress("UNCHECKED_CAST")
                val resource = value as Resource<Unit>
                when (resource.status) {
                    Status.SUCCESS -> hideLoading(activity)
                    Status.LOADING -> showLoading(activity)
                    Status.ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                }
            }
        }
    }

}
