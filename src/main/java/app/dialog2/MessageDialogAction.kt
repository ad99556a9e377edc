/*
 * Shows a message dialog, unless the error result dialog is already up. It first dismisses
 * whatever dialog DialogManager tracks, then builds a type-1 SimpleDialog with the message,
 * optional title and optional positive listener, shows it under "tag_message_dialog" and records
 * it as DialogManager.currentDialog.
 */
package app.dialog2

import androidx.fragment.app.FragmentManager
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.dialog.SimpleDialog
import timber.log.Timber

class MessageDialogAction(
    val fragmentManager: FragmentManager,
    val message: String,
    val title: String?,
    val listener: PositiveClickListener?
) : Function0<Unit> {
    override fun invoke() {
        val message = this.message
        val title = this.title
        val listener = this.listener
        val fragmentManager = this.fragmentManager
        // Shown unless a dialog is up and it is the error result dialog
        if (!DialogManager.isDialogShowing(fragmentManager)
            || fragmentManager.findFragmentByTag("tag_error_result_dialog") == null
        ) {
            // Runs before the new dialog is built, so the new one replaces the tracked dialog.
            DialogManager.dismissDialog()
            try {
                val builder = SimpleDialog.Builder()
                builder.message = message
                builder.type = 1
                builder.title = title
                builder.positiveClickListener = listener
                val messageDialog = builder.build()
                messageDialog.show(fragmentManager, "tag_message_dialog")
                // Set only after show returns; if building or showing throws, the catch logs the
                // exception and records no new dialog.
                DialogManager.currentDialog = messageDialog
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
