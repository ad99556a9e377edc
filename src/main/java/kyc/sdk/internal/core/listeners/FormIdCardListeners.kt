package kyc.sdk.internal.core.listeners

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import kyc.sdk.internal.core.EventTracker
import th.co.braravia.android.GOMOThailand.R
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.FormIDCardActivity
import th.co.bribeza.kyc_lib.view.SelfieFaceActivity

/*
 * Listeners of the manual ID card form (FormIDCardActivity). Each text watcher sets its field's
 * validity flag and lets the form re-check its confirm button.
 */

/** Toolbar back: the same as the system back of the form. */
class BackClickListener(private val activity: FormIDCardActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}

/**
 * Confirm on a complete form: the typed ID number is kept for the run and the selfie step opens
 * as a manual entry; its result closes the form (onActivityResult).
 */
class ConfirmClickListener(private val activity: FormIDCardActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        EventTracker().track(activity, "VERIFY_MANUAL", "BUTTON_CONFIRM_VERIFY_MANUAL")
        // The number is kept as typed, dashes and spaces included. The watchers strip those only
        // to check the number.
        val idCard = (activity.getViewById(R.id.idCardNoEditText) as AppCompatEditText).text.toString()
        ValueTemp.idCard = idCard
        // Both ValueTemp fields receive the same number.
        ValueTemp.idcard = idCard
        val intent = Intent(activity, SelfieFaceActivity::class.java)
        // "Y" is passed as a string, not a boolean.
        intent.putExtra("isManualPassport", "Y")
        intent.putExtra("randomVideo", activity.randomVideo)
        intent.putExtra("dateOfBirth", activity.dateText)
        // The form's own request code is reused, so its onActivityResult receives the selfie
        // result.
        activity.startActivityForResult(intent, activity.requestCode)
    }
}

/** Set on the confirm button while the form is incomplete: taps are taken and ignored. */
object DisabledConfirmClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // The tap also turns the button off until something enables it again.
        v?.isEnabled = false
    }
}

/** The loading overlay takes taps so that the form below cannot be used meanwhile. */
object ProgressBackgroundClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        // The overlay stays clickable, so the tap stops here and does not reach the form below.
        v?.isClickable = true
    }
}

/** Base of the form's watchers: [check] decides the flag from the text without separators. */
abstract class FormFieldWatcher(protected val activity: FormIDCardActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // For example, "1-2345 67890-12-1" is checked as "1234567890121". A null Editable is
        // checked as "", which fails every field.
        check(s?.toString()?.replace("-", "")?.replace(" ", "") ?: "")
        // Runs after every edit, so the confirm button follows the latest flags.
        FormIDCardActivity.updateConfirmButton(activity)
    }

    abstract fun check(text: String)
}

/**
 * Thirteen digits whose last one is the check digit of the Thai ID number: the first twelve
 * weighted 13 down to 2, and (11 - sum mod 11) mod 10 must equal the thirteenth.
 */
class IdCardNoTextWatcher(activity: FormIDCardActivity) : FormFieldWatcher(activity) {
    override fun check(text: String) {
        // Example: for 1234567890121, the weighted sum of the first twelve digits is 352. 352 mod
        // 11 = 0, 11 - 0 = 11, and 11 mod 10 = 1, which matches the last digit. A remainder of 1
        // gives a check digit of 0.
        activity.idCardValid = text.length == 13 && text.all { it.isDigit() } &&
            (11 - (0 until 12).sumOf { (text[it] - '0') * (13 - it) } % 11) % 10 == text[12] - '0'
    }
}

/** Day of month, 1 to 31. */
class DateTextWatcher(activity: FormIDCardActivity) : FormFieldWatcher(activity) {
    override fun check(text: String) {
        // Text that is not a number fails. Leading zeros pass ("07"), and 31 passes whatever the
        // month.
        activity.dateValid = text.toIntOrNull() in 1..31
    }
}

/** Month, 1 to 12. */
class MonthTextWatcher(activity: FormIDCardActivity) : FormFieldWatcher(activity) {
    override fun check(text: String) {
        activity.monthValid = text.toIntOrNull() in 1..12
    }
}

/** Four-digit year; whether the date lies in the past is checked by the form itself. */
class YearTextWatcher(activity: FormIDCardActivity) : FormFieldWatcher(activity) {
    override fun check(text: String) {
        // Any four digits pass here, "0000" included.
        activity.yearValid = text.length == 4 && text.all { it.isDigit() }
    }
}
