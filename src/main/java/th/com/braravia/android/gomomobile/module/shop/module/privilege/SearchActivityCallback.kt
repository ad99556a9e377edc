/*
 * Handles values delivered to the search screen, and the constructor's type decides how data is
 * read: 0 is a search history list, 1 is a Resource wrapping a privilege search response, 2 is
 * profile info and anything else is wallet info. Each branch writes into the shared
 * SearchActivity, either by building an adapter for one of its recycler views or by storing a
 * field. The result adapter is built from isModelPoint as the activity holds it at that moment, so
 * results that arrive before the profile use the earlier value.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.PrivilegeSearchResponse
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData
import th.com.braravia.android.gomomobile.module.shop.module.privilege.adapter.SearchHistoryAdapter
import th.com.braravia.android.gomomobile.module.shop.module.privilege.adapter.SearchPrivilegeListAdapter
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

// type selects which observed value is handled
class SearchActivityCallback(private val activity: SearchActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // Only the List type is checked at runtime, not the element type, so wrong
                // elements surface only when an item is read. A null list leaves the history view
                // untouched.
                val sdfEn = data as List<SearchHistoryData>?
                if (sdfEn != null) {
                    // The sorted copy is shared by the adapter and both listeners, so a clicked
                    // position indexes the same list the adapter shows.
                    val historyData = ArrayList(sdfEn.sortedWith(SearchHistoryCreateAtComparator()))
                    val historyAdapter = SearchHistoryAdapter(activity, historyData)
                    historyAdapter.itemClickListener = SearchHistoryClickListener(activity, historyData)
                    historyAdapter.clearClickListener = SearchHistoryDeleteListener(activity, historyData)
                    activity.binding.historyRecyclerView.apply {
                        adapter = historyAdapter
                        layoutManager = LinearLayoutManager(activity)
                    }
                }
            }
            1 -> {
                // This cast is not nullable, so a null value throws here.
                val result = data as Resource<*>
                when (result.status) {
                    Status.LOADING -> {
                        showLoading(activity)
                    }
                    Status.SUCCESS -> {
                        hideLoading(activity)
                        // A null response, or one without data, skips every view update after
                        // loading is hidden.
                        val resource = result.data as PrivilegeSearchResponse?
                        resource?.data?.let { searchData ->
                            activity.totalCount = searchData.privilegeArr.size
                            activity.searchItems.apply {
                                // The title is set before the empty check, so it changes even when
                                // nothing is found.
                                activity.binding.titleText.text =
                                    if (activity.categoryType.toString() == "POINT") "Acme Rewards" else activity.resources.getString(
                                        R.string.text_privilege
                                    )
                                if (searchData.privilegeArr.size > 0) {
                                    activity.binding.searchResultsLayout.setVisible()
                                    activity.binding.historyRecyclerView.setGone()
                                    activity.binding.privilegeRecyclerView.setVisible()
                                    // addAll appends to searchItems without clearing it, so rows
                                    // from earlier pages remain and the new adapter shows them
                                    // all. A fresh adapter and a two-column grid are set on each
                                    // non-empty load.
                                    addAll(searchData.privilegeArr)
                                    val itemAdapter = SearchPrivilegeListAdapter(activity, this, activity.categoryType, activity.isModelPoint)
                                    itemAdapter.itemClickListener = PrivilegeInfoClickListener(activity, this)
                                    activity.binding.privilegeRecyclerView.apply {
                                        adapter = itemAdapter
                                        layoutManager = GridLayoutManager(activity, 2)
                                    }
                                } else {
                                    // An empty page after the first leaves the current results on
                                    // screen. Only an empty first page (page 1 or less) switches
                                    // to the not found layout. For example, the search coffee is
                                    // passed as 'coffee' with quotes.
                                    if (activity.page <= 1) {
                                        activity.binding.searchResultsLayout.setGone()
                                        activity.binding.notFoundLayout.setVisible()

                                        activity.binding.notFoundText.text = activity.resources.getString(
                                            R.string.text_search_not_found,
                                            "'" + activity.binding.searchInput.getSearchValue() + "'"
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // An error hides loading and then calls the activity's showDialog.
                    Status.ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                }
            }

            2 -> {
                val profile = data as ProfileInfo
                // Later result adapters read this flag, but adapters already built keep the value
                // they were given.
                activity.isModelPoint = profile.isModelPoint
            }

            else -> {
                // A null wallet keeps the previous walletPoint.
                val wallet = data as ProfileWalletInfo?
                if (wallet != null) {
                    activity.walletPoint = wallet.point
                }
            }
        }
    }
}
