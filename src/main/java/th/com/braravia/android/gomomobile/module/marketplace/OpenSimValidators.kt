package th.com.braravia.android.gomomobile.module.marketplace

import android.util.Patterns
import th.com.braravia.android.common.widget.AppMkpEdittext

/*
 * Text callbacks of the open-SIM form fields. Each one sets its field's is*Valid flag on every
 * change of the text (typed or set with setValue) and refreshes the submit button.
 */

/** A first name is valid when it has any non-blank text. */
class FirstNameValidator(private val activity: OpenSimActivity) : AppMkpEdittext.CallbackTextChange {
    override fun onTextChange(text: CharSequence?) {
        // Null and whitespace-only text are both invalid.
        activity.isFirstNameValid = !text.isNullOrBlank()
        OpenSimActivity.updateSubmitState(activity)
    }
}

/** A last name is valid when it has any non-blank text. */
class LastNameValidator(private val activity: OpenSimActivity) : AppMkpEdittext.CallbackTextChange {
    override fun onTextChange(text: CharSequence?) {
        activity.isLastNameValid = !text.isNullOrBlank()
        OpenSimActivity.updateSubmitState(activity)
    }
}

/**
 * The ID card field is filled from the profile and locked, so any value left after dashes and
 * spaces are removed counts as valid.
 */
class IdCardValidator(private val activity: OpenSimActivity) : AppMkpEdittext.CallbackTextChange {
    override fun onTextChange(text: CharSequence?) {
        // Only dashes are removed; spaces count as blank in isNotBlank. So "1-2" is valid, while
        // "--" and " - " are not. Null is invalid.
        activity.isIdCardValid = text?.toString()?.replace("-", "")?.isNotBlank() == true
        OpenSimActivity.updateSubmitState(activity)
    }
}

/** The birth date, as written by the date picker or the profile, must not be blank. */
class BirthDayValidator(private val activity: OpenSimActivity) : AppMkpEdittext.CallbackTextChange {
    override fun onTextChange(text: CharSequence?) {
        activity.isBirthDayValid = !text.isNullOrBlank()
        OpenSimActivity.updateSubmitState(activity)
    }
}

/**
 * The contact number is shown as ###-###-####; it is valid when it holds ten digits starting
 * with 0, e.g. "081-234-5678".
 */
class PhoneValidator(private val activity: OpenSimActivity) : AppMkpEdittext.CallbackTextChange {
    override fun onTextChange(text: CharSequence?) {
        // Everything but digits is dropped: "081-234-5678" gives "0812345678", which has ten
        // digits and a leading 0, so it is valid. "81-234-5678" gives nine digits and is invalid.
        val digits = text?.filter { it.isDigit() }?.toString().orEmpty()
        activity.isPhoneValid = digits.length == 10 && digits.startsWith("0")
        OpenSimActivity.updateSubmitState(activity)
    }
}

/** The e-mail must match the platform's e-mail address pattern. */
class EmailValidator(private val activity: OpenSimActivity) : AppMkpEdittext.CallbackTextChange {
    override fun onTextChange(text: CharSequence?) {
        // Blank text is rejected before matching. Trimming means leading or trailing spaces don't
        // fail the pattern.
        activity.isEmailValid = !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
        OpenSimActivity.updateSubmitState(activity)
    }
}

/** The house number and address line must not be blank. */
class HouseAddressValidator(private val activity: OpenSimActivity) : AppMkpEdittext.CallbackTextChange {
    override fun onTextChange(text: CharSequence?) {
        activity.isHouseNumberValid = !text.isNullOrBlank()
        OpenSimActivity.updateSubmitState(activity)
    }
}

/** The road or alley must not be blank. */
class RoadAlleyValidator(private val activity: OpenSimActivity) : AppMkpEdittext.CallbackTextChange {
    override fun onTextChange(text: CharSequence?) {
        // This field sets isAddressValid; the house field sets isHouseNumberValid.
        activity.isAddressValid = !text.isNullOrBlank()
        OpenSimActivity.updateSubmitState(activity)
    }
}
