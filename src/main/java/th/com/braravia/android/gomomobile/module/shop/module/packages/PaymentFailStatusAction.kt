package th.com.braravia.android.gomomobile.module.shop.module.packages

import android.app.Activity

/**
 * The gateway reports the payment as failed: the dialog's button closes the screen.
 */
class PaymentFailStatusAction(private val activity: Activity) : (String) -> Unit {
    override fun invoke(action: String) {
        // Whichever button is pressed, the screen is closed; the action is unused.
        activity.finish()
    }
}
