/*
 * Six-digit PIN pad with ten number keys, a delete key, an optional fingerprint key and six dots
 * that mirror how many digits pinBuffer holds. findViews looks up the views inflated from
 * pin_view, readAttributes reads whether to show the fingerprint key, and bindViews applies that
 * and attaches the key listeners, so it needs both to have run first. addDigit and updateDots keep
 * the dots in step with pinBuffer; once the buffer holds six digits the number keys are disabled
 * and completion work is posted after a delay. clearPin resets the buffer and every dot.
 */
package th.com.braravia.android.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible

class PinView(context: Context?, attrs: AttributeSet?) : BaseViewGroup(context, attrs) {
    var pinDot1: AppCompatImageView? = null
    var pinDot2: AppCompatImageView? = null
    var pinDot3: AppCompatImageView? = null
    var pinDot4: AppCompatImageView? = null
    var pinDot5: AppCompatImageView? = null
    var pinDot6: AppCompatImageView? = null
    var pinNumber1: AppCompatTextView? = null
    var pinNumber2: AppCompatTextView? = null
    var pinNumber3: AppCompatTextView? = null
    var pinNumber4: AppCompatTextView? = null
    var pinNumber5: AppCompatTextView? = null
    var pinNumber6: AppCompatTextView? = null
    var pinNumber7: AppCompatTextView? = null
    var pinNumber8: AppCompatTextView? = null
    var pinNumber9: AppCompatTextView? = null
    var pinNumber0: AppCompatTextView? = null
    var fingerPrintButton: AppCompatImageView? = null
    var deletePinButton: AppCompatImageView? = null
    var completeListener: OnCompletePinView? = null

    /**
     * Digits entered so far, oldest first; its size, from 0 to 6, picks which dot updateDots
     * changes. It is public and mutable, so code that removes an entry must call updateDots with
     * an action other than "add" afterwards.
     */
    val pinBuffer: ArrayList<Int> = ArrayList()
    private var showFingerPrint: Boolean = true

    override fun findViews() {
        pinDot1 = findViewById(R.id.pinDot1)
        pinDot2 = findViewById(R.id.pinDot2)
        pinDot3 = findViewById(R.id.pinDot3)
        pinDot4 = findViewById(R.id.pinDot4)
        pinDot5 = findViewById(R.id.pinDot5)
        pinDot6 = findViewById(R.id.pinDot6)

        pinNumber1 = findViewById(R.id.pinNumber1)
        pinNumber2 = findViewById(R.id.pinNumber2)
        pinNumber3 = findViewById(R.id.pinNumber3)
        pinNumber4 = findViewById(R.id.pinNumber4)
        pinNumber5 = findViewById(R.id.pinNumber5)
        pinNumber6 = findViewById(R.id.pinNumber6)
        pinNumber7 = findViewById(R.id.pinNumber7)
        pinNumber8 = findViewById(R.id.pinNumber8)
        pinNumber9 = findViewById(R.id.pinNumber9)
        pinNumber0 = findViewById(R.id.pinNumber0)

        fingerPrintButton = findViewById(R.id.btnFingerPrint)
        deletePinButton = findViewById(R.id.btnDeletePin)
    }

    override fun readAttributes(attrs: AttributeSet) {
        // Index 0 of attrSet9; the key stays visible when the attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, th.com.braravia.android.common.R.styleable.attrSet9, 0, 0)
        showFingerPrint = typedArray.getBoolean(0, true)
        typedArray.recycle()
    }

    override fun bindViews() {
        setShowFingerPrint(showFingerPrint)

        // These calls go straight to nullable references, so removePushDownAnim is an extension
        // that accepts a null receiver.
        pinDot1.removePushDownAnim()
        pinDot2.removePushDownAnim()
        pinDot3.removePushDownAnim()
        pinDot4.removePushDownAnim()
        pinDot5.removePushDownAnim()
        pinDot5.removePushDownAnim()

        pinNumber1.removePushDownAnim()
        pinNumber2.removePushDownAnim()
        pinNumber3.removePushDownAnim()
        pinNumber4.removePushDownAnim()
        pinNumber5.removePushDownAnim()
        pinNumber6.removePushDownAnim()
        pinNumber7.removePushDownAnim()
        pinNumber8.removePushDownAnim()
        pinNumber9.removePushDownAnim()
        pinNumber0.removePushDownAnim()
        fingerPrintButton.removePushDownAnim()
        deletePinButton.removePushDownAnim()

        // Codes passed to PinKeyClickListener are not the key's digit: pinNumber1 gets 2,
        // pinNumber9 gets 0 and pinNumber0 gets 1, so keep this table in step with that listener
        // when keys change.
        pinNumber1?.setOnClickListener(PinKeyClickListener(this, 2))
        pinNumber2?.setOnClickListener(PinKeyClickListener(this, 4))
        pinNumber3?.setOnClickListener(PinKeyClickListener(this, 5))
        pinNumber4?.setOnClickListener(PinKeyClickListener(this, 6))
        pinNumber5?.setOnClickListener(PinKeyClickListener(this, 7))
        pinNumber6?.setOnClickListener(PinKeyClickListener(this, 8))
        pinNumber7?.setOnClickListener(PinKeyClickListener(this, 9))
        pinNumber8?.setOnClickListener(PinKeyClickListener(this, 10))
        pinNumber9?.setOnClickListener(PinKeyClickListener(this, 0))
        pinNumber0?.setOnClickListener(PinKeyClickListener(this, 1))
        // The delete key uses the same listener class, with code 3.
        deletePinButton?.setOnClickListener(PinKeyClickListener(this, 3))
    }

