package th.com.braravia.android.common.widget.otp

/**
 * Listener of an OtpView that is told about every interaction and whether the code is complete.
 */
interface OTPListener {
    /** The user touched or typed into the field. */
    fun onInteractionListener()

    /** The text changed; isComplete is true once every box is filled. */
    fun onOtpTextChanged(otpMessage: String?, isComplete: Boolean)
}
