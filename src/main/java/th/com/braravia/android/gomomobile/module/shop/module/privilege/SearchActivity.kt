/*
 * Runs a privilege search screen. An empty field shows the saved history, a trailing newline
 * submits the query, and scrolling to the end fetches the next page. initData ties database and
 * PrivilegeViewModel LiveData to the *Success methods, which pass each payload to
 * SearchActivityCallback under a numeric kind. Paging state (page, totalCount, isLoading,
 * isEmptyQuery, searchItems) is shared with the click listeners, which reset it before a new
 * search. privilegeViewModel must be assigned in initData before any query is submitted.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import java.text.SimpleDateFormat
import java.util.Date
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.OnLoadMoreListener
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeInfoList
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData
import th.com.braravia.android.common.module.profile.model.response.PrivilegeSearchResponse
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status
import th.com.braravia.android.common.widget.IndexedClickListener
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivitySearchBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel

class SearchActivity : AppRevampActivity<ActivitySearchBinding>() {

    /**
     * Reading this before initData assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var privilegeViewModel: PrivilegeViewModel
    /**
     * True while the latest search result has status LOADING, which blocks load-more.
     */
    var isLoading = false
    /**
     * True once the field is emptied, which stops load-more until text is typed again.
     */
    var isEmptyQuery = false
    var walletPoint = 0
    // Set from the stored profile; point items are greyed out and inactive unless it is true.
    var isModelPoint = false
    // Size of the latest result page.
    var totalCount = 0
    /**
     * The default is replaced in handleIntentData, which stores null if the bundle lacks the key.
     */
    var categoryType: String? = "PRIVILEGE"

    /**
     * Pages start at 1, and every new query resets the page to 1.
     */
    var page = 1
    /**
     * A page of exactly this many items is taken to mean more may follow.
     */
    var pageSize = 10
    /**
     * Results gathered across pages; cleared before each new query so a new query does not append
     * to the old results.
     */
    val searchItems: ArrayList<PrivilegeInfoList> = ArrayList()

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)

        categoryType = bundle.getString("KEY_CATEGORY_TYPE")
    }

    override fun initViews() {
        binding.scrollView.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // The page counter advances only when a request for the next page follows.
                if (totalCount == pageSize && !isLoading && !isEmptyQuery) {
                    // Example: with pageSize 10, a latest page of 10 items moves page from 1 to 2,
                    // while a page of 7 ends paging.
                    page++
                    val searchText: String = binding.searchToolbar.getSearchValue()
                    requestPrivilegeSearch(page, searchText)
                }
            }
        })

        binding.searchToolbar.let { searchView ->
            searchView.backButton!!.also {
                it.removePushDownAnim()
                it.setOnClickListener(IndexedClickListener(4, this@SearchActivity))
            }

            searchView.setAction(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // A null text makes the !! throw. Empty text shows the history and hides both
                    // the results list and the empty-data view.
                    if (p0?.length!! < 1) {
                        searchView.setClearShow(false)
                        isEmptyQuery = true
                        binding.run {
                            rvSearchHistory.setVisible()
                            scrollView.setVisible()
                            linearEmptyData.setGone()
                            rvResult.setGone()
                            tvSettingTitle.text = searchView.resources.getString(R.string.text_search_history)
                        }
                    } else {
                        searchView.setClearShow(true)
                        isEmptyQuery = false
                        // Non-empty text only hides the empty-data view; results are not shown
                        // here.
                        binding.linearEmptyData.setGone()

                    }

                    // A trailing newline submits the query: store it in the history and search from page 1
                    if (p0!!.length > 1) {
                        // Only the last character is checked, and the length test above means a
                        // lone "\n" is never submitted. Example: "abc\n" has length 4 and is
                        // submitted as "abc".
                        if (p0.subSequence(p0.length - 1, p0.length).toString().contains("\n")) {
                            // This removes every newline, including any inside the text, not only
                            // the trailing one.
                            val value = p0.toString().replace("\n", "")
                            searchView.setSearchValue(value)
                            // The zero-padded format makes string order match time order; it uses
                            // the device's default time zone.
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val createAt = Date()
                            val oh = dateFormat.format(createAt).toString()
                            val searchHistoryData = SearchHistoryData(value,oh)
                            privilegeViewModel.updateSearchHistoryVM(this@SearchActivity, searchHistoryData)
                            // Paging is reset before the request so results from the earlier query
                            // are not kept.
                            page = 1
                            searchItems.clear()
                            requestPrivilegeSearch(page, searchView.getSearchValue())
                        }
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }

            })

        }
    }

    override fun createBinding(): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val viewModelCommon = ViewModelProvider(this)[PrivilegeViewModel::class.java]
        ProfileRepository.getInstance()
        // getSearchHistorySuccess runs each time this LiveData emits, for example after the view
        // model updates or deletes an entry.
        RevampDatabase.getInstance(this).revampDao().getSearchHistoryAll().observe(this) {
            getSearchHistorySuccess(it)
        }
        viewModelCommon.searchData.observe(this) {
            requestPrivilegeSearchSuccess(it)
        }
        privilegeViewModel = viewModelCommon

        val viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // The result handler's kinds 2 and 3 read the stored profile (point mode) and wallet.
        RevampDatabase.getInstance(this).revampDao().loadProfileInfo().observe(this) {
            getNotificationListSuccess(it)
        }

        RevampDatabase.getInstance(this).revampDao().loadWallet().observe(this) {
            getNotificationLiveDataSuccess(it)
        }
    }

    // The history list (sorted newest first) is shown with its item and clear listeners.
    fun getSearchHistorySuccess(historyData: List<SearchHistoryData>?) {
        SearchActivityCallback(this, 0).invoke(historyData)
    }

    fun requestPrivilegeSearchSuccess(result: Resource<PrivilegeSearchResponse>) {
        // isLoading is set before the callback runs, so load-more stays blocked while a page is in
        // flight.
        isLoading = result.status == Status.LOADING
        SearchActivityCallback(this, 1).invoke(result)
    }

    // The point mode of the stored profile; it is read when search results are built.
    fun getNotificationListSuccess(profile: ProfileInfo?) {
        // A null profile is skipped, so the callback never gets kind 2 with null.
        profile?.let { SearchActivityCallback(this, 2).invoke(it) }
    }

    // The wallet points passed on to the detail screen.
    fun getNotificationLiveDataSuccess(wallet: ProfileWalletInfo?) {
        SearchActivityCallback(this, 3).invoke(wallet)
    }

    fun requestPrivilegeSearch(page: Int, query: String) {
        // A null category is sent as an empty string.
        val categoryType = this.categoryType ?:""
        privilegeViewModel.requestPrivilegeSearchData(page, categoryType , query)
    }

    companion object {

    }
}
