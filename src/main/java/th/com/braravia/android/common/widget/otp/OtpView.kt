/*
 * Sets up an edit text for centred numeric entry capped at ITEM_COUNT characters. One TextWatcher,
 * added at construction, forwards the text after each change to two independent listeners.
 * OnOtpTextChangeListener gets the text alone; OTPListener gets an interaction call, then the text
 * with a completeness flag. setOTP goes through the same watcher, so codes set in code are
 * reported too.
 */
package th.com.braravia.android.common.widget.otp

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * Digit-only field for a one-time code of ITEM_COUNT digits. Every change is reported with the
 * whole current text to the listener that was set last.
 */
class OtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var onOtpTextChangeListener: OnOtpTextChangeListener? = null
    private var otpListener: OTPListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter also applies to setText, so a longer code is cut to 4 characters.
        filters = arrayOf(InputFilter.LengthFilter(ITEM_COUNT))
        gravity = Gravity.CENTER
        isCursorVisible = true
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                onOtpTextChangeListener?.onOtpTextChange(text)
                // Completeness is judged by length only: "123" gives false and "1234" gives true.
                otpListener?.apply {
                    onInteractionListener()
                    onOtpTextChanged(text, text.length == ITEM_COUNT)
                }
            }
        })
    }

    fun setOtpTextChangeListener(listener: OnOtpTextChangeListener?) {
        onOtpTextChangeListener = listener
    }

    /**
     * The two setters are overloads told apart by parameter type. Each stores its own listener,
     * and both may be set at once.
     */
    fun setOtpTextChangeListener(listener: OTPListener?) {
        otpListener = listener
    }

    /**
     * Replaces the code and puts the cursor after it.
     */
    fun setOTP(otp: String) {
        setText(otp)
        // Uses the stored text's length rather than otp's, because the filter may have shortened
        // it: setOTP("123456") keeps "1234" and puts the cursor at 4.
        setSelection(text?.length ?: 0)
    }

    companion object {
        const val ITEM_COUNT = 4
    }
}
