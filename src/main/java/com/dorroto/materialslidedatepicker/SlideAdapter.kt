/*
 * RecyclerView adapter for one wheel of a slide date picker, fixed at construction as day, month
 * or year. Each item is an Int, and the text shown is derived from it at bind time. For days it is
 * zero-padded, for months it is the locale's month name, and for years it is the item plus
 * startYear. indexOfValue and getValueAt translate between stored values and positions, each with
 * a fallback when nothing matches.
 */
package com.dorroto.materialslidedatepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import th.co.braravia.android.GOMOThailand.R
import java.text.DateFormatSymbols
import java.util.Locale

class SlideAdapter(private val type: Type) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by callers; the adapter does not notify itself when this changes.
     */
    var items: ArrayList<Int> = arrayListOf()

    /**
     * Only used by month rows to pick the language of month names.
     */
    var locale: Locale = Locale.US

    /**
     * Added to each year item; with the default 0 the item is shown as the year itself.
     */
    var startYear: Int = 0

    enum class Type {
        DAY,
        MONTH,
        YEAR
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DayViewHolder -> {
                val item = items[position]
                holder.itemView.findViewById<TextView>(R.id.tv_day).apply {
                    // Single digits get a leading zero: 5 shows "05", 12 shows "12".
                    text = if (item < 10) "0$item" else item.toString()
                }
            }

            is MonthViewHolder -> {
                val item = items[position]
                holder.itemView.findViewById<TextView>(R.id.tv_month).apply {
                    // Items are 1-based months, so item 1 reads index 0 of the locale's month
                    // names.
                    text = DateFormatSymbols(locale).months.asList().toMutableList()[item - 1]
                }
            }

            is YearViewHolder -> {
                val item = items[position]
                holder.itemView.findViewById<TextView>(R.id.tv_year).apply {
                    // For example, startYear 100 and item 5 show "105".
                    text = (item + startYear).toString()
                }
            }
        }
    }

    /**
     * viewType is ignored; the adapter's type decides, so every row in one adapter has the same
     * holder kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            Type.DAY -> DayViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_day, parent, false))
            Type.MONTH -> MonthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_month, parent, false))
            Type.YEAR -> YearViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_holder_year, parent, false))
        }
    }

    /**
     * Linear scan returning the first matching position. When value is absent it returns the last
     * position, for example 2 for items [1, 2, 3] and value 9, and -1 for an empty list.
     */
    fun indexOfValue(value: Int): Int {
        var index = 0
        items.forEach { valueInList ->
            if (value == valueInList) return index
            index++
        }
        return items.size - 1
    }

    /**
     * Returns the item at position, or 1 when position is negative or past the end, including on
     * an empty list.
     */
    fun getValueAt(position: Int): Int {
        var index = 0
        items.forEach { valueInList ->
            if (position == index) return valueInList
            index++
        }
        return 1
    }
}
