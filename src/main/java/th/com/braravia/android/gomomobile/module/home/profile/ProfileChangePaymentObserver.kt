/*
 * Turns results for the change-payment screen into UI updates on ProfileChangePaymentActivity;
 * caseIndex, fixed at construction, picks which kind of result an instance expects. Case 0 takes
 * the payment-method list: it builds channel items through PaymentCreator, fills the list view d
 * with a CoinPaymentRvAdapter and adds the banking items to the activity. Case 1 and every other
 * index open a returned URL in the app web view. Every case casts the value to Resource, shows the
 * loader on LOADING and hides it on SUCCESS or ERROR before doing anything else.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import androidx.recyclerview.widget.LinearLayoutManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showErrorDialog
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.module.payment.api.response.PaymentMethodResponse
import th.com.braravia.android.common.module.payment.api.response.ReplaceCreditCardResponse
import th.com.braravia.android.common.module.payment.api.response.SuperDuperPayPaymentResponse
import th.com.braravia.android.common.module.payment.model.PaymentChannelItem
import th.com.braravia.android.common.module.payment.operator.PaymentCreator
import th.com.braravia.android.gomomobile.databinding.ActivityProfileChangePaymentBinding
import th.com.braravia.android.gomomobile.module.shop.module.coin.adapter.CoinPaymentRvAdapter
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class ProfileChangePaymentObserver(
    private val caseIndex: Int,
    private val activity: ProfileChangePaymentActivity
) : (Any?) -> Unit {

    /**
     * Every case casts the value to Resource, so any other type throws ClassCastException. A
     * SUCCESS whose data is null only hides the loader.
     */
    override fun invoke(value: Any?) {

        when (caseIndex) {
            0 -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(activity)
                        val data = resource.data as PaymentMethodResponse?
                        if (data != null) {
                            val paymentMethodData = PaymentCreator.buildPaymentChannelItems(data.data!!)
                            val tmpItemList = arrayListOf<PaymentChannelItem>()
                            tmpItemList.clear()
                            // When fromMyPackage is set, items whose paymentLane is
                            // INTERNET_BANKING are left out. For example, three items with one
                            // such lane are shown as two.
                            if (activity.fromMyPackage) {
                                for (item in paymentMethodData) {
                                    if (item.paymentLane != "INTERNET_BANKING") {
                                        tmpItemList.add(item)
                                    }
                                }
                            } else {
                                tmpItemList.addAll(paymentMethodData)
                            }
                            (activity.binding as ActivityProfileChangePaymentBinding).d.let {
                                // Each success creates a new adapter and stores it on the activity
                                // before attaching it, so it replaces any adapter from an earlier
                                // success.
                                activity.paymentAdapter = CoinPaymentRvAdapter(activity, tmpItemList)
                                it.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                                it.adapter = activity.paymentAdapter

                                // The listener gets both the unfiltered paymentMethodData and the
                                // shown tmpItemList, because the two differ whenever
                                // internet-banking items were removed.
                                activity.paymentAdapter.callBackListener = ProfileChangePaymentActivity.InitRvClickListener(activity, paymentMethodData, tmpItemList)
                            }

                            // Banking items are appended, not replaced, so each further success
                            // adds to paymentBankingItems.
                            activity.paymentBankingItems.addAll(PaymentCreator.buildInternetMobileBankingItems(data.data!!))
                        }
                    }
                    Status.ERROR -> {
                        hideLoading(activity)
                        // Errors in cases 0 and 1 use the activity's own dialog, while the last
                        // case shows the message that came with the failure.
                        activity.showDialog()
                    }
                    Status.LOADING -> showLoading(activity)
                }



            }
            1 -> { // CaseCreditCard
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(activity)
                        val response = resource.data as ReplaceCreditCardResponse?
                        if (response != null) {
                            val data = response.data
                            if (data != null) {
                                UrlSchemeUtility.openAppWebView(activity, data.url.toString())

                            }
                        }

                    }
                    Status.ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                    Status.LOADING -> showLoading(activity)
                }
            }

            /*SpdPay*/
            else -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoading(activity)

                        val response = resource.data as SuperDuperPayPaymentResponse?
                        if (response != null) {
                            val data = response.data
                            if (data != null) {
                                // A response without a url only hides the loader and leaves the
                                // screen as it is.
                                data.url?.let { redirectUrl ->
                                    UrlSchemeUtility.openAppWebView(activity, redirectUrl)
                                }
                            }

                        }
                    }
                    Status.ERROR -> {
                        hideLoading(activity)
                        // resource.message is passed through toString, so the error dialog shows
                        // whatever text came with the failure.
                        showErrorDialog(activity, resource.message.toString(), null)
                    }
                    Status.LOADING -> showLoading(activity)
                }
            }
        }

    }


}
