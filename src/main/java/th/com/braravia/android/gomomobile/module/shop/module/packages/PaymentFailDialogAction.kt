package th.com.braravia.android.gomomobile.module.shop.module.packages

import android.app.Activity

/**
 * The payment status could not be read: the dialog's button closes the screen.
 */
class PaymentFailDialogAction(private val activity: Activity) : (String) -> Unit {
    override fun invoke(action: String) {
        // The action text is ignored; any press simply finishes the activity.
        activity.finish()
    }
}
