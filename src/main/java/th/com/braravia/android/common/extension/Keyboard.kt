package th.com.braravia.android.common.extension

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard shown for view.
 */
fun View.hideKeyboard() {
    // Flag 0 hides the keyboard even if the user opened it explicitly; with no manager nothing
    // happens.
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    manager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hides the soft keyboard of the activity's focused view.
 */
fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}
