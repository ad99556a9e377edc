/*
 * Runs one countdown tick: mode 0 shows remainingSeconds, then decrements it; any other mode
 * clears the text, takes the picture and resets the counter to ValueTemp.countdownSeconds.
 */
package th.co.bribeza.kyc_lib.view

import th.co.bribeza.kyc_lib.utils.ValueTemp

class CaptureCardBackCountdownTask(val activity: CaptureIDCardBackActivity, val timer: CaptureCountDownTimer, val mode: Int) :
    Runnable {
  override fun run() {
    when (this.mode) {
      0 -> {
        activity.binding.countdownText.setText(timer.remainingSeconds.toString())
        timer.remainingSeconds--
      }
      else -> {
        activity.binding.countdownText.setText("")
        activity.takePicture()
        timer.remainingSeconds = ValueTemp.countdownSeconds
      }
    }
  }
}
