package th.co.bribeza.kyc_lib.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * The library's message dialog: an icon kind, a title, a message and one or two buttons.
 */
class DialogCommon {

    enum class DialogIconType(val iconRes: Int) {
        INFO(android.R.drawable.ic_dialog_info),
        WARNING(android.R.drawable.ic_dialog_alert),
        /**
         * WARNING and ERROR show the same icon.
         */
        ERROR(android.R.drawable.ic_dialog_alert)
    }

    fun interface IDialogListener {
        fun onListener(textEvent: String?, isSelected: Boolean)
    }

    /**
     * Shows the dialog; the confirm button calls listener, the cancel button (only when cancelText
     * is given) calls cancelListener.
     */
    fun showDialog(
        activity: Activity,
        icon: DialogIconType,
        title: String?,
        subTitle: String?,
        confirmText: String?,
        cancelText: String? = null,
        listener: IDialogListener? = null,
        cancelListener: IDialogListener? = null
    ) {
        // Showing a dialog on a finishing activity's window can throw, so nothing is shown.
        if (activity.isFinishing) return
        // Not cancelable: back and outside taps do not close it, so a button press is the only way
        // out.
        val builder = AlertDialog.Builder(activity)
            .setIcon(icon.iconRes)
            .setTitle(title)
            .setMessage(subTitle)
            .setCancelable(false)
            .setPositiveButton(confirmText) { dialog, _ ->
                dialog.dismiss()
                // Runs after the dismiss, with the confirm text and true.
                listener?.onListener(confirmText, true)
            }
        // A null or empty cancelText gives a single button, and cancelListener then never runs.
        if (!cancelText.isNullOrEmpty()) {
            builder.setNegativeButton(cancelText) { dialog, _ ->
                dialog.dismiss()
                cancelListener?.onListener(cancelText, false)
            }
        }
        builder.show()
    }

    /** Two-button form: btnRight confirms, btnLeft is the other choice. */
    fun show(
        activity: Activity,
        dialogIconType: DialogIconType,
        title: String?,
        message: String?,
        btnRight: String?,
        btnLeft: String?,
        btnLeftClick: () -> Unit,
        btnRightClick: () -> Unit
    ) {
        // btnLeft is passed as cancelText, so an empty btnLeft shows only the right button and
        // btnLeftClick never runs.
        showDialog(
            activity, dialogIconType, title, message, btnRight, btnLeft,
            listener = { _, _ -> btnRightClick() },
            cancelListener = { _, _ -> btnLeftClick() }
        )
    }
}
