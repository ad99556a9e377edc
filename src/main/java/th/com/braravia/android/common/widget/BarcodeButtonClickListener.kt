package th.com.braravia.android.common.widget

/**
 * Delayed step of a PinView once six digits are in (key 1): hands the PIN to the
 * OnCompletePinView listener.
 */
class BarcodeButtonClickListener(private val pinView: PinView, private val key: Int) : Runnable {

    override fun run() {
        // Any other key does nothing. The PIN is joined from pinBuffer when this runs, not when it
        // is posted.
        if (key == 1) {
            pinView.completeListener?.onPinComplete(pinView.pinBuffer.joinToString(""))
        }
    }
}
