/*
 * Routes a request state observed by the bank-payment profile screen according to its id: 0 for
 * adding a bank payment, any other id for a deposit. Both paths show the loading indicator while
 * loading and hide it on error or success.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.app.Activity
import th.com.braravia.android.common.base.BaseSharedViewModel
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.dialog.showMessageDialog
import th.com.braravia.android.common.module.payment.api.response.SuperDuperPayPaymentResponse
import th.com.braravia.android.gomomobile.event.RefreshCardlist
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class ProfileBankPaymentHandler(
    private val activity: ProfileBankPaymentActivity,
    private val id: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val data = value as Resource<*>
                onHandleRequestAddBankPayment(data)
            }
            else -> {
                val data = value as Resource<*>
                onHandleDepositBankPayment(data)
            }
        }
    }

    /**
     * On success, the deposit opens the URL from the payment response in the app web view. If the
     * response, its data or its url is null, the method only hides the loading indicator.
     */
    private fun onHandleDepositBankPayment(data: Resource<*>) {
        when (data.status) {
            Status.LOADING -> activity.showLoading()
            Status.ERROR -> {
                activity.hideLoading()
                activity.showMessageDialog(data.message.toString(), null)
            }
            Status.SUCCESS -> {
                activity.hideLoading()
                val result = data.data as SuperDuperPayPaymentResponse?
                result?.data?.url?.let {
                    UrlSchemeUtility.openAppWebView(activity, it)
                }
            }
        }
    }

    private fun onHandleRequestAddBankPayment(data: Resource<*>) {
        when (data.status) {
            Status.LOADING -> activity.showLoading()
            Status.ERROR -> {
                activity.hideLoading()
                activity.showDialog()
            }
            Status.SUCCESS -> {
                // setResult comes before finish so the caller receives RESULT_OK with this
                // activity's own intent. RefreshCardlist is posted through BaseSharedViewModel
                // before the screen closes.
                activity.hideLoading()
                activity.setResult(Activity.RESULT_OK, activity.intent)
                BaseSharedViewModel.post(RefreshCardlist())
                activity.finish()
            }
        }
    }
}
