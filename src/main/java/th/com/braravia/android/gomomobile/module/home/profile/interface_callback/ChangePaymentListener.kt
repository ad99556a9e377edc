package th.com.braravia.android.gomomobile.module.home.profile.interface_callback

/**
 * Told when the payment method of a package row is to be changed.
 */
interface ChangePaymentListener {
    fun onChangePayment()
}
