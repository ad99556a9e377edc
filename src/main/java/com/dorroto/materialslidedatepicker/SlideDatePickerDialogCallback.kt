package com.dorroto.materialslidedatepicker

import java.util.Calendar

/**
 * Hands the picked date to the host of a [SlideDatePickerDialog].
 */
interface SlideDatePickerDialogCallback {

    fun onDatePicked(date: Calendar)
}
