/*
 * Reads the coin purchase details from the launching intent, requests the payment-method
 * configuration for that coin and quantity, and shows the formatted total price. initData gets
 * PaymentViewModel and ProfileViewModel and attaches a CoinChangeResultHandler to four of their
 * LiveData streams, each tagged with its own index. When a flow started with request code 1000
 * returns result code 1100, onActivityResult parses the returned URL into a SuperDuperSchemeData.
 * Depending on the result flags, it then schedules a CoinChangeQueryAction after 1.5 seconds,
 * finishes, or hands the result back. PaymentItemClickListener reads coinId, coinCampaignId,
 * quantity, bankingItems and viewModel from this activity.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import java.net.URLDecoder

import timber.log.Timber

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.AppRateLimiter
import th.com.braravia.android.common.dialog.showLoadingDialog
import th.com.braravia.android.common.extension.runWithDelay
import th.com.braravia.android.common.module.payment.model.PaymentChannelItem
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatPrice
import th.com.braravia.android.common.utils.urlscheme.SuperDuperSchemeData
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityCoinChangePaymentBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.shop.module.coin.adapter.CoinPaymentRvAdapter
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility

class CoinChangePaymentActivity : AppRevampActivity<ActivityCoinChangePaymentBinding>() {

    /**
     * Assigned in initData, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentViewModel

    lateinit var profileViewModel: ProfileViewModel

    lateinit var coinAdapter: CoinPaymentRvAdapter

    /**
     * PaymentItemClickListener passes this list to CoinBankingPaymentActivity under
     * KEY_PAYMENT_BANKING_ITEM.
     */
    val bankingItems: ArrayList<PaymentChannelItem> = arrayListOf()

    override fun createBinding(): ActivityCoinChangePaymentBinding {
        return ActivityCoinChangePaymentBinding.inflate(layoutInflater)
    }

    /**
     * Set in handleIntentData and kept as a raw string, and formatted only for display.
     */
    var totalPrice: String = ""
    var coinId: String = ""
    var coinCampaignId: String = ""
    /**
     * Defaults to "1" when the intent has no KEY_QUANTITY, and it is sent as-is in pay-coin
     * requests.
     */
    var quantity: String = ""


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1000 is parsed here, and any other request code goes to the else
        // branch.
        when (requestCode) {
            1000 -> {

                when (resultCode) {
                    // Any result code other than 1100 for request 1000 is ignored.
                    1100 -> {
                        // If no URL-scheme result can be read from data, nothing happens and the
                        // activity stays open.
                        UrlSchemeUtility.getUrlSchemeResult(data)?.let { result ->

                            val url: String? = URLDecoder.decode(result.url, "UTF-8")

                            // The transaction id becomes the last field of the rocket parameter
                            val uri = Uri.parse(url?.replace("&transactionId=", "|"))

                            // The branch is chosen by whether "rocket" appears anywhere in the
                            // decoded URL. For example, rocket=S|R|O|E|T|M&transactionId=X becomes
                            // S|R|O|E|T|M|X, so index 0 is the signature, 1 the result, 2 the
                            // orderId, 3 the errorCode, 4 the type, 5 the payment method and 6 the
                            // transaction id.
                            val superDuperSchemeData =
                                if (url!!.contains("rocket")) {
                                    // Throws if the URL contains "rocket" but has no rocket query
                                    // parameter.
                                    val rocket = uri.getQueryParameter("rocket")!!

                                    rocket.split("|").let {
                                        // With six or fewer fields there is no transaction id or
                                        // payment method. Fewer than five fields throws
                                        // IndexOutOfBoundsException when it reads index 4.
                                        if (it.size > 6) {
                                            SuperDuperSchemeData(
                                                transactionId = it[6],
                                                orderId = it[2],
                                                type = it[4],
                                                paymentMethod = it[5],
                                                result = it[1],
                                                errorCode = it[3],
                                                signatureFromCoin = it[0]
                                            )
                                        } else {
                                            SuperDuperSchemeData(
                                                orderId = it[2],
                                                type = it[4],
                                                result = it[1],
                                                errorCode = it[3],
                                                signatureFromCoin = it[0]
                                            )
                                        }
                                    }
                                } else {

                                    // Path segments 1, 2 and 3 become orderId, result and
                                    // errorCode. For "a/b/c/d" these are b, c and d, and fewer
                                    // than four segments throws.
                                    val allPath = url.split("/").toList()

                                    // Takes everything after the first "orderId=". If that text is
                                    // missing, indexOf returns -1, so the start is 7 and the
                                    // substring begins at the eighth character.
                                    val transactionId = url.substring(
                                        startIndex = url.indexOf("orderId=") + 8,
                                        endIndex = url.length
                                    )

                                    Timber.d("transactionId ========== $transactionId")


                                    // The non-rocket format is always tagged as type "rlp" and
                                    // carries the app's current language code.
                                    SuperDuperSchemeData(
                                        orderId = allPath[1],
                                        result = allPath[2],
                                        errorCode = allPath[3],
                                        transactionId = transactionId,
                                        language = AppLanguage.getInstance().currentLanguageCode,
                                        type = "rlp",
                                    )
                                }

                            // On success, only URLs containing "recharge" start a status query
                            // with mode 0. Any other successful URL leaves the activity open with
                            // no action.
                            if (result.isSuccess()) {
                                if (result.url.contains("recharge")) {

                                    showLoadingDialog(this)

                                    runWithDelay(
                                        CoinChangeQueryAction(
                                            this,
                                            superDuperSchemeData,
                                            0
                                        ), 1500L
                                    )
                                }
                            } else if (result.isApiRetry()) {
                                // In a retry case, a popup-message result closes the screen, and
                                // otherwise the query runs with mode 1 after the same 1.5 second
                                // delay.
                                if (result.isPopupMessage()) {
                                    finish()
                                } else {
                                    showLoadingDialog(this)
                                    runWithDelay(
                                        CoinChangeQueryAction(
                                            this,
                                            superDuperSchemeData,
                                            1
                                        ), 1500L
                                    )
                                }
                            } else if (result.url.contains("success")) {
                                // This branch checks the URL text rather than isSuccess. It clears
                                // the rate limiter's timestamps before closing.
                                AppRateLimiter.getInstance().resetTimestamps()
                                finish()
                            } else {
                                // Every remaining case passes the scheme result back to the caller
                                // and closes this activity.
                                UrlSchemeUtility.setResultAndFinish(this, result)
                            }
                        }

                    }
                }

            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }

        }

    }

    /**
     * A missing price, coin id or campaign id becomes an empty string rather than null.
     */
    override fun handleIntentData(extras: Bundle) {
        super.handleIntentData(extras)
        totalPrice = extras.getString("KEY_TOTAL_PRICE").orEmpty()
        coinId = extras.getString("KEY_COIN_ID").orEmpty()
        coinCampaignId = extras.getString("KEY_COIN_CAMPAIGN_ID").orEmpty()
        quantity = extras.getString("KEY_QUANTITY") ?: "1"

    }

    /**
     * Requests the payment-method configuration as soon as listeners are set up, using the coinId
     * and quantity from the intent.
     */
    override fun initListeners() {


        // This uses viewModel, so initData must already have run and assigned it.
        viewModel.requestPaymentMethodConfigData(coinId, quantity)

        binding.appToolbar.setup(this)

        // Formats the price with formatPrice and appends the localized baht label after a leading
        // " : ".
        binding.tvTotalPrice.text =
            " : ${totalPrice.formatPrice()} ${resources.getString(R.string.text_baht)}"
    }

    /**
     * Each CoinChangeResultHandler gets an index from 0 to 3 that tells which stream emitted: buy
     * package, on-top recurring config, credit card deletion and login settings. Observers are
     * bound to this activity's lifecycle.
     */
    override fun initData() {

        ViewModelProvider(this).get(PaymentViewModel::class.java).also {

            it.buyPackageResult.observe(
                this,
                CoinChangeResultHandler(
                    this,
                    0
                )
            )
            it.configOntopRecurringResult.observe(
                this,
                CoinChangeResultHandler(
                    this,
                    1
                )

            )

            it.deleteCreditCardResult.observe(
                this,
                CoinChangeResultHandler(
                    this,
                    2
                )
            )

            // Assigned after the observers are attached, inside the same also block.
            viewModel = it
        }

        ViewModelProvider(this).get(ProfileViewModel::class.java).also {

            it.settingLoginData.observe(
                this,
                CoinChangeResultHandler(
                    this,
                    3
                )
            )
            profileViewModel = it
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
