/*
 * Reacts to each Resource posted for the banking coin purchase, mapping its status to the loading
 * overlay and to the next step. Every branch shows the overlay on LOADING and hides it on SUCCESS
 * or ERROR, so it is cleared whichever way a request ends. The payment-request branch stores the
 * transaction id and opens the payment page. The gateway-log branch turns a successful log into a
 * success dialog whose confirm button closes the activity, and a failed log shows an error dialog.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.formatNumber
import th.com.braravia.android.common.module.payment.api.response.PaymentGateWayResponse
import th.com.braravia.android.common.module.payment.api.response.SuperDuperPayPaymentResponse
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.common.widget.GradientTextView
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

// index selects the observed result: 0 the payment request, 1 the gateway log, any other a plain status.
internal class CoinBankingResultHandler(
    private val activity: CoinBankingPaymentActivity,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // p1 must be a non-null Resource; a null or any other type throws here, before any branch
        // runs.
        val result = p1!! as Resource<*>

        when (index) {
            0 -> {
                when (result.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()

                        (result.data as SuperDuperPayPaymentResponse?)?.apply {
                            this.data?.apply {
                                // Stored on the activity because CoinBankingQueryAction reads it
                                // there for the later gateway log query; if the id is null,
                                // toString gives the text "null".
                                activity.transactionId = this.transactionId.toString()
                                this.url?.let {
                                    // Without a url nothing opens, though the id above is still
                                    // kept.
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
            1 -> {
                when (result.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()

                        (result.data as PaymentGateWayResponse?)?.apply {

                            this.data?.let {

                                // The amount is turned into text first; if formatNumber throws,
                                // the catch keeps this raw text so the dialog still shows a value.
                                var amountNet = "${it.amountNet}"

                                try {
                                    amountNet = amountNet.formatNumber()
                                }
                                catch (e: Exception) {

                                }

                                // A missing freeCrystal shows as 0.
                                val freeCrystal = it.freeCrystal ?: "0"

                                val dialog = MaterialDialog(activity).apply {
                                    // Back and outside taps don't close the dialog; the confirm
                                    // button below does.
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
                                    // Confirming ends the purchase screen, not just the dialog.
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

                        // A failed log query shows a purchase-failed dialog rather than the
                        // generic one from showDialog.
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
                // Other indexes only drive the loading overlay and the generic error dialog.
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
