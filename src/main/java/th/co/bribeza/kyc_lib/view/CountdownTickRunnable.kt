/*
 * Runs one countdown step on the ID-card capture screen. Mode 0 shows remainingSeconds and then
 * decrements it, so the text shows the value from before the tick. Any other mode clears the text,
 * takes the photo and resets the counter to ValueTemp.countdownSeconds for the next countdown.
 */
package th.co.bribeza.kyc_lib.view

import th.co.bribeza.kyc_lib.utils.ValueTemp

class CountdownTickRunnable(val activity: CaptureIDCardActivity, val timer: CaptureCountDownTimer, val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                activity.binding.textViewTimer.text = "${timer.remainingSeconds}"
                timer.remainingSeconds--
            }
            else -> {
                activity.binding.textViewTimer.text = ""
                activity.capturePhoto()
                timer.remainingSeconds = ValueTemp.countdownSeconds
            }
        }
    }
}
