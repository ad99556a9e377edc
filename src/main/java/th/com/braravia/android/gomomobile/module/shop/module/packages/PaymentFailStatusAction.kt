package th.com.braravia.android.gomomobile.module.shop.module.packages

/**
 * The gateway reports the payment as failed: the dialog's button closes the screen.
 */
class PaymentFailStatusAction(private val activity: ShopPackageDetailActivity) : (String) -> Unit {
    override fun invoke(action: String) {
        activity.finish()
    }
}
