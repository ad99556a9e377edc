/*
 * Displays a subscriber's usage history for one recent month, split into internet, voice and
 * value-added records (the last tab is labelled SMS), in a list that grows twenty rows at a time
 * as the user scrolls. setupViewModel subscribes to the view model's notificationCountData stream,
 * and setupView requests the data and builds the month spinner, the load-more hook and the three
 * tabs. A fresh successful response, a spinner choice or a tab change each ends in
 * loadUsageHistory. That method filters the stored UsageHistoryData by the selected month range
 * and historyType into historyItems, then showPage appends the first page to displayedItems.
 * selectedMonthIndex, historyType, pageIndex and the two lists are the state these callbacks
 * share.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.localizeDate
import th.com.braravia.android.common.extension.view.gone
import th.com.braravia.android.common.extension.view.visible
import th.com.braravia.android.common.module.profile.model.response.UsageHistoryResponse
import th.com.braravia.android.common.module.profile.model.response.data.UsageHistory
import th.com.braravia.android.common.module.profile.model.response.data.UsageHistoryData
import th.com.braravia.android.common.module.profile.operator.ProfileCreator
import th.com.braravia.android.common.base.OnLoadMoreListener
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.convertDate
import th.com.braravia.android.common.utils.parseDate
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentUsageBinding
import th.com.braravia.android.gomomobile.module.home.profile.adapter.UsageHistoryRvAdapter
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status
import timber.log.Timber

class ProfileUsageLocalFragment : AppRevampFragment<FragmentUsageBinding>(FragmentUsageBinding::inflate) {
    /**
     * Picks which list of usageHistoryData is shown: 0 is internet, 1 is voice and 2 is vas. It
     * follows tab position because the tabs are added in that order.
     */
    var historyType: Int = 0
    /**
     * Spinner position of the chosen month, also used as an index into
     * ProfileCreator.getRecentMonthRanges(), whose ranges are walked in order to build the spinner
     * labels.
     */
    private var selectedMonthIndex = 0
    /**
     * Zero-based page of historyItems that was appended last. loadUsageHistory resets it to 0 and
     * the load-more listener raises it.
     */
    var pageIndex = 0
    private lateinit var usageRvAdapter: UsageHistoryRvAdapter
    /**
     * Every record of the current type and month after filtering. displayedItems holds the leading
     * part of it shown so far and is the list handed to the adapter.
     */
    val historyItems = arrayListOf<UsageHistory>()
    val displayedItems = arrayListOf<UsageHistory>()
    /**
     * Captured once when the fragment is created and used only to decide which spinner label gets
     * the current-month wording.
     */
    private val today: Calendar = Calendar.getInstance()
    /**
     * Rows per page. With 45 matching records the list shows 20, then 40, then 45 after two
     * load-more calls.
     */
    private val pageSize = 20
    /**
     * Assigned in setupViewModel, so setupView would throw if it ran first, because it calls
     * viewModel straight away.
     */
    private lateinit var viewModel: ProfileViewModel
    private var spinnerItems: List<String> = listOf()
    /**
     * Payload of the last successful response. While it is null, loadUsageHistory leaves
     * historyItems empty and the no-result text shows.
     */
    var usageHistoryData: UsageHistoryData? = null
    private var spinnerAdapter: ArrayAdapter<String>? = null

    override fun setupView() {
        // Starts the fetch whose result arrives through the observer registered in setupViewModel.
        viewModel.requestUsageHistoryData()
        binding.spinnerLocalUsage.apply {
            spinnerItems = listOf()
            // Each element is a pair destructured below as (start, end). loadUsageHistory treats
            // the second calendar as the inclusive lower bound and the first as the exclusive
            // upper bound.
            val recentMonthArray = ProfileCreator.getRecentMonthRanges()
            // Both branches build one label per range and differ only in the locale of the
            // month-name format.
            spinnerItems = if (AppLanguage.instance.currentLanguageCode == "th") {
                val thaiMonthFormat = SimpleDateFormat("MMMM", AppLanguage.instance.thaiLocale)
                // The range whose second calendar falls in today's year and month gets its month
                // name wrapped in the current-month string template; every other range gets the
                // bare month name.
                recentMonthArray.forEach { (startThai, endThai) ->
                    if (endThai.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        endThai.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    ) {
                        // add changes the pair's first calendar in place, and the label then names
                        // the month before it; for example, a first calendar in May is labelled
                        // with April's name.
                        startThai.add(Calendar.MONTH, -1)
                        spinnerItems +=
                            getString(
                                R.string.text_current_month_item,
                                thaiMonthFormat.format(
                                    startThai.time.convertDate(
                                        AppLanguage.instance.currentLocale,
                                    ),
                                ),
                            )
                    } else {
                        startThai.add(Calendar.MONTH, -1)
                        try {
                            spinnerItems +=
                                thaiMonthFormat.format(
                                    startThai.time.convertDate(
                                        AppLanguage.instance.currentLocale,
                                    ),
                                )
                        } catch (e: ParseException) {
                            // A format failure is only logged, and that range then adds no label.
                            Timber.e(e.toString())
                        }
                    }
                }
                spinnerItems
            } else {
                // Same labelling as the Thai branch, but with English month names.
                val englishMonthFormat = SimpleDateFormat("MMMM", AppLanguage.instance.englishLocale)
                recentMonthArray.forEach { (start, end) ->
                    if (end.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        end.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                    ) {
                        start.add(Calendar.MONTH, -1)
                        spinnerItems +=
                            getString(
                                R.string.text_current_month_item,
                                englishMonthFormat.format(
                                    start.time.convertDate(
                                        AppLanguage.instance.currentLocale,
                                    ),
                                ),
                            )
                    } else {
                        try {
                            start.add(Calendar.MONTH, -1)
                            spinnerItems +=
                                englishMonthFormat.format(
                                    start.time.convertDate(
                                        AppLanguage.instance.currentLocale,
                                    ),
                                )
                        } catch (e: ParseException) {
                            Timber.e(e.toString())
                        }
                    }
                }
                spinnerItems
            }
            // The adapter is built from spinnerItems as assigned above, with app layouts for both
            // the item and the drop-down.
            spinnerAdapter =
                ArrayAdapter(
                    requireContext(),
                    R.layout.spinner_history_item,
                    spinnerItems,
                )
            this.adapter = spinnerAdapter
            // Position 0 makes the first range the default, matching the initial value of
            // selectedMonthIndex.
            this.setSelection(0)
            spinnerAdapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)

            onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        // Stored so that tab changes and fresh responses reload the same month.
                        selectedMonthIndex = position
                        loadUsageHistory(position)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
        }
        binding.scrollView.apply {
            setOnLoadMoreListener(
                object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        // Once every filtered record is displayed, later scroll-end events do
                        // nothing, so pageIndex never passes the last page.
                        if (displayedItems.size < historyItems.size) {
                            pageIndex++
                            showPage(historyType)
                        }
                    }
                },
            )
        }
        binding.tabSelectUsage.apply {
            // The order of these labels fixes the position-to-historyType mapping used in
            // onTabSelected and loadUsageHistory.
            val items = listOf(
                this@ProfileUsageLocalFragment.resources.getString(R.string.history_net),
                this@ProfileUsageLocalFragment.resources.getString(R.string.history_tel),
                this@ProfileUsageLocalFragment.resources.getString(R.string.history_sms),
            )
            items.forEach { item ->
                this.newTab().let {
                    it.text = item
                    this.addTab(it)
                }
            }

            // Attached after the tabs exist, so adding the first tab, which TabLayout selects
            // automatically, does not fire it. The initial historyType of 0 covers that default
            // tab.
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        val titleColumn2 = binding.tvTitleColumn2
                        val titleColumn3 = binding.tvTitleColumn3
                        // Each case sets historyType, retitles the second and third column
                        // headers, and reloads the chosen month for the new type. Positions
                        // outside 0 to 2 do nothing.
                        when (tab.position) {
                            0 -> {
                                historyType = 0
                                titleColumn2.text =
                                    this@ProfileUsageLocalFragment.resources.getString(R.string.text_history_service_unit)
                                titleColumn3.text =
                                    this@ProfileUsageLocalFragment.resources.getString(R.string.text_history_fee)
                                loadUsageHistory(selectedMonthIndex)
                            }
                            1 -> {
                                historyType = 1
                                titleColumn3.visible()
                                titleColumn2.text =
                                    this@ProfileUsageLocalFragment.resources.getString(R.string.text_history_call_the_number)
                                titleColumn3.text =
                                    this@ProfileUsageLocalFragment.resources.getString(R.string.text_history_fee)
                                loadUsageHistory(selectedMonthIndex)
                            }
                            2 -> {
                                historyType = 2
                                titleColumn3.visible()
                                titleColumn2.text =
                                    this@ProfileUsageLocalFragment.resources.getString(R.string.text_history_destination)
                                titleColumn3.text =
                                    this@ProfileUsageLocalFragment.resources.getString(R.string.text_history_fee)
                                loadUsageHistory(selectedMonthIndex)
                            }
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {}

                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                },
            )
        }
    }

    override fun setupViewModel() {
        // Scoped to this fragment, so the model lives as long as the fragment does.
        val model = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // Observed with the fragment as lifecycle owner. The cast below throws ClassCastException
        // if the stream emits anything other than a Resource.
        model.notificationCountData.observe(this) { result ->
            result as Resource<*>
            when (result.status) {
                // Only success updates the data. Every other status leaves the previous
                // usageHistoryData and the list untouched.
                Status.SUCCESS -> {
                    // A null payload or a null data field sets usageHistoryData to null, which
                    // empties the list on the reload below.
                    usageHistoryData = (result.data as UsageHistoryResponse?)?.data
                    loadUsageHistory(selectedMonthIndex)
                }
                else -> {}
            }
        }
        viewModel = model
    }

    private fun loadUsageHistory(monthIndex: Int) {
        // monthIndex must be a valid index into the ranges list; any position beyond it throws
        // IndexOutOfBoundsException.
        val monthRange = ProfileCreator.getRecentMonthRanges()[monthIndex]
        // Both lists and the page counter are reset together, so showPage starts again from the
        // first page of the new selection.
        historyItems.clear()
        displayedItems.clear()
        pageIndex = 0

        // Records are kept when their date lies in the selected month range, compared in seconds
        when (historyType) {
            0 -> {
                usageHistoryData?.internet?.let { internetList ->
                    ArrayList(
                        internetList.filter { item ->
                            // Records whose date is missing or cannot be parsed are left out.
                            val calendar = Calendar.getInstance().apply {
                                time = item.date?.parseDate() ?: return@filter false
                            }
                            // Dividing by 1000 drops the milliseconds before comparing. A record
                            // at 10:00:00.900 checked against a lower bound of 10:00:00.500 counts
                            // as equal and is kept.
                            return@filter monthRange.second.time.time / 1000 <= calendar.time.time / 1000 &&
                                calendar.time.time / 1000 < monthRange.first.time.time / 1000
                        },
                    ).forEach { internetData ->
                        historyItems.add(
                            UsageHistory(
                                date = internetData.date?.localizeDate(),
                                time = internetData.time,
                                destination = internetData.destination,
                                countValue = internetData.countValue,
                                countUnit = internetData.countUnit,
                                charge = internetData.charge,
                            ),
                        )
                    }
                }
            }
            // Same filtering and copying as the internet case, applied to the voice list.
            1 -> {
                usageHistoryData?.voice?.let { voiceList ->
                    ArrayList(
                        voiceList.filter { item ->
                            val calendar = Calendar.getInstance().apply {
                                time = item.date?.parseDate() ?: return@filter false
                            }
                            return@filter monthRange.second.time.time / 1000 <= calendar.time.time / 1000 &&
                                calendar.time.time / 1000 < monthRange.first.time.time / 1000
                        },
                    ).forEach { voiceData ->
                        historyItems.add(
                            UsageHistory(
                                date = voiceData.date?.localizeDate(),
                                time = voiceData.time,
                                destination = voiceData.destination,
                                countValue = voiceData.countValue,
                                countUnit = voiceData.countUnit,
                                charge = voiceData.charge,
                            ),
                        )
                    }
                }
            }
            // Same again for the vas list, which the third tab labels as SMS.
            2 -> {
                usageHistoryData?.vas?.let { smsList ->
                    ArrayList(
                        smsList.filter { item ->
                            val calendar = Calendar.getInstance().apply {
                                time = item.date?.parseDate() ?: return@filter false
                            }
                            return@filter monthRange.second.time.time / 1000 <= calendar.time.time / 1000 &&
                                calendar.time.time / 1000 < monthRange.first.time.time / 1000
                        },
                    ).forEach { smsData ->
                        historyItems.add(
                            UsageHistory(
                                date = smsData.date?.localizeDate(),
                                time = smsData.time,
                                destination = smsData.destination,
                                countValue = smsData.countValue,
                                countUnit = smsData.countUnit,
                                charge = smsData.charge,
                            ),
                        )
                    }
                }
            }
        }
        // Shows the first page of the rebuilt list, using the type chosen at the time of this
        // call.
        showPage(historyType)
    }

    /**
     * Appends page pageIndex of historyItems to displayedItems and rebinds the list. The
     * parameter, which hides the field of the same name, is what the adapter receives.
     */
    fun showPage(historyType: Int) {
        val rvInsideBlankListNumber = binding.rvInsideLocalUsage
        val tvNoResult = binding.tvNotFound
        // The empty-state text and the list are toggled opposite each other, depending on whether
        // any record matched.
        if (historyItems.size == 0) {
            tvNoResult.visible()
        } else {
            tvNoResult.gone()
        }

        if (historyItems.size == 0) {
            rvInsideBlankListNumber.gone()
        } else {
            rvInsideBlankListNumber.visible()
        }
        val newItems = mutableListOf<UsageHistory>()
        // Copies up to 20 records starting at index pageIndex*20 and stops at the end of the list.
        // With 45 records and pageIndex 2, only indexes 40 to 44 are added.
        for (i in 0 until pageSize) {
            val index = pageIndex * pageSize + i
            if (index >= historyItems.size) break
            newItems.add(historyItems[index])
        }

        displayedItems.addAll(newItems)

        // Each call installs a new adapter and layout manager over the whole of displayedItems, so
        // the view is rebuilt from every row shown so far.
        usageRvAdapter = UsageHistoryRvAdapter(historyType, displayedItems)
        rvInsideBlankListNumber.layoutManager = LinearLayoutManager(requireContext())
        rvInsideBlankListNumber.adapter = usageRvAdapter
        usageRvAdapter.notifyDataSetChanged()
    }
}