    fun addDigit(pin: Int) {
        // Digits beyond the sixth are dropped without changing any dot.
        if (pinBuffer.size < 6) {
            pinBuffer.add(pin)
            updateDots("add")
        }

        // Complete Pin
        if (pinBuffer.size == 6) {
            // This check runs on every call that leaves the buffer at six, not only the one that
            // filled it; disabling the number keys stops further input while the delayed
            // completion is pending.
            setIsEnableClickNumber(false)
            // postDelayed takes a Runnable, so BarcodeButtonClickListener(this, 1) runs on the
            // view's handler 250 ms later.
            postDelayed(BarcodeButtonClickListener(this, 1), 250L)
        }
    }

    fun updateDots(action: String) {
        // The size after adding names the dot to fill, e.g. the third digit makes size 3 and fills
        // pinDot3.
        if (action == "add") {
            when (pinBuffer.size) {
                1 -> pinDot1?.setImageResource(R.drawable.shape_pink_circle)
                2 -> pinDot2?.setImageResource(R.drawable.shape_pink_circle)
                3 -> pinDot3?.setImageResource(R.drawable.shape_pink_circle)
                4 -> pinDot4?.setImageResource(R.drawable.shape_pink_circle)
                5 -> pinDot5?.setImageResource(R.drawable.shape_pink_circle)
                6 -> pinDot6?.setImageResource(R.drawable.shape_pink_circle)
            }
        } else {
            // Any other action string counts as a removal: the number keys are enabled again and
            // the dot one past the new size is emptied, e.g. size 2 empties pinDot3; a size of 6
            // changes no dot.
            setIsEnableClickNumber(true)
            when (pinBuffer.size) {
                0 -> pinDot1?.setImageResource(R.drawable.shape_stoke_button_pink)
                1 -> pinDot2?.setImageResource(R.drawable.shape_stoke_button_pink)
                2 -> pinDot3?.setImageResource(R.drawable.shape_stoke_button_pink)
                3 -> pinDot4?.setImageResource(R.drawable.shape_stoke_button_pink)
                4 -> pinDot5?.setImageResource(R.drawable.shape_stoke_button_pink)
                5 -> pinDot6?.setImageResource(R.drawable.shape_stoke_button_pink)
            }
        }
    }

    /**
     * Leaves the number keys' enabled state as it is, so after a full PIN they stay disabled until
     * setIsEnableClickNumber(true) or a removal through updateDots.
     */
    fun clearPin() {
        pinBuffer.clear()

        pinDot1?.setImageResource(R.drawable.shape_stoke_button_pink)
        pinDot2?.setImageResource(R.drawable.shape_stoke_button_pink)
        pinDot3?.setImageResource(R.drawable.shape_stoke_button_pink)
        pinDot4?.setImageResource(R.drawable.shape_stoke_button_pink)
        pinDot5?.setImageResource(R.drawable.shape_stoke_button_pink)
        pinDot6?.setImageResource(R.drawable.shape_stoke_button_pink)
    }

    override fun getLayoutRes(): Int {
        return R.layout.pin_view
    }

    fun setClickFingerPrint(callBack: (Boolean) -> Unit) {
        // The callback is wrapped in IndexedClickListener with index 2; a later call replaces the
        // earlier listener.
        fingerPrintButton?.setOnClickListener(IndexedClickListener(2, callBack))
    }

    /**
     * Only the ten number keys change; the delete and fingerprint keys stay clickable.
     */
    fun setIsEnableClickNumber(isEnable: Boolean) {
        pinNumber0?.isEnabled = isEnable
        pinNumber1?.isEnabled = isEnable
        pinNumber2?.isEnabled = isEnable
        pinNumber3?.isEnabled = isEnable
        pinNumber4?.isEnabled = isEnable
        pinNumber5?.isEnabled = isEnable
        pinNumber6?.isEnabled = isEnable
        pinNumber7?.isEnabled = isEnable
        pinNumber8?.isEnabled = isEnable
        pinNumber9?.isEnabled = isEnable
    }

    fun setOnCompletePinView(callback: OnCompletePinView) {
        completeListener = callback
    }

    /**
     * Also stores the flag, which bindViews applies from the XML attribute.
     */
    fun setShowFingerPrint(show: Boolean) {
        showFingerPrint = show
        when (show) {
            true -> {
                fingerPrintButton?.setVisible()
            }
            false -> {
                fingerPrintButton?.setGone()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE : Int = 0
    }

    interface OnCompletePinView {
        fun onPinComplete(pin: String)
    }

}
