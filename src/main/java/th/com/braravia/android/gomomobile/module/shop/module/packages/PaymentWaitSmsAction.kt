package th.com.braravia.android.gomomobile.module.shop.module.packages

/**
 * The payment waits for the customer's SMS confirmation: the dialog's button closes the screen,
 * the package comes once it is confirmed.
 */
class PaymentWaitSmsAction(private val activity: ShopPackageDetailActivity) : (String) -> Unit {
    override fun invoke(action: String) {
        activity.finish()
    }
}
