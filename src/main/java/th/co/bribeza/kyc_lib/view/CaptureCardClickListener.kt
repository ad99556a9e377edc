/*
 * Handles taps on the ID-card capture screen. The constructor's mode picks the action: 0 takes one
 * photo, 1 posts CaptureIDCardRunnable in mode 2 to the UI thread, and any other value uploads the
 * ID-card image. Each branch runs its work between Callback.j(view) and Callback.k(), with k in a
 * finally block so it runs even when the work throws.
 */
package th.co.bribeza.kyc_lib.view

import android.view.View
import com.dynatrace.android.callback.Callback
import android.util.Log

class CaptureCardClickListener(
    private val activity: CaptureIDCardActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                Callback.j(view)
                try {
                    if (!activity.isCountdownStarted) {
                        // The flag is set before the capture starts, so later taps skip it. The
                        // catch below does not reset it, so a failed capture also blocks further
                        // taps.
                        activity.isCountdownStarted = true
                        try {
                            activity.capturePhoto()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e("action_name", "takePicture : $e")
                        }
                    }
                } finally {
                    Callback.k()
                }
            }

            1 -> {
                Callback.j(view)
                try {
                    activity.runOnUiThread(CaptureIDCardRunnable(activity, 2))
                } finally {
                    Callback.k()
                }
            }

            else -> {
                Callback.j(view)
                try {
                    CaptureIDCardActivity.uploadIdCardImage(activity)
                } finally {
                    Callback.k()
                }
            }
        }
    }
}
