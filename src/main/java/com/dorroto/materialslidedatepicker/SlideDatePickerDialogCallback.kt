package com.dorroto.materialslidedatepicker

/**
 * Signals that a date was picked, but carries no date value itself.
 */
interface SlideDatePickerDialogCallback {

    fun onDatePicked()
}
