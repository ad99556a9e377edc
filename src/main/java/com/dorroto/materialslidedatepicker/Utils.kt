/*
 * Date helpers that work with 1-based months, matching the picker's stored values.
 */
package com.dorroto.materialslidedatepicker

import java.util.Calendar

fun createCalendar(day: Int, month: Int, year: Int): Calendar {
    val calendar: Calendar = Calendar.getInstance()
    calendar.set(Calendar.DAY_OF_MONTH, day)
    // Converts the 1-based month to Calendar's 0-based field.
    calendar.set(Calendar.MONTH, month - 1)
    calendar.set(Calendar.YEAR, year)
    // HOUR is the 12-hour field, and seconds and milliseconds keep the current time's values.
    calendar.set(Calendar.HOUR, 0)
    calendar.set(Calendar.MINUTE, 0)
    return calendar
}

fun getDaysInMonth(month: Int, year: Int): Int {
    // Leap years follow the Gregorian rule: February of year 100 has 28 days and of year 400 has
    // 29. Any month outside 2, 4, 6, 9 and 11, including invalid ones, gets 31.
    if (month == 4 || month == 6 || month == 9 || month == 11) {
        return 30
    } else if (month == 2 && (year % 4 != 0 || year % 100 == 0 && year % 400 != 0)) {
        return 28
    } else if (month == 2 && year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) {
        return 29
    }
    return 31
}
