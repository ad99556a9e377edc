/*
 * Turns each network Resource update on the recurring coin payment screen into UI changes, and the
 * constructor type picks which payload it expects. Type 0 expects a card list, 1 a payment
 * response carrying a transaction id and URL, and 2 a gateway result shown in a success dialog;
 * any other value only handles the loading state and errors. Each branch shows the loading
 * indicator on LOADING and hides it on SUCCESS and ERROR. Branch 1 writes activity.reference, the
 * value CoinPaymentQueryAction later sends in its QueryResultBody. Branch 0 rebuilds
 * activity.methodAdapter and its item listener together each time it succeeds.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.formatNumber
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.payment.api.response.CreditCardListResponse
import th.com.braravia.android.common.module.payment.api.response.PaymentGateWayResponse
import th.com.braravia.android.common.module.payment.api.response.SuperDuperPayPaymentResponse
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.common.widget.GradientTextView
import th.com.braravia.android.gomomobile.databinding.ActivityCoinRecrringPaymentBinding
import th.com.braravia.android.gomomobile.module.shop.module.coin.adapter.CoinMethodPaymentRvAdapter
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status.ERROR
import th.com.braravia.android.network.remote.Status.LOADING
import th.com.braravia.android.network.remote.Status.SUCCESS

class CoinRecurringResultHandler(private val activity: CoinRecurringPaymentActivity, private val type: Int) :
        (Resource<*>) -> Unit {
    /**
     * Each SUCCESS branch checks the payload with is before casting. A payload of another type, or
     * one whose inner data is null, only hides the loading indicator.
     */
    override fun invoke(resource: Resource<*>) {
        when (type) {
            0 -> {
                when (resource.status) {
                    ERROR -> {
                        activity.showDialog()
                        hideLoading(activity)
                    }
                    LOADING -> {
                        showLoading(activity)
                    }
                    SUCCESS -> {
                        hideLoading(activity)
                        // Null card data changes nothing. An empty list shows the empty-card
                        // layout and hides the card list.
                        if (resource.data is CreditCardListResponse) {
                            (resource.data as CreditCardListResponse).data?.let { creditCardData ->
                                if (creditCardData.isNotEmpty()) {
                                    // Drops entries whose method is exactly "COIN": for the
                                    // methods CARD, COIN, CARD, two entries remain. Copying them
                                    // into an ArrayList gives the adapter and the item listener
                                    // one shared list object.
                                    val methodList = creditCardData.filter { it.method != "COIN" }
                                    val methodListResult = ArrayList(methodList)
                                    (activity.binding as ActivityCoinRecrringPaymentBinding).run {
                                        // A new adapter is built on every successful load and
                                        // stored on the activity, so later reads of
                                        // activity.methodAdapter see this one. It uses single
                                        // selection and passes coin as "0".
                                        activity.methodAdapter = CoinMethodPaymentRvAdapter(
                                                activity, methodListResult, isMultiSelect = false,
                                                excludeInternetBanking = false, coin = "0", isCardSelectable = true)
                                        rvPaymentMethod.run {
                                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                                            adapter = activity.methodAdapter
                                        }
                                    }
                                    activity.methodAdapter.run {
                                        // The listener is attached after the adapter is installed
                                        // and receives the same filtered list, so both work from
                                        // one list.
                                        callBackListener = CoinRecurringCardItemListener(activity, methodListResult)
                                    }
                                    // The default check runs on the unfiltered list, so a default
                                    // entry with method COIN also ticks the card option.
                                    // setupCardClick likewise receives the unfiltered list.
                                    val condition = creditCardData.any { it.isDefault == true }
                                    if (condition) {
                                        (activity.binding as ActivityCoinRecrringPaymentBinding).creditCardOption.isChecked = true
                                        activity.setupCardClick(creditCardData, null)
                                    }
                                } else {
                                    (activity.binding as ActivityCoinRecrringPaymentBinding).layoutEmptyCard.setVisible()
                                    (activity.binding as ActivityCoinRecrringPaymentBinding).layoutCardList.setGone()
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                when (resource.status) {
                    ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                    LOADING -> {
                        showLoading(activity)
                    }
                    SUCCESS -> {
                        hideLoading(activity)
                        if (resource.data is SuperDuperPayPaymentResponse) {
                            (resource.data as SuperDuperPayPaymentResponse).data?.let { paymentResponse ->
                                activity.reference = paymentResponse.transactionId.toString()
                                // The transaction id is stored before anything opens. If url is
                                // null, no web view opens, but the reference is still updated.
                                paymentResponse.url?.let { url ->
                                    UrlSchemeUtility.openAppWebView(activity, url)
                                }
                            }
                        }
                    }
                }
            }
            2 -> {
                when (resource.status) {
                    ERROR -> {
                        hideLoading(activity)
                        val title = activity.getString(R.string.dialog_oops)
                        val message = activity.getString(R.string.text_buy_coin_failed)
                        // A failed purchase uses the dedicated failed dialog with its own listener
                        // rather than activity.showDialog.
                        DialogManager.showFailedDialog(activity, title, message,
                                CoinRecurringAlertListener())
                    }
                    LOADING -> {
                        showLoading(activity)
                    }
                    SUCCESS -> {
                        hideLoading(activity)
                        if (resource.data is PaymentGateWayResponse) {
                            (resource.data as PaymentGateWayResponse).data?.let { paymentResponse ->
                                val price = paymentResponse.amountNet.toString()
                                // If formatNumber throws on text it cannot format, the raw
                                // amountNet text is shown as is.
                                val priceFormat = try {
                                    price.formatNumber()
                                } catch (exception: Exception) {
                                    price
                                }
                                // A missing freeCrystal is displayed as "0".
                                val freeCrystal = paymentResponse.freeCrystal ?: "0"
                                val dialog = MaterialDialog(activity)
                                // noAutoDismiss keeps the dialog open until the confirm button's
                                // listener dismisses it.
                                dialog.noAutoDismiss()
                                dialog.cornerRadius(activity.resources.getDimension(R.dimen.default_padding_margin))
                                // The custom view must be set before the findViewById calls below,
                                // because they look up views inside it.
                                dialog.customView(R.layout.dialog_buy_coin_success, noVerticalPadding = true)

                                val tvCoin = dialog.findViewById<GradientTextView>(R.id.tvCoin)
                                val tvCrystalValue = dialog.findViewById<GradientTextView>(R.id.tvCrystalValue)
                                val btnConfirm = dialog.findViewById<AppButton>(R.id.btnConfirm)

                                tvCoin.text = priceFormat
                                tvCrystalValue.text = freeCrystal


                                btnConfirm.setOnClickListener {
                                    dialog.dismiss()
                                    // FLAG_ACTIVITY_CLEAR_TOP returns to an existing
                                    // CoinShopActivity in the task and removes the activities
                                    // above it, instead of stacking another shop screen.
                                    activity.openActivity(CoinShopActivity::class.java, -1, null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                }

                                dialog.show()
                            }
                        }
                    }
                }
            }
            else -> {
                // Any other type only drives the loading indicator and the error dialog. Its
                // successful data is ignored.
                when (resource.status) {
                    ERROR -> {
                        hideLoading(activity)
                        activity.showDialog()
                    }
                    LOADING -> {
                        showLoading(activity)
                    }
                    SUCCESS -> {
                        hideLoading(activity)

                    }
                }
            }
        }
    }
}
