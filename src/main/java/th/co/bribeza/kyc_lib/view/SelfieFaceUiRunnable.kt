/*
 * Carries out UI steps of the selfie screen, with the constructor's mode picking one. Modes 0 and
 * 3 hide the video progress, and 1 clears the capture views after a photo. Mode 2 charges an
 * attempt on timeout, 4 resets and reopens the camera, 5 cancels a running capture countdown, and
 * any other value shows the instructions dialog. Modes read and change SelfieFaceActivity state,
 * such as captureMode and handler, which SelfieFaceCallback also uses.
 */
package th.co.bribeza.kyc_lib.view

import android.view.View
import th.co.bribeza.kyc_lib.VerifyKYC
import th.co.bribeza.kyc_lib.utils.ValueTemp

class SelfieFaceUiRunnable(
    private val activity: SelfieFaceActivity,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> activity.binding.progressBackgroundVideo.visibility = View.GONE

            1 -> {
                activity.binding.run {
                    progressBackgroundVideo.visibility = View.GONE
                    humanVideoView.visibility = View.GONE
                    subtitleTextView.visibility = View.GONE
                    activityKycFaceFrame.faceFrame.visibility = View.GONE
                    // progressBackgroundVideo is hidden twice in this block; the repeat has no further effect.
                    progressBackgroundVideo.visibility = View.GONE
                }
            }

            2 -> {
                // Nothing happens while dialogShowing is true, so a timeout arriving during a
                // dialog charges no attempt.
                if (!activity.dialogShowing) {
                    VerifyKYC.status = 5
                    // Group flows (groupType "group" or groupFlag "Y") spend from captureMode; all
                    // others spend from retryLimit. The dialog receives the count left after the
                    // decrement. Example: a non-group flow with retryLimit 2 shows the dialog with
                    // 1.
                    if ((ValueTemp.groupType == "group" || ValueTemp.groupFlag == "Y")) {
                        activity.captureMode--
                    } else {
                        activity.retryLimit--
                    }
                    val callbackRemaining = if ((ValueTemp.groupType == "group" || ValueTemp.groupFlag == "Y")) {
                        activity.captureMode
                    } else {
                        activity.retryLimit
                    }
                    activity.runOnUiThread {
                        activity.showAlertDialogTimeout(
                            callbackRemaining,
                        )
                    }
                }
            }

            3 -> activity.binding.progressBackgroundVideo.visibility = View.GONE

            4 -> {
                activity.binding.tvTimer.visibility = View.GONE
                activity.binding.progressBackgroundVideo.visibility = View.GONE
                activity.binding.tvCountKYC.text = ""


                // Removes the pending timeout before the camera is set up again (when it is gone or
                // its preview was stopped), so an old timeout cannot fire during the new attempt.
                activity.handler.removeCallbacks(activity.timeoutRunnable)
                val cameraSource = activity.cameraSource
                // The camera is rebuilt only when none exists or its preview was stopped;
                // otherwise the current source is kept.
                if (cameraSource == null || activity.previewStopped) activity.setupCamera()
            }

            5 -> {
                // This acts only while a capture is running. The countdown is cancelled and
                // capturing is cleared, so a second call does nothing.
                if (activity.capturing) {
                    activity.captureCountDownTimer.cancel()
                    activity.capturing = false

                    activity.binding.run {
                        progressBackgroundVideo.visibility = View.GONE
                        activityKycFaceFrame.faceFrame.visibility = View.GONE
                        tvTimer.visibility = View.GONE

                        activityKycFaceFrame.faceGuide.visibility = View.VISIBLE
                        takepictureImageView.visibility = View.VISIBLE
                        tvCountKYC.text = ""
                    }

                    // The guide and the take-picture control are shown again before
                    // showStage(true) runs.
                    activity.showStage(true)
                }
            }

            else -> {
                activity.binding.takepictureImageView.visibility = View.GONE
                activity.binding.progressBackgroundVideo.visibility = View.GONE
                activity.binding.activityKycFaceFrame.faceGuide.visibility = View.GONE

                // The pending timeout is cancelled before the instructions dialog opens.
                activity.handler.removeCallbacks(activity.timeoutRunnable)
                activity.showSelfieInstructionDialog(activity)
            }
        }
    }

}
