package th.com.braravia.android.gomomobile.main

import androidx.fragment.app.FragmentActivity
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.showErrorDialog
import th.com.braravia.android.common.extension.isNetworkAvailable

/**
 * Checks made before a request is sent from the main screen.
 */
object Validator {

    /**
     * Point activation needs a live screen and a network connection; without a connection the
     * common error dialog is shown and false returned.
     */
    fun validateActivatePoint(activity: FragmentActivity): Boolean {
        // A finishing activity gets no dialog; false is returned without a sign to the user.
        if (activity.isFinishing) return false
        if (!activity.isNetworkAvailable()) {
            activity.showErrorDialog(activity.getString(R.string.value_error_message), null)
            return false
        }
        // True only when the activity is live and a network is available.
        return true
    }
}
