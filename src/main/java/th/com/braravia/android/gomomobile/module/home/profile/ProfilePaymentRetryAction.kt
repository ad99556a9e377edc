/*
 * Retries the credit-card list request on ProfilePaymentActivity's view model; both caseIndex
 * branches send the identical request with the same two arguments.
 */
package th.com.braravia.android.gomomobile.module.home.profile

class ProfilePaymentRetryAction(
    private val caseIndex: Int,
    private val activity: ProfilePaymentActivity
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                activity.viewModel.requestCreditCardListData("", "1")
            }
            else -> {
                activity.viewModel.requestCreditCardListData("", "1")
            }
        }

    }

}
