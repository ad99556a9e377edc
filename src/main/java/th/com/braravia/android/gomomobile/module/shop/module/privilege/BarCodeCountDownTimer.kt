/*
 * Counts down ten minutes in one-second ticks and shows the time left as two-digit minutes and
 * seconds in two text views. When time runs out it dismisses the dialog it was given.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatTextView
import com.afollestad.materialdialogs.MaterialDialog

class BarCodeCountDownTimer(
    val mTextViewHour: AppCompatTextView, val mTextViewMinute: AppCompatTextView,
    val mDialogBarCode: MaterialDialog
) :
    CountDownTimer((10 * 1000 * 60).toLong(), 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Whole minutes and leftover seconds; for example, 125000 ms left gives min 2 and sec 5.
        val min = (millisUntilFinished / 1000) / 60
        val sec = (millisUntilFinished / 1000) % 60
        // Values under ten get a leading zero, so 2 shows as 02. The view passed as mTextViewHour
        // receives the minutes.
        if (min < 10) {
            mTextViewHour.text = "0$min"
        } else {
            mTextViewHour.text = min.toString()
        }
        if (sec < 10) {
            mTextViewMinute.text = "0$sec"
        } else {
            mTextViewMinute.text = sec.toString()
        }
    }

    /**
     * Closing the dialog is the only action when the countdown ends.
     */
    override fun onFinish() {
        mDialogBarCode.dismiss()
    }
}
