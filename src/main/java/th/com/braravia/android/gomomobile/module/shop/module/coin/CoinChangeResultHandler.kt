/*
 * Reacts to each Resource posted for the coin change purchase, choosing by index which response to
 * expect. The payment-method result builds the channel list, attaches its adapter and tap listener
 * to the activity's RecyclerView and fills the activity's banking items. The payment request opens
 * the returned url, and the gateway log result shows a success dialog that closes the activity on
 * confirm. Every branch shows the loading overlay on LOADING and hides it on SUCCESS or ERROR, and
 * most errors go to the activity's own dialog.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.formatNumber
import th.com.braravia.android.common.module.payment.api.response.PaymentGateWayResponse
import th.com.braravia.android.common.module.payment.api.response.PaymentMethodResponse
import th.com.braravia.android.common.module.payment.api.response.SuperDuperPayPaymentResponse
import th.com.braravia.android.common.module.payment.operator.PaymentCreator
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.common.widget.GradientTextView
import th.com.braravia.android.gomomobile.module.shop.module.coin.adapter.CoinPaymentRvAdapter
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

// index selects the observed result: 0 payment methods, 1 the payment request, 2 the gateway log, any other a plain status.
internal class CoinChangeResultHandler(
    private val activity: CoinChangePaymentActivity,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        // A null p1, or a value that is not a Resource, makes this cast throw.
        val result = p1 as Resource<*>

        // index is fixed at construction, so one instance always treats its input as the same
        // response type.
        when (index) {
            0 -> {
                when (result.status) {
                    Status.SUCCESS -> {

                        activity.hideLoading()

                        (result.data as PaymentMethodResponse?)?.apply {

                            // The response data must be non-null here, or this throws; a null
                            // response itself skips the whole block.
                            this.data!!.let {

                                // The same response feeds two builders: the channel list shown in
                                // the RecyclerView and the banking items kept on the activity.
                                val paymentItems = PaymentCreator.buildPaymentChannelItems(it)

                                val binding = activity.binding

                                val rvPayment = binding.rvPayment

                                // The adapter is kept on the activity so the listener set below is
                                // attached to the same instance the RecyclerView shows.
                                activity.coinAdapter = CoinPaymentRvAdapter(activity, paymentItems)

                                rvPayment.run {
                                    // A new layout manager and adapter replace any earlier ones
                                    // each time this success arrives.
                                    layoutManager = LinearLayoutManager(activity)
                                    adapter = activity.coinAdapter
                                }

                                // The position comes from the adapter. It must stay within
                                // paymentItems, or this throws. A tap arms the confirm button for
                                // that channel: card and RLP lanes send the pay request, internet
                                // banking opens the banking screen.
                                activity.coinAdapter.callBackListener =
                                    PaymentItemClickListener(activity, paymentItems)

                                // addAll appends to the activity's list without clearing it, so a
                                // second success adds the banking items again.
                                activity.bankingItems.apply {

                                    addAll(PaymentCreator.buildInternetMobileBankingItems(it))

                                }

                            }

                        }

                    }
                    Status.LOADING -> {
                        activity.showLoading()

                    }
                    Status.ERROR -> {
                        activity.hideLoading()

                        activity.showDialog()
                    }
                }
            }
            1 -> {
                when (result.status) {
                    Status.SUCCESS -> {

                        activity.hideLoading()

                        (result.data as SuperDuperPayPaymentResponse?)?.apply {

                            // Unlike the banking flow, no transaction id is stored here;
                            // CoinChangeQueryAction takes the id from the scheme data instead.
                            this.data?.apply {

                                this
                                    .url?.let {

                                        // Without a url the request ends with the overlay hidden
                                        // and nothing opened.
                                        UrlSchemeUtility.openAppWebView(activity, it)

                                    }


                            }

                        }

                    }
                    Status.LOADING -> {
                        activity.showLoading()

                    }
                    Status.ERROR -> {
                        activity.hideLoading()

                        activity.showDialog()
                    }
                }
            }
            2 -> {
                when (result.status) {
                    Status.SUCCESS -> {

                        activity.hideLoading()

                        (result.data as PaymentGateWayResponse?)?.apply {

                            this.data?.let {

                                // If formatNumber throws, the catch keeps the unformatted text.
                                var amountNet = "${it.amountNet}"

                                try {
                                    amountNet = amountNet.formatNumber()
                                }
                                catch (e: Exception) {

                                }

                                // For example, a null freeCrystal shows 0 in tvCrystalValue.
                                val freeCrystal = it.freeCrystal ?: "0"

                                val dialog = MaterialDialog(activity).apply {
                                    // Back and outside taps don't close the dialog; the confirm
                                    // button dismisses it and finishes the activity.
                                    cancelable(false)

                                    cornerRadius(activity.resources.getDimension(R.dimen.default_padding_margin))

                                    customView(R.layout.dialog_buy_coin_success)
                                }

                                // These lookups need dialog_buy_coin_success to hold views with
                                // these ids and types.
                                val tvCoin = dialog.findViewById<GradientTextView>(R.id.tvCoin)
                                val tvCrystalValue =
                                    dialog.findViewById<GradientTextView>(R.id.tvCrystalValue)

                                val btnConfirm = dialog.findViewById<AppButton>(R.id.btnConfirm)


                                tvCoin.text = amountNet
                                tvCrystalValue.text = freeCrystal

                                btnConfirm.setOnClickListener {
                                    dialog.dismiss()
                                    activity.finish()
                                }

                                dialog.show()

                            }

                        }

                    }
                    Status.LOADING -> {
                        activity.showLoading()

                    }
                    Status.ERROR -> {

                        activity.hideLoading()

                        // Only the gateway log branch shows the purchase-failed dialog; the other
                        // branches use the activity's showDialog.
                        DialogManager.showDialog(
                            activity,
                            activity.resources.getString(R.string.dialog_oops),
                            activity.resources.getString(R.string.text_buy_coin_failed),
                            R.drawable.image_dialog_failed,
                            CoinChangeDismissListener()
                        )

                    }
                }
            }
            else -> {
                // Other indexes only toggle the overlay and show the generic error dialog.
                when (result.status) {
                    Status.SUCCESS -> {

                        activity.hideLoading()

                    }
                    Status.LOADING -> {
                        activity.showLoading()

                    }
                    Status.ERROR -> {
                        activity.hideLoading()

                        activity.showDialog()
                    }
                }
            }
        }


    }
}
