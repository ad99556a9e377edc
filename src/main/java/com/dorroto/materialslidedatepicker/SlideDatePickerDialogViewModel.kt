/*
 * Holds picker state as LiveData built from a start, end and current Calendar. On creation it
 * splits the current date into day, a 1-based month and year. It also fills the year list with
 * every year from the start year through the end year.
 */
package com.dorroto.materialslidedatepicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Calendar

class SlideDatePickerDialogViewModel(
    private val startDate: Calendar,
    private val endDate: Calendar,
    currentDate: Calendar
) : ViewModel() {

    val dayLiveData: MutableLiveData<Int> = MutableLiveData()
    val monthLiveData: MutableLiveData<Int> = MutableLiveData()
    val yearLiveData: MutableLiveData<Int> = MutableLiveData()

    val dayListData: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    val monthListData: MutableLiveData<ArrayList<Int>> = MutableLiveData()
    val yearListData: MutableLiveData<ArrayList<Int>> = MutableLiveData()

    val currentDateData: MutableLiveData<Calendar> = MutableLiveData()

    init {
        currentDateData.value = currentDate

        dayLiveData.value = currentDateData.value!!.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH counts from 0, so +1 keeps the month 1-based for SlideAdapter and
        // createCalendar.
        monthLiveData.value = currentDateData.value!!.get(Calendar.MONTH) + 1
        yearLiveData.value = currentDateData.value!!.get(Calendar.YEAR)

        val startYear: Int = startDate.get(Calendar.YEAR)
        val endYear: Int = endDate.get(Calendar.YEAR)
        val years: MutableList<Int> = mutableListOf()

        // The range is inclusive: start year 10 and end year 12 give [10, 11, 12]. An end year
        // before the start year gives an empty list.
        for (i in 0..endYear - startYear) {
            years.add(startYear + i)
        }
        yearListData.value = ArrayList(years)
    }
}
