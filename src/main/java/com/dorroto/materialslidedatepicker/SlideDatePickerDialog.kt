/*
 * Shows a dialog with three snapping lists for day, month and year, and reads its colours and
 * labels from the fragment arguments. The picked values live in a SlideDatePickerDialogViewModel,
 * and each list writes its snapped value into the matching LiveData. One update routine observes
 * all three values: it trims the day list to the month's length, rebuilds the current date and
 * redraws the header. Confirm passes that date to the host activity, then dismisses.
 */
package com.dorroto.materialslidedatepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import th.co.braravia.android.GOMOThailand.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks a date with three sliding columns (day, month, year). Configured through its arguments
 * ("extra-..." keys); on confirm the host activity, when it is a [SlideDatePickerDialogCallback],
 * gets the picked date.
 */
class SlideDatePickerDialog : DialogFragment() {

    /** Argument values: a theme colour, b header text colour, c header date format, d show year, e cancel text. */
    class Builder {
        /**
         * The colours start at 0, which as an ARGB value is fully transparent, and the strings
         * start as null.
         */
        var a: Int = 0
        var b: Int = 0
        var c: String? = null
        var d: Boolean = true
        var e: String? = null
    }

    /**
     * Assigned at the start of onCreateView; any read before that throws.
     */
    private lateinit var viewModel: SlideDatePickerDialogViewModel
    /**
     * The adapters belong to the fragment, not to its view, so onCreateView replaces their items
     * each time the view is created.
     */
    private val dayAdapter = SlideAdapter(SlideAdapter.Type.DAY)
    private val monthAdapter = SlideAdapter(SlideAdapter.Type.MONTH)
    private val yearAdapter = SlideAdapter(SlideAdapter.Type.YEAR)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments every getInt below yields 0 and every getString null, so the header
        // and confirm colours are transparent and the button texts are empty.
        val args = arguments ?: Bundle()
        val endDate = Calendar.getInstance()
        val startDate = Calendar.getInstance().apply { add(Calendar.YEAR, -100) }
        // ViewModelProvider returns the ViewModel it already keeps for this fragment when there is
        // one, so the factory, and the 100-year window above, only apply the first time.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SlideDatePickerDialogViewModel(startDate, endDate, Calendar.getInstance()) as T
        })[SlideDatePickerDialogViewModel::class.java]

        val view = inflater.inflate(R.layout.dialog_slide_date_picker, container, false)
        val header = view.findViewById<TextView>(R.id.tv_header)
        header.setBackgroundColor(args.getInt("extra-theme-color"))
        header.setTextColor(args.getInt("extra-header-text-color"))
        // The pattern falls back to a default when the argument is absent; Locale.getDefault
        // decides the language of day and month names.
        val headerFormat = SimpleDateFormat(args.getString("extra-header-date-format") ?: "EEE dd MMMM", Locale.getDefault())

        yearAdapter.startYear = args.getInt("extra-year-modifier")
        monthAdapter.items = ArrayList((1..12).toList())
        yearAdapter.items = viewModel.yearListData.value ?: arrayListOf()
        // The !! calls require the ViewModel to start with a month and a year; a null value throws
        // NullPointerException here.
        dayAdapter.items = ArrayList((1..getDaysInMonth(viewModel.monthLiveData.value!!, viewModel.yearLiveData.value!!)).toList())
        setUp(view.findViewById(R.id.rv_day), dayAdapter, viewModel.dayLiveData.value!!) { viewModel.dayLiveData.value = it }
        setUp(view.findViewById(R.id.rv_month), monthAdapter, viewModel.monthLiveData.value!!) { viewModel.monthLiveData.value = it }
        val yearList = view.findViewById<RecyclerView>(R.id.rv_year)
        setUp(yearList, yearAdapter, viewModel.yearLiveData.value!!) { viewModel.yearLiveData.value = it }
        // The year column shows when the key is absent.
        yearList.visibility = if (args.getBoolean("extra-show-year", true)) View.VISIBLE else View.GONE

        // Example: with day 31 picked and the month moved to a 30-day month, days is 30, the day
        // list is rebuilt as 1 to 30 and the date is built with minOf(31, 30) = 30, while
        // dayLiveData itself still holds 31.
        val update = {
            val month = viewModel.monthLiveData.value!!
            val year = viewModel.yearLiveData.value!!
            val days = getDaysInMonth(month, year)
            if (dayAdapter.items.size != days) {
                dayAdapter.items = ArrayList((1..days).toList())
                // The list object is replaced as a whole, so a full refresh is needed for the rows
                // to redraw.
                dayAdapter.notifyDataSetChanged()
            }
            val day = minOf(viewModel.dayLiveData.value!!, days)
            viewModel.currentDateData.value = createCalendar(day, month, year)
            header.text = headerFormat.format(viewModel.currentDateData.value!!.time)
        }
        // Tied to the view lifecycle, so these observers are removed when the dialog's view is
        // destroyed.
        viewModel.dayLiveData.observe(viewLifecycleOwner) { update() }
        viewModel.monthLiveData.observe(viewLifecycleOwner) { update() }
        viewModel.yearLiveData.observe(viewLifecycleOwner) { update() }
        // Observers only fire once the view lifecycle has started, so this direct call fills in
        // the date and header before the dialog first shows.
        update()

        view.findViewById<Button>(R.id.btn_cancel).apply {
            text = args.getString("extra-cancel-text")
            setOnClickListener { dismiss() }
        }
        view.findViewById<Button>(R.id.btn_confirm).apply {
            text = args.getString("extra-confirm-text")
            setTextColor(args.getInt("extra-theme-color"))
            // A host activity that does not implement the callback gets nothing, but the dialog
            // still closes.
            setOnClickListener {
                (activity as? SlideDatePickerDialogCallback)?.onDatePicked(viewModel.currentDateData.value!!)
                dismiss()
            }
        }
        return view
    }

    /** Shows [adapter] in [list] centred on [value]; the snapped row's value goes to [onPicked]. */
    private fun setUp(list: RecyclerView, adapter: SlideAdapter, value: Int, onPicked: (Int) -> Unit) {
        val manager = LinearLayoutManager(list.context)
        list.layoutManager = manager
        list.adapter = adapter
        val snap = LinearSnapHelper()
        snap.attachToRecyclerView(list)
        // Brings the starting value's row into view; a value is reported only after a later scroll
        // settles.
        manager.scrollToPosition(adapter.indexOfValue(value))
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state counts, so values passed over during a fling are never
                // reported.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                // There is no snap view while the list has no children, and then nothing is
                // reported.
                val snapped = snap.findSnapView(manager) ?: return
                onPicked(adapter.getValueAt(manager.getPosition(snapped)))
            }
        })
    }
}
