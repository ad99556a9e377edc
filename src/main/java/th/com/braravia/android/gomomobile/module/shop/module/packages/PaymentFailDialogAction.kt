package th.com.braravia.android.gomomobile.module.shop.module.packages

/**
 * The payment status could not be read: the dialog's button closes the screen.
 */
class PaymentFailDialogAction(private val activity: ShopPackageDetailActivity) : (String) -> Unit {
    override fun invoke(action: String) {
        activity.finish()
    }
}
