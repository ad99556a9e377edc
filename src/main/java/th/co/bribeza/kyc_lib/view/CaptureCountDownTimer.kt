package th.co.bribeza.kyc_lib.view

import android.app.Activity
import android.os.CountDownTimer

/**
 * One-second countdown before an automatic card capture. Each tick runs the screen's tick task
 * (mode 0) on the UI thread and the end runs its capture task (mode 1); the tasks count
 * remainingSeconds down and reset it.
 */
class CaptureCountDownTimer(
    var remainingSeconds: Int,
    private val activity: Activity,
    private val task: (CaptureCountDownTimer, Int) -> Runnable
) : CountDownTimer(remainingSeconds * 1000L, 1000L) {

    /**
     * The task factory runs on every callback, so each tick gets a fresh Runnable, run on the UI
     * thread. Example: remainingSeconds 3 gives 3000 ms in 1000 ms steps.
     */
    override fun onTick(millisUntilFinished: Long) {
        activity.runOnUiThread(task(this, 0))
    }

    override fun onFinish() {
        activity.runOnUiThread(task(this, 1))
    }
}
