package th.co.bribeza.kyc_lib.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Soft-keyboard helper of the form screens.
 */
object KeyboardManager {
    /** Hides the keyboard and takes the focus off the given view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View?) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the focused view, then to a fresh View, so there is always a target.
        val target = view ?: activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(target.windowToken, 0)
        target.clearFocus()
    }
}
