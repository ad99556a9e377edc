package th.com.braravia.android.gomomobile.module.shop.module.packages

import android.app.Activity

/**
 * The payment is still pending at the gateway: the dialog's button closes the screen.
 */
class PaymentPendingAction(private val activity: Activity) : (String) -> Unit {
    override fun invoke(action: String) {
        // The action string plays no part; every press finishes the screen.
        activity.finish()
    }
}
