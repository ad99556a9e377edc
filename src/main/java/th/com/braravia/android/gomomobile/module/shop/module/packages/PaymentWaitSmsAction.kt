package th.com.braravia.android.gomomobile.module.shop.module.packages

import android.app.Activity

/**
 * The payment waits for the customer's SMS confirmation: the dialog's button closes the screen,
 * the package comes once it is confirmed.
 */
class PaymentWaitSmsAction(private val activity: Activity) : (String) -> Unit {
    override fun invoke(action: String) {
        // The action is ignored; pressing the button always finishes this screen.
        activity.finish()
    }
}
