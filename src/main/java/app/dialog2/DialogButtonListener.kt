package app.dialog2

import android.view.View
import com.dynatrace.android.callback.Callback
import th.com.braravia.android.common.dialog.SimpleDialog

class DialogButtonListener(
    val dialog: SimpleDialog,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Dynatrace click tracking around the handler
        Callback.j(v)
        try {
            // Every branch ends by calling dialog.dismiss(); action 2 first runs the positive listener
            // when one is set.
            when (action) {
                1 -> {
                    dialog.dismiss()
                }
                2 -> {
                    val positiveClickListener = dialog.positiveClickListener
                    if (positiveClickListener != null) {
                        // Fails if the cancel button was never bound
                        dialog.btnCancel
                        dialog.arguments?.getBundle("key_data")
                        positiveClickListener.onPositiveClick()
                    }
                    dialog.dismiss()
                }
                else -> {
                    dialog.dismiss()
                }
            }
        } finally {
            // Runs even if the listener throws, so the tracking that opens above is always closed.
            Callback.k()
        }
    }
}
