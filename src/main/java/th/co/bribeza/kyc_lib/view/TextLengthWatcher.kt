package th.co.bribeza.kyc_lib.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * Watches the laser-code field of VerifyInputLaserActivity. Input is kept in laserInput; once it
 * holds the full code (two letters and ten digits, twelve characters) it is checked: a valid code
 * runs the progress fill, which ends in the verified look, and enables confirm; an invalid one
 * shows the error. Shorter input leaves confirm disabled.
 */
class TextLengthWatcher(private val activity: VerifyInputLaserActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.laserInput = s?.toString() ?: ""
        val binding = activity.contentBinding
        // Separators do not count toward the length: "AB1-2345-6789-0" becomes "AB1234567890",
        // twelve characters.
        val code = Regex("[^A-Za-z0-9]").replace(activity.laserInput, "")
        // Cancelled on every edit, so a fill started for an earlier valid code cannot finish for
        // text that has since changed.
        activity.laserProgressTimer.cancel()
        if (code.length < LASER_CODE_LENGTH) {
            binding.laserProgressBar.visibility = View.GONE
            binding.buttonValidLaserID.visibility = View.GONE
            // The clear button stays while any letter or digit remains.
            binding.buttonClearText.visibility = if (code.isEmpty()) View.GONE else View.VISIBLE
            activity.resetSubmitButton()
            return
        }
        // Anchored at the start only. Input longer than twelve passes when it begins with two
        // letters and ten digits.
        if (Regex("(^[A-Za-z]{2})([0-9]{1})([0-9]{9})").containsMatchIn(code)) {
            binding.buttonClearText.visibility = View.GONE
            // The bar is reset before the timer starts, so a second valid entry fills from zero.
            binding.laserProgressBar.progress = 0
            binding.laserProgressBar.visibility = View.VISIBLE
            activity.laserProgressTimer.start()
            binding.confirmLinearLayoutFront.visibility = View.GONE
            binding.confirmLinearLayout.visibility = View.VISIBLE
            binding.confirmLinearLayout.isEnabled = true
        } else {
            activity.showLaserError()
            activity.resetSubmitButton()
        }
    }

    companion object {
        const val LASER_CODE_LENGTH = 12
    }
}
