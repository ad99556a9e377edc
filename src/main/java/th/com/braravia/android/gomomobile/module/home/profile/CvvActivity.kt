/*
 * Shows a saved card's formatted number and brand icon, then waits for a CVV to be typed.
 * initViews relies on the card fields that handleIntentData fills from the bundle. A text watcher
 * enables the confirm button and stores cvv only while the field holds exactly three characters.
 * Both buttons pass the activity itself to CvvClickListener.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.hideKeyboard
import th.com.braravia.android.common.utils.applyPattern
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityCvvBinding

/**
 * Asks for the three-digit CVV of a card passed in through the intent and returns it to the caller
 * (request 555) with the card's method and reference (CvvClickListener).
 */
class CvvActivity : AppRevampActivity<ActivityCvvBinding>() {

    private var cardNumber: String? = ""
    /**
     * These are public JVM fields with no getters, so paymentMethod, cardReference and cvv can be
     * read directly from the activity object that is handed to CvvClickListener.
     */
    @JvmField
    var paymentMethod: String? = ""
    @JvmField
    var cardReference: String? = ""
    private var cardType: String? = ""
    @JvmField
    var cvv: String? = ""

    companion object {
        private const val initialValue = 0
    }

    override fun createBinding(): ActivityCvvBinding {
        return ActivityCvvBinding.inflate(layoutInflater)
    }

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        cardNumber = bundle.getString("KEY_CARD_NUMBER")
        paymentMethod = bundle.getString("KEY_METHOD_PAYMENT")
        cardReference = bundle.getString("KEY_CARD_REFERENCE")
        cardType = bundle.getString("KEY_CARD_TYPE")
    }

    override fun initViews() {
        binding.appToolbar.attachActivity(this)

        // A null cardNumber skips the pattern call and sets the text to null.
        binding.tvCardNumber.text = cardNumber?.applyPattern("####-####-####-####", "-")

        // JCB cards reuse the Visa card icon
        when (cardType) {
            "VISA" -> binding.imvPaymentChannelCard.setImageResource(R.drawable.icon_payment_visa_card)
            "MASTER" -> binding.imvPaymentChannelCard.setImageResource(R.drawable.icon_payment_master_card)
            "JCB" -> binding.imvPaymentChannelCard.setImageResource(R.drawable.icon_payment_visa_card)
        }

        // Focus moves to the CVV field 200 ms later, posted to this thread's looper, rather than
        // during initViews itself.
        Handler().postDelayed(Runnable {
            binding.edtCvv.requestFocus()
        }, 200)

        binding.edtCvv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every character in the field counts. For example, "12" keeps confirm disabled,
                // "123" enables it and stores cvv, and deleting back to "12" disables it again but
                // leaves cvv holding "123".
                if (binding.edtCvv.length() == 3) {
                    this@CvvActivity.hideKeyboard()
                    binding.btnConfirmCvv.applyEnabledStyle()
                    cvv = binding.edtCvv.textNoFormat.toString()
                } else {
                    binding.btnConfirmCvv.applyDisabledStyle()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Confirm and cancel share one listener class and are told apart only by the code 1 or 2.
        binding.btnConfirmCvv.setOnClickListener(CvvClickListener(this, 1))

        binding.btnCancel.setOnClickListener(CvvClickListener(this, 2))

        // Back finishes without setting any result here.
        binding.appToolbar.setBtnBackOnClick {
            finish()
        }
    }
}
