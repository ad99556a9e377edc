package th.com.braravia.android.gomomobile.module.shop.module.packages

/**
 * The payment is still pending at the gateway: the dialog's button closes the screen.
 */
class PaymentPendingAction(private val activity: ShopPackageDetailActivity) : (String) -> Unit {
    override fun invoke(action: String) {
        activity.finish()
    }
}
