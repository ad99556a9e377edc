package th.com.braravia.android.common.dialog

import androidx.fragment.app.FragmentManager
import th.co.braravia.android.GOMOThailand.R

/**
 * Tells the user the session has ended. It cannot be cancelled: OK runs the listener (which logs
 * the user out) and closes the dialog.
 */
object SessionTimeoutDialog {
    const val TAG = "tag_session_dialog"

    fun show(fragmentManager: FragmentManager, listener: PositiveClickListener) {
        SimpleDialog.Builder().apply {
            messageRes = R.string.text_session_timeout
            positiveTextRes = R.string.text_ok
            type = SimpleDialog.TYPE_POSITIVE_ONLY
            positiveClickListener = listener
        }.build().apply {
            // Set on the built fragment before show, so back presses and outside taps cannot close
            // it and OK is the only way out.
            isCancelable = false
            show(fragmentManager, TAG)
        }
    }
}
