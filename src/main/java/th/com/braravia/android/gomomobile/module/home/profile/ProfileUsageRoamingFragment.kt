/*
 * Shows the subscriber's roaming usage history for one month as one of three lists: internet,
 * voice or VAS. Rows appear twenty at a time. setupViewModel stores each successful result of the
 * view model's fcmSubscribeData in usageData. setupView requests that data and wires up the month
 * spinner, the tab strip and the scroll view's load-more callback. Every change of month, tab or
 * data goes through loadHistory, which rebuilds filteredHistory and resets paging; showPage then
 * appends the next slice to pagedHistory and rebinds the list. historyType and selectedPeriod are
 * the shared state that decides what loadHistory shows.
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
import java.util.Calendar
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.OnLoadMoreListener
import th.com.braravia.android.common.extension.localizeDate
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setInvisible
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.UsageHistoryResponse
import th.com.braravia.android.common.module.profile.model.response.data.UsageHistory
import th.com.braravia.android.common.module.profile.model.response.data.UsageHistoryData
import th.com.braravia.android.common.module.profile.operator.ProfileCreator
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.convertDate
import th.com.braravia.android.common.utils.parseDate
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentUsageBinding
import th.com.braravia.android.gomomobile.module.home.profile.adapter.UsageHistoryRvAdapter
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status
import timber.log.Timber

class ProfileUsageRoamingFragment : AppRevampFragment<FragmentUsageBinding>(
    FragmentUsageBinding::inflate
) {

    /**
     * Assigned in setupViewModel, and setupView uses it at once, so setupViewModel must run first
     * or the lateinit access throws.
     */
    private lateinit var viewModel: ProfileViewModel
    private var spinnerAdapter: ArrayAdapter<String>? = null
    private lateinit var usageRvAdapter: UsageHistoryRvAdapter
    /**
     * The latest successful response body. While it is null, loadHistory finds no rows and the
     * not-found text is shown.
     */
    var usageData: UsageHistoryData? = null
    /**
     * Every item of the current type that falls in the selected month, in the response's order.
     * Each loadHistory call rebuilds it from scratch.
     */
    val filteredHistory = arrayListOf<UsageHistory>()
    /**
     * The prefix of filteredHistory already handed to the list. It grows by one page per showPage
     * call and is what the adapter displays.
     */
    val pagedHistory = arrayListOf<UsageHistory>()
    private var monthLabels: List<String> = emptyList()
    /**
     * 0 is internet, 1 is voice and 2 is VAS, matching the tab positions. It picks both the source
     * list in loadHistory and the row type passed to the adapter.
     */
    var historyType = 0
    /**
     * Spinner position of the chosen month, kept so that a tab change or fresh data reloads the
     * same month.
     */
    private var selectedPeriod = 0
    /**
     * Zero-based page that the next showPage call appends; loadHistory resets it to 0.
     */
    var pageIndex = 0
    private val pageSize = 20
    /**
     * Captured once when the fragment is created, so the current-month label depends on that
     * moment rather than on when setupView runs.
     */
    private val currentCalendar = Calendar.getInstance()

    override fun setupView() {
        // Requests the data first; rows appear only once the observer in setupViewModel receives a
        // SUCCESS.
        viewModel.requestUsageHistoryRoamingData()

        binding.apply {
            spinnerLocalUsage.apply {
                // Each range is a pair of Calendars; loadHistory treats the first as the exclusive
                // upper bound and the second as the inclusive lower bound.
                val monthRanges = ProfileCreator.getRecentMonthRanges()
                monthLabels = emptyList()
                // The Thai and English branches differ only in the locale used for month names.
                if (AppLanguage.getInstance().languageCode == "th") {
                    val sdf = SimpleDateFormat("MMMM", AppLanguage.getInstance().thaiLocale)
                    // A range whose second calendar falls in today's year and month gets the
                    // current-month wording; every other range gets just the month name.
                    monthRanges.forEachIndexed { _, (start, end) ->
                        if (end.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                            && end.get(
                                Calendar.MONTH
                            ) == currentCalendar.get(Calendar.MONTH)
                        ) {
                            // Moves the first calendar back one month before formatting, so the
                            // label names the month before the one that calendar held. This
                            // changes the calendar object inside the returned list.
                            start.add(Calendar.MONTH, -1)
                            monthLabels = monthLabels + getString(
                                R.string.text_current_month_item,
                                sdf.format(
                                    start.time.convertDate(AppLanguage.getInstance().currentLocale)
                                )
                            )
                        } else {
                            start.add(Calendar.MONTH, -1)
                            try {
                                monthLabels = monthLabels + sdf.format(
                                    start.time.convertDate(AppLanguage.getInstance().currentLocale)
                                )
                            } catch (e: ParseException) {
                                // If the conversion fails, the error is logged and that month gets
                                // no label.
                                Timber.e(e.toString())
                            }
                        }
                    }
                } else {
                    val sdf = SimpleDateFormat("MMMM", AppLanguage.getInstance().englishLocale)
                    monthRanges.forEachIndexed { _, (start, end) ->
                        if (end.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)
                            && end.get(
                                Calendar.MONTH
                            ) == currentCalendar.get(Calendar.MONTH)
                        ) {
                            start.add(Calendar.MONTH, -1)
                            monthLabels = monthLabels + getString(
                                R.string.text_current_month_item,
                                sdf.format(
                                    start.time.convertDate(AppLanguage.getInstance().currentLocale)
                                )
                            )
                        } else {
                            try {
                                start.add(Calendar.MONTH, -1)
                                monthLabels = monthLabels + sdf.format(
                                    start.time.convertDate(AppLanguage.getInstance().currentLocale)
                                )
                            } catch (e: ParseException) {
                                Timber.e(e.toString())
                            }
                        }
                    }
                }
                // Labels follow the order of the ranges, so a spinner position is also used as the
                // index into getRecentMonthRanges in loadHistory.
                spinnerAdapter = ArrayAdapter(
                    requireContext(),
                    R.layout.spinner_history_item,
                    monthLabels
                )
                adapter = spinnerAdapter
                setSelection(0)
                spinnerAdapter?.setDropDownViewResource(R.layout.spinner_dropdown_item)
            }
        }

        binding.spinnerLocalUsage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Picking any month reloads the current tab's list from page 0.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                selectedPeriod = pos
                loadHistory(pos)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.scrollView.setOnLoadMoreListener(
            object : OnLoadMoreListener {
                override fun onLoadMore() {
                    // Asks for more only while rows remain. For example, with 45 filtered rows and
                    // 40 shown, pageIndex rises to 2 and five rows are added; after that 45 equals
                    // 45 and further scrolls do nothing.
                    if (pagedHistory.size < filteredHistory.size) {
                        pageIndex++
                        showPage(historyType)
                    }
                }
            }
        )

        binding.tabSelectUsage.run {
            listOf(
                this@ProfileUsageRoamingFragment.resources.getString(R.string.history_net),
                this@ProfileUsageRoamingFragment.resources.getString(R.string.history_tel),
                this@ProfileUsageRoamingFragment.resources.getString(R.string.history_sms),
            ).forEach {
                // Tabs are added in the order net, tel, SMS, so positions 0 to 2 line up with
                // historyType.
                this.newTab().setText(it).also {
                    this.addTab(it)
                }
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.apply {
                        val title2 = tvTitleColumn2
                        val title3 = tvTitleColumn3
                        // A position outside 0 to 2 returns without changing the type, the headers
                        // or the list.
                        when (tab.position) {
                            0 -> {
                                historyType = 0
                            }

                            1 -> {
                                historyType = 1
                                // The voice and SMS tabs show the third column, which the internet
                                // tab hides below.
                                title3.setVisible()
                            }

                            2 -> {
                                historyType = 2
                                title3.setVisible()
                            }

                            else -> return
                        }

                        // Sets the column headers for the chosen type. Internet shows only a
                        // service/unit header, voice shows number and period, and SMS shows
                        // destination and quantity.
                        when (historyType) {
                            0 -> {
                                title2.text =
                                    this@ProfileUsageRoamingFragment.resources.getString(R.string.text_history_service_unit)
                                title3.setInvisible()
                            }

                            1 -> {
                                title2.text =
                                    this@ProfileUsageRoamingFragment.resources.getString(R.string.text_history_call_the_number)
                                title3.text =
                                    this@ProfileUsageRoamingFragment.resources.getString(R.string.text_history_period)
                            }

                            2 -> {
                                title2.text =
                                    this@ProfileUsageRoamingFragment.resources.getString(R.string.text_history_destination)
                                title3.text =
                                    this@ProfileUsageRoamingFragment.resources.getString(R.string.text_history_quantity)
                            }
                        }

                        // Reloads the month already chosen in the spinner instead of resetting it.
                        loadHistory(selectedPeriod)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

            // Only the first tab starts out enabled
            getTouchables().apply {
                // getTouchables gathers the touchable views inside the tab strip. The index 0
                // access below needs at least one of them to exist.
                forEach {
                    it.isEnabled = false
                }
                this[0].isEnabled = true
            }
        }
    }

    override fun setupViewModel() {
        // Scoped to this fragment, so the view model and its cached data live as long as the
        // fragment.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        viewModel.fcmSubscribeData.observe(this) { resource ->
            resource as Resource<*>
            // Only SUCCESS is handled; any other status leaves the current list on screen.
            when (resource.status) {
                Status.SUCCESS -> {
                    // A null payload or null data field leaves usageData null, so the reload below
                    // shows the not-found text.
                    usageData = (resource.data as UsageHistoryResponse?)?.data
                    loadHistory(selectedPeriod)
                }

                else -> {}
            }
        }
    }

    /**
     * Rebuilds filteredHistory for the current type and the month at spinner position index, then
     * shows its first page. It runs on month picks, tab changes and data arrival.
     */
    private fun loadHistory(index: Int) {
        // Calls getRecentMonthRanges again instead of reusing the calendars labelled in setupView;
        // index must be a valid position in that list.
        val range = ProfileCreator.getRecentMonthRanges()[index]
        // Clearing both lists and resetting pageIndex together keeps pagedHistory a prefix of
        // filteredHistory that starts at page 0.
        filteredHistory.clear()
        pagedHistory.clear()
        pageIndex = 0

        when (historyType) {
            0 -> {
                usageData?.internet?.let { list ->
                    list.filter { item ->
                        val itemCal = Calendar.getInstance().apply {
                            // An item whose date is missing or fails to parse is dropped.
                            time = item.date?.parseDate() ?: return@filter false
                        }
                        // Times are compared in whole seconds, since dividing milliseconds by 1000
                        // truncates, and an item is kept when lower is less than or equal to item
                        // and item is less than upper. For example, a lower bound at
                        // 1,700,000,000,400 ms and an item at 1,700,000,000,100 ms both become
                        // 1,700,000,000 s, so the item is kept even though it is 300 ms earlier.
                        range.second.time.time / 1000 <= itemCal.time.time / 1000 &&
                            itemCal.time.time / 1000 < range.first.time.time / 1000
                    }.toMutableList().forEach {
                        // Copies each match with its date reformatted by localizeDate; the other
                        // fields pass through unchanged.
                        filteredHistory.add(
                            UsageHistory(
                                it.date?.localizeDate(),
                                it.time,
                                it.destination,
                                it.countValue,
                                it.countUnit,
                                it.charge
                            )
                        )
                    }
                }
            }

            // Same date filter as the internet case, applied to the voice entries.
            1 -> {
                usageData?.voice?.let { list ->
                    list.filter { item ->
                        val itemCal = Calendar.getInstance().apply {
                            time = item.date?.parseDate() ?: return@filter false
                        }
                        range.second.time.time / 1000 <= itemCal.time.time / 1000 &&
                            itemCal.time.time / 1000 < range.first.time.time / 1000
                    }.toMutableList().forEach {
                        filteredHistory.add(
                            UsageHistory(
                                it.date?.localizeDate(),
                                it.time,
                                it.destination,
                                it.countValue,
                                it.countUnit,
                                it.charge
                            )
                        )
                    }
                }
            }

            // Same date filter applied to the vas entries, which are shown under the SMS tab.
            2 -> {
                usageData?.vas?.let { list ->
                    list.filter { item ->
                        val itemCal = Calendar.getInstance().apply {
                            time = item.date?.parseDate() ?: return@filter false
                        }
                        range.second.time.time / 1000 <= itemCal.time.time / 1000 &&
                            itemCal.time.time / 1000 < range.first.time.time / 1000
                    }.toMutableList().forEach {
                        filteredHistory.add(
                            UsageHistory(
                                it.date?.localizeDate(),
                                it.time,
                                it.destination,
                                it.countValue,
                                it.countUnit,
                                it.charge
                            )
                        )
                    }
                }
            }
        }
        // Shows page 0 of the rebuilt list.
        showPage(historyType)
    }

    /**
     * Appends page pageIndex of filteredHistory to pagedHistory and rebinds the list. The type
     * argument is only passed on to the adapter to choose the row layout.
     */
    fun showPage(type: Int) {
        val page = pageIndex
        val pageSize = pageSize
        val totalPages =
            if (filteredHistory.size % pageSize == 0) filteredHistory.size / pageSize else filteredHistory.size / pageSize + 1

        val current = mutableListOf<UsageHistory>()
        // Takes up to pageSize rows starting at page times pageSize. For example, 45 rows with
        // page 2 takes positions 40 to 44, then stops at 45 after adding 5.
        for (i in 0 until pageSize) {
            val pos = page * pageSize + i
            if (pos < filteredHistory.size) current.add(filteredHistory[pos])
            else break
        }
        // Appends rather than replaces, so earlier pages stay in the list.
        pagedHistory.addAll(current)

        binding.apply {
            val emptyData = tvNotFound
            // An empty result shows the not-found text and hides the list; otherwise the reverse.
            if (filteredHistory.size == 0) {
                emptyData.setVisible()
            } else {
                emptyData.setGone()
            }

            val recyclerView = rvInsideLocalUsage
            if (filteredHistory.size == 0) {
                recyclerView.setGone()
            } else {
                recyclerView.setVisible()
            }

            // A new adapter and layout manager are built on every call and bound to all of
            // pagedHistory, so each page load rebinds every row shown so far.
            usageRvAdapter = UsageHistoryRvAdapter(type, pagedHistory)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = usageRvAdapter

            usageRvAdapter.notifyDataSetChanged()
        }
    }

    companion object
}
