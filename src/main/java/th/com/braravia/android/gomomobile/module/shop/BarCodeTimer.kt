/*
 * Counts down a barcode dialog in one-second ticks, shows the time left as zero-padded minutes and
 * seconds in two text views, and dismisses the dialog when the countdown ends.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import com.afollestad.materialdialogs.MaterialDialog

class BarCodeTimer(
    private val minuteText: AppCompatTextView,
    private val secondText: AppCompatTextView,
    private val dialog: MaterialDialog,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops partial seconds. For example, 125400 ms left gives 125 seconds,
        // which shows as 02 and 05.
        val totalSeconds = millisUntilFinished / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60

        when {
            minutes < 10 -> {
                minuteText.text = "0$minutes"
            }
            else -> {
                minuteText.text = minutes.toString()
            }
        }
        when {
            seconds < 10 -> {
                secondText.text = "0$seconds"
            }
            else -> {
                secondText.text = seconds.toString()
            }
        }
    }

    override fun onFinish() {
        dialog.dismiss()
    }
}
