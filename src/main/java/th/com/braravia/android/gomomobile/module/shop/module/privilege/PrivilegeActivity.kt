/*
 * Shows the shop's point and privilege items in a two-column grid, with a head tab (position 0 for
 * point categories, 1 for privilege categories), a pagerTab of the categories of that kind and a
 * spinner that reorders the items. Category results from PrivilegeViewModel go to
 * PrivilegeResultHandler, which fills the category lists and wires the tabs. Selecting a category
 * tab clears the item lists and requests page 1, and each compactData result either replaces or
 * extends allItems and filteredItems before the grid is rebuilt. Further pages are requested by a
 * load-more listener on the scroll view, with paging state kept per category in the Indexing lists
 * of privilegeData.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import java.text.Collator
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.OnLoadMoreListener
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.module.profile.model.response.data.Category
import th.com.braravia.android.common.module.profile.model.response.data.Indexing
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeInfoList
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeNewData
import th.com.braravia.android.common.module.profile.operator.ProfileCreator
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.common.widget.CustomAdapter
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityPrivilegeBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.shop.module.privilege.adapter.PrivilegeShopAdapter
import th.com.braravia.android.network.remote.Status

class PrivilegeActivity : AppRevampActivity<ActivityPrivilegeBinding>() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        @JvmStatic
        fun showConditionDialog(activity: PrivilegeActivity) {
            val extendedDialog = MaterialDialog(activity)
            // With auto dismiss off, the dialog stays open until one of its two buttons calls
            // dismiss.
            extendedDialog.noAutoDismiss()
            extendedDialog.cornerRadius(
                literalDp = activity.resources.getDimension(R.dimen.default_padding_margin)
            )
            extendedDialog.setContentView(R.layout.dialog_condition)
            val checkboxAgree = extendedDialog.findViewById<CheckBox>(R.id.checkboxAgree)
            val btnNegative = extendedDialog.findViewById<AppButton>(R.id.btnNegative)
            val btnPositive = extendedDialog.findViewById<AppButton>(R.id.btnPositive)
            val tvConditionContent =
                extendedDialog.findViewById<AppCompatTextView>(R.id.tvConditionContent)

            // API 24 and up take the two-argument fromHtml with FROM_HTML_MODE_LEGACY; older
            // releases only have the deprecated one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvConditionContent.text = Html.fromHtml(
                    activity.resources.getString(R.string.text_term_activate_point),
                    Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                @Suppress("DEPRECATION")
                tvConditionContent.text =
                    Html.fromHtml(activity.resources.getString(R.string.text_term_activate_point))
            }

            // The agree button follows the checkbox: it is enabled while the box is checked and
            // disabled again when it is unchecked.
            checkboxAgree.setOnCheckedChangeListener { _, isChecked ->
                btnPositive.isEnabled = isChecked
            }

            // Both buttons only close the dialog; the caller is not told which one was pressed.
            btnPositive.setOnClickListener {
                extendedDialog.dismiss()
            }

            btnNegative.setOnClickListener {
                extendedDialog.dismiss()
            }
            extendedDialog.show()
        }
    }

    //----- Adapter -----//
    lateinit var privilegeShopAdapter: PrivilegeShopAdapter

    //----- Services -----//
    lateinit var viewModel: PrivilegeViewModel

    lateinit var profileViewModel: ProfileViewModel

    /**
     * Sent as KEY_WALLET_POINT to the detail screen when an item is tapped.
     */
    var walletPoint = 0
    /**
     * Set to true each time a category tab starts a fresh page-1 request.
     */
    var reloadRequired = false
    /**
     * Also passed to every new PrivilegeShopAdapter and to the detail screen, and each category
     * listener acts only when this matches its own kind.
     */
    var categoryType = 0//0 = point categories, 1 = privilege categories
    private var tabsRebuilding = false
    /**
     * Handed to each PrivilegeShopAdapter that setupRvPrivilegeShop creates.
     */
    var pointActivated = false

    /**
     * Replaced on every successful compactData result; its indexingPoint and indexingPrivilege
     * lists are read by the load-more handlers at the category tab position.
     */
    var privilegeData: PrivilegeNewData? = null
    /**
     * Every item loaded for the current category, across all pages received so far.
     */
    val allItems = arrayListOf<PrivilegeInfoList>()
    /**
     * The list the grid shows: setupRvPrivilegeShop hands this same list to the adapter, so
     * clearing or sorting it changes what is displayed.
     */
    val filteredItems = arrayListOf<PrivilegeInfoList>()
    val pointCategories = arrayListOf<Category>()
    val privilegeCategories = arrayListOf<Category>()
    /**
     * Size of the last page received; the load-more handlers stop paging once it drops below 10.
     */
    var pageSize = 10

    /**
     * Label of the option last applied, compared with the newly picked label in the spinner
     * listener.
     */
    private var selectedPointFilter: String = ""
    private var selectedPrivilegeFilter: String = ""
    /**
     * Index 0 of both option lists is the "sort by" label, which spinner position 0 treats as no
     * sorting.
     */
    val privilegeFilterOptions = arrayListOf<String>()
    val pointFilterOptions = arrayListOf<String>()

    var loadMorePosition: Int = 0
    /**
     * Null means the next compactData result is a page 1 and replaces the lists; non-null means it
     * is a further page and is appended.
     */
    var loadMoreIndexing: Indexing? = null
    /**
     * Cleared whenever a tab changes; set once a spinner position other than 0 is picked.
     */
    var pointFilterActive = false
    var privilegeFilterActive = false

    //0 = no selected, otherwise the selected spinner position
    var pointFilterIndex = 0
    var privilegeFilterIndex = 0

    override fun createBinding() = ActivityPrivilegeBinding.inflate(layoutInflater)

    /**
     * Registers the observers; no data is requested here, the category request is made in
     * initListeners.
     */
    override fun initViews() {
        viewModel = ViewModelProvider(this).get(PrivilegeViewModel::class.java).apply {
            categoryTypeData.observe(this@PrivilegeActivity) { result ->
                if (result.status == Status.SUCCESS) {
                    result.data?.let { _ ->
                        // The handler fills the categories, builds the tabs and adds a new head-tab
                        // listener on each successful category response.
                        PrivilegeResultHandler(this@PrivilegeActivity, 1).invoke(result)
                    }
                }
            }
            compactData.observe(this@PrivilegeActivity) { result ->
                if (result.status == Status.SUCCESS) {
                    // A missing list counts as empty, so such a page sets pageSize to 0 and the
                    // next load-more call stops paging.
                    val data = result.data?.prcDataList.orEmpty()
                    // Kept for the paging indexes that the load-more handlers read.
                    result.data?.let { privilegeData = it }
                    // Tab listeners reset loadMoreIndexing to null before page 1, so only a fresh
                    // category wipes the old items; later pages are added after them.
                    if (loadMoreIndexing == null) {
                        allItems.clear()
                        filteredItems.clear()
                    }
                    // For example, a page of 7 items sets pageSize to 7, and the next onLoadMore
                    // marks that category as done instead of asking for more.
                    pageSize = data.size
                    allItems.addAll(data)
                    filteredItems.addAll(ProfileCreator.copyList(data))
                    // The grid is rebuilt with a new adapter after every page.
                    setupRvPrivilegeShop()
                }
            }
        }

        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java).apply {
            // These are observed with empty bodies; their values are not used in this screen.
            getNotificationLiveData(this@PrivilegeActivity).observe(this@PrivilegeActivity) { }
            getNotificationListLiveData(this@PrivilegeActivity).observe(this@PrivilegeActivity) { }
            settingLoginData.observe(this@PrivilegeActivity) { }
            mobileConfigVersionData.observe(this@PrivilegeActivity) { }
            flagTourHomeData.observe(this@PrivilegeActivity) { }
        }
        // Wallet points and the point mode come from the stored wallet and profile.
        RevampDatabase.getDatabase(this).revampDao().loadWallet()
            .observe(this, Observer(PrivilegeResultHandler(this, 2)))
        RevampDatabase.getDatabase(this).revampDao().loadProfileInfo()
            .observe(this, Observer(PrivilegeResultHandler(this, 3)))
    }

    /**
     * Fills both option lists before requesting categories, because the spinners built after the
     * category result read index 0 of these lists.
     */
    override fun initListeners() {
        binding.appToolbar.attachActivity(this)

        // Privilege items offer only name ordering, so this list has three entries.
        privilegeFilterOptions.apply{
            val mList = listOf(
                getString(R.string.text_privilege_sort_by),
                getString(R.string.text_privilege_sort_first_capital),
                getString(R.string.text_privilege_sort_last_capital)
            )
            addAll(mList)
        }

        // Point items also sort by point value, giving five entries; the icon list in
        // setSpinnerPoint matches this count.
        pointFilterOptions.apply{
            val mList = listOf(
                getString(R.string.text_privilege_sort_by),
                getString(R.string.text_privilege_sort_ascending),
                getString(R.string.text_privilege_sort_descending),
                getString(R.string.text_privilege_sort_first_capital),
                getString(R.string.text_privilege_sort_last_capital)
            )
            addAll(mList)
        }

        viewModel.requestPrivilegeCategoryTypeData()

        // The search icon is handled by PrivilegeClickListener in mode 0.
        binding.imgSearch.setOnClickListener(PrivilegeClickListener(this, 0))
    }

    /**
     * Clears filteredItems first, then fills it with a sorted copy of list, so list must not be
     * filteredItems itself if its items are to survive.
     */
    fun sortedItemList(sortBy: String, list: ArrayList<PrivilegeInfoList>) {
        filteredItems.clear()
        when (sortBy) {
            resources.getString(R.string.text_privilege_sort_descending) -> {
                val sortedList = ArrayList<PrivilegeInfoList>()
                sortedList.addAll(
                    list.sortedByDescending { it.points?.value?.trim()?.toInt() }.toMutableList()
                )
                filteredItems.addAll(ProfileCreator.copyList(sortedList))
            }
            resources.getString(R.string.text_privilege_sort_ascending) -> {
                val sortedList = ArrayList<PrivilegeInfoList>()
                sortedList.addAll(
                    list.sortedBy { it.points?.value?.trim()?.toInt() }.toMutableList()
                )
                filteredItems.addAll(ProfileCreator.copyList(sortedList))
            }
            resources.getString(R.string.text_privilege_sort_first_capital) -> {
                val sortedList = ArrayList<PrivilegeInfoList>()
                // Only "en" and "th" are handled; for any other language code sortedList stays
                // empty and the grid ends up empty.
                when (AppLanguage.instance.languageCode) {
                    "en" -> {
                        // The Collator orders names by the rules of that locale rather than by raw
                        // character codes.
                        val collator = Collator.getInstance(AppLanguage.instance.englishLocale)
                        sortedList.addAll(list.sortedWith { first, second ->
                            collator.compare(first.brandNameEN, second.brandNameEN)
                        }.toMutableList())
                    }
                    "th" -> {
                        val collator = Collator.getInstance(AppLanguage.instance.thaiLocale)
                        sortedList.addAll(list.sortedWith { first, second ->
                            collator.compare(first.brandNameTH, second.brandNameTH)
                        }.toMutableList())
                    }
                }
                filteredItems.addAll(ProfileCreator.copyList(sortedList))
            }
            resources.getString(R.string.text_privilege_sort_last_capital) -> {
                val sortedList = ArrayList<PrivilegeInfoList>()
                when (AppLanguage.instance.languageCode) {
                    "en" -> {
                        val collator = Collator.getInstance(AppLanguage.instance.englishLocale)
                        sortedList.addAll(list.sortedWith { first, second ->
                            collator.compare(second.brandNameEN, first.brandNameEN)
                        }.toMutableList())
                    }
                    "th" -> {
                        val collator = Collator.getInstance(AppLanguage.instance.thaiLocale)
                        sortedList.addAll(list.sortedWith { first, second ->
                            collator.compare(second.brandNameTH, first.brandNameTH)
                        }.toMutableList())
                    }
                }
                filteredItems.addAll(ProfileCreator.copyList(sortedList))
            }
            else -> {
                val sortedList = ArrayList<PrivilegeInfoList>()
                sortedList.addAll(
                    list.sortedByDescending { it.points?.value?.trim()?.toInt() }.toMutableList()
                )
                filteredItems.addAll(ProfileCreator.copyList(sortedList))
            }
        }
        setupRvPrivilegeShop()
    }

    /**
     * Listener for the head tab: it rebuilds pagerTab with the categories of the chosen kind and
     * swaps the spinner options to match.
     */
    fun onTabTitleSelectedListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            binding.apply {
                pointFilterActive = false
                val points = pointCategories
                val privileges = privilegeCategories
                privilegeFilterActive = false
                pointFilterIndex = 0
                privilegeFilterIndex = 0

                // The flag is set before the tabs are cleared and rebuilt, so the point listener
                // that PrivilegeResultHandler attached to pagerTab is not added a second time.
                tabsRebuilding = true
                // After the tabs are removed, adding the first one selects it, so the category
                // listeners already on pagerTab run for position 0.
                pagerTab.removeAllTabs()
                pagerTab.setTabMode(TabLayout.MODE_FIXED)

                filteredItems.clear()
                when (tab.position) {
                    0 -> {
                        // categoryType is set before any tab is added so that only the category
                        // listener for this kind acts on that first selection.
                        categoryType = 0

                        for (item in points) {
                            if (points.isNotEmpty()) {
                                pagerTab.apply {
                                    addTab(this.newTab().setText(item.cateName))
                                }
                                // One Indexing entry is appended per point category, giving the
                                // load-more handler an entry at each tab position; nothing happens
                                // while privilegeData is null.
                                privilegeData?.indexingPoint?.add(Indexing())
                            }
                        }
                        // Resets the spinner to its first option for the point list.
                        setSpinnerPoint()

                        if (!tabsRebuilding) {
                            pagerTab.addOnTabSelectedListener(onTabSelectedPointListener())
                        }
                    }
                    1 -> {
                        categoryType = 1

                        for (item in privileges) {
                            if (privileges.isNotEmpty()) {
                                pagerTab.apply {
                                    addTab(this.newTab().setText(item.cateName))
                                }
                            }
                        }
                        setSpinnerPrivilege()
                    }
                }
                // The tabs are added in fixed mode and switched to scrollable once all are in
                // place.
                pagerTab.setTabMode(TabLayout.MODE_SCROLLABLE)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * Listener for a point category tab: it drops the old items and paging state, requests page 1
     * of that category and binds load-more to this tab's position.
     */
    fun onTabSelectedPointListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            pointFilterActive = false
            pointFilterIndex = 0

            allItems.clear()
            filteredItems.clear()

            loadMorePosition = 0
            // Null here makes the coming compactData result replace the lists instead of appending
            // to them.
            loadMoreIndexing = null

            // The lists are cleared even when categoryType is 1; only the request is limited to
            // point mode.
            if (categoryType == 0) {
                reloadRequired = true
                viewModel.requestPrivilegeCompactData(1, categoryId = pointCategories[tab.position].cateId)
                val position = tab.position
                binding.scrollView.setOnLoadMoreListener(handlerPointLoadMore(position))
                // privilegeShopAdapter is lateinit, so setupRvPrivilegeShop must have run before
                // any tab is selected, or this call throws.
                privilegeShopAdapter.notifyDataSetChanged()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * Same steps as the point tab listener, for privilege categories and the indexingPrivilege
     * list.
     */
    fun onTabSelectedPrivilegeListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            privilegeFilterActive = false
            privilegeFilterIndex = 0
            filteredItems.clear()
            allItems.clear()

            loadMorePosition = 0
            loadMoreIndexing = null

            if (categoryType == 1) {
                reloadRequired = true
                viewModel.requestPrivilegeCompactData(1, categoryId = privilegeCategories[tab.position].cateId)
                val position = tab.position
                binding.scrollView.setOnLoadMoreListener(handlerPrivilegeLoadMore(position))
                privilegeShopAdapter.notifyDataSetChanged()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    /**
     * Requests the next page of the point category at position when the scroll view reaches its
     * end, using the page counter kept in indexingPoint.
     */
    fun handlerPointLoadMore(position: Int) = object : OnLoadMoreListener {
        override fun onLoadMore() {
            // The category with id "-8888" never requests further pages.
            if (pointCategories[position].cateId != "-8888") {
                if (privilegeData?.indexingPoint!![position].isLoadMore) {
                    // A short last page ends paging for this category: isLoadMore turns false and
                    // later calls do nothing until the tab is selected again.
                    if (pageSize < 10) {
                        privilegeData?.indexingPoint!![position].isLoadMore = false
                    } else {
                        privilegeData?.indexingPoint!![position].isLoadMore = true
                        // Page 1 becomes 2, and that number is both stored and sent in the
                        // request.
                        privilegeData?.indexingPoint!![position].page += 1
                        loadMorePosition = position
                        // Setting loadMoreIndexing makes the compactData observer append the
                        // coming page rather than replace the list.
                        loadMoreIndexing = Indexing(true, privilegeData?.indexingPoint!![position].page)
                        viewModel.requestPrivilegeCompactData(
                            privilegeData?.indexingPoint!![position].page,
                            categoryId = pointCategories[position].cateId
                        )
                    }
                }
            }
        }
    }

    /**
     * Privilege counterpart of handlerPointLoadMore; the category with id "-9999" never requests
     * further pages.
     */
    private fun handlerPrivilegeLoadMore(position: Int) = object : OnLoadMoreListener {
        override fun onLoadMore() {
            if (privilegeCategories[position].cateId != "-9999") {
                if (privilegeData?.indexingPrivilege!![position].isLoadMore) {
                    if (pageSize < 10) {
                        privilegeData?.indexingPrivilege!![position].isLoadMore = false
                    } else {
                        privilegeData?.indexingPrivilege!![position].isLoadMore = true
                        privilegeData?.indexingPrivilege!![position].page += 1
                        loadMorePosition = position
                        loadMoreIndexing = Indexing(true, privilegeData?.indexingPrivilege!![position].page)
                        viewModel.requestPrivilegeCompactData(
                            privilegeData?.indexingPrivilege!![position].page,
                            categoryId = privilegeCategories[position].cateId
                        )
                    }
                }
            }
        }
    }

    /**
     * Puts the five point options into spinnerFilter and replaces its listener; each tab change
     * calls this again.
     */
    fun setSpinnerPoint() {
        binding.apply {
            // One empty icon per option, matching the five entries of pointFilterOptions.
            val icons = listOf("", "", "", "", "")
            // Rebuilding the spinner forgets any earlier choice, matching the reset flags in the
            // tab listener.
            selectedPointFilter = pointFilterOptions[0]
            val adapter = CustomAdapter(this@PrivilegeActivity, pointFilterOptions, icons)
            spinnerFilter.adapter = adapter
            spinnerFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The divider in the selected item's view is hidden.
                    view?.findViewById<View>(R.id.dividerSpinner).setGone()
                    pointFilterIndex = position
                    // Position 0 is the "sort by" label: it only records the label and leaves the
                    // current order as it is.
                    if (position != 0) {
                        pointFilterActive = true
                        if (selectedPointFilter == pointFilterOptions[position]) {
                            sortedItemList(pointFilterOptions[position], filteredItems)
                        } else {
                            // The shown items are copied out first because sortedItemList clears
                            // filteredItems before it reads its list; with nothing shown, nothing
                            // is sorted.
                            var sortList = ArrayList<PrivilegeInfoList>()
                            sortList = ArrayList()
                            if (filteredItems.size > 0) {
                                sortList.addAll(filteredItems)
                                sortedItemList(pointFilterOptions[position], sortList)
                            }
                        }
                        // Remembers the label so the next pick can tell whether the same option
                        // was chosen again.
                        selectedPointFilter = pointFilterOptions[position]
                        // Rebuilds the grid after sortedItemList has already done so.
                        setupRvPrivilegeShop()
                    } else {
                        selectedPointFilter = pointFilterOptions[0]
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Same as setSpinnerPoint for the three privilege options, updating the privilege filter
     * fields.
     */
    fun setSpinnerPrivilege() {
        binding.apply {
            val icons = listOf("", "", "")
            selectedPrivilegeFilter = privilegeFilterOptions[0]
            val adapter = CustomAdapter(this@PrivilegeActivity, privilegeFilterOptions, icons)
            spinnerFilter.adapter = adapter
            spinnerFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    view?.findViewById<View>(R.id.dividerSpinner).setGone()
                    privilegeFilterIndex = position
                    if (position != 0) {
                        privilegeFilterActive = true
                        if (selectedPrivilegeFilter == privilegeFilterOptions[position]) {
                            sortedItemList(privilegeFilterOptions[position], filteredItems)
                        } else {
                            var sortList = ArrayList<PrivilegeInfoList>()
                            sortList = ArrayList()
                            if (filteredItems.size > 0) {
                                sortList.addAll(filteredItems)
                                sortedItemList(privilegeFilterOptions[position], sortList)
                            }
                        }
                        selectedPrivilegeFilter = privilegeFilterOptions[position]
                        setupRvPrivilegeShop()
                    } else {
                        selectedPrivilegeFilter = privilegeFilterOptions[0]
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    /**
     * Creates a new adapter over filteredItems with the current categoryType and pointActivated
     * and installs it with a two-column grid layout.
     */
    fun setupRvPrivilegeShop() {
        binding.apply {
            rvAllPrivilegeShop.apply {
                // This is the same list object as filteredItems, not a copy, so later changes to
                // filteredItems reach this adapter.
                val privilegeList: ArrayList<PrivilegeInfoList> = filteredItems
                privilegeShopAdapter = PrivilegeShopAdapter(
                    this@PrivilegeActivity,
                    privilegeList,
                    categoryType,
                    pointActivated
                )
                layoutManager = GridLayoutManager(this@PrivilegeActivity, 2)
                adapter = privilegeShopAdapter
                privilegeShopAdapter.itemClickListener = object : CallBackRvClickListener {
                    override fun onItemClick(position: Int) {
                        val bundle = Bundle()
                        // The item is looked up in filteredItems when the click happens, so the
                        // tapped position must still be valid in the current list.
                        val privInfoId = filteredItems[position].privInfoId
                        // The id is stored as a string on the item and converted to an integer for
                        // the detail screen.
                        bundle.putInt("KEY_PRIVILEGE_INFO_ID", privInfoId!!.toInt())
                        bundle.putString("KEY_USSD_NO", filteredItems[position].ussdNo)
                        bundle.putInt("KEY_WALLET_POINT", walletPoint)
                        bundle.putInt("KEY_CATEGORY_TYPE", categoryType)

                        // The bundle carries the item id, its USSD number, the wallet points and
                        // the category type to PrivilegeShopDetailActivity.
                        openActivity(PrivilegeShopDetailActivity::class.java, -1, bundle)
                    }
                }
            }
        }
    }
}
