/*
 * Runs one step of CaptureIDCardActivity's subtitle guide or camera start, picked by mode. Modes 0
 * and 3 show the step 1 subtitle and queue a second instance, mode 4 or 5, that hides it after
 * 5000 ms.
 */
package th.co.bribeza.kyc_lib.view

import android.os.Handler
import android.view.View
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic

/** Delayed UI steps of CaptureIDCardActivity; mode selects the step. */
class CaptureIDCardRunnable(val activity: CaptureIDCardActivity, val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.binding.subtitleTextView.text = KYCLanguageDynamic.subtitlesLanguage.STEP1
                Handler().postDelayed(
                    CaptureIDCardRunnable(activity, 4),
                    5000L
                )
            }
            1, 4, 5, 6 -> activity.binding.subtitleTextView.visibility = View.GONE
            // Mode 2 starts capture only once the camera is ready and otherwise initializes the
            // camera instead.
            2 -> if (activity.isCameraReady) {
                activity.startCapture()
            } else {
                activity.initCamera()
            }
            3 -> {
                activity.binding.subtitleTextView.text = KYCLanguageDynamic.subtitlesLanguage.STEP1
                Handler().postDelayed(
                    CaptureIDCardRunnable(activity, 5),
                    5000L
                )
            }
            else -> activity.startCapture()
        }
    }
}
