/*
 * Drives the recurring coin purchase payment screen. Purchase details arrive in the launching
 * bundle, saved cards are requested from PaymentViewModel, and a chosen card is bound to the
 * confirm button through setupCardClick. Credit and debit cards first collect a CVV from
 * CvvActivity, while other methods go straight to submitPayment, which sends a
 * SuperDuperPayCoinBody through the view model. View-model results go to
 * CoinRecurringResultHandler instances. onActivityResult handles the CVV result, URL-scheme
 * results and returns from bank apps; waitingForExternalApp links a bank-app launch to the cancel
 * result that follows it.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.AppRateLimiter
import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.dialog.showAlert
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.isBayInstalled
import th.com.braravia.android.common.extension.isBblInstalled
import th.com.braravia.android.common.extension.isKBankInstalled
import th.com.braravia.android.common.extension.isKtbInstalled
import th.com.braravia.android.common.extension.isScbInstalled
import th.com.braravia.android.common.extension.isScbSimInstalled
import th.com.braravia.android.common.extension.runDelayed
import th.com.braravia.android.common.extension.toCardTypeKey
import th.com.braravia.android.common.extension.toMethodKey
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.module.payment.api.request.CoinMetaData
import th.com.braravia.android.common.module.payment.api.request.SuperDuperPayCoinBody
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.utils.formatPrice
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityCoinRecrringPaymentBinding
import th.com.braravia.android.gomomobile.module.home.profile.CvvActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.shop.module.coin.adapter.CoinMethodPaymentRvAdapter
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.remote.Resource

class CoinRecurringPaymentActivity : AppRevampActivity<ActivityCoinRecrringPaymentBinding>() {

    /**
     * Members here are extension functions on the activity, so they read its purchase fields and
     * viewModel and may call its private openCvvScreen.
     */
    companion object{
        const val DEFAULT_CODE = 0

        /**
         * Packs the four purchase fields under the same keys handleIntentData reads and opens
         * CoinChangePaymentActivity with request code -1, which none of the requestCode checks in
         * onActivityResult match.
         */
        fun CoinRecurringPaymentActivity.openChangePayment(){
            val bundle = Bundle()
            bundle.putString("KEY_COIN_ID", coinId)
            bundle.putString("KEY_COIN_CAMPAIGN_ID", campaignId)
            bundle.putString("KEY_TOTAL_PRICE", totalPrice)
            bundle.putString("KEY_QUANTITY", quantity)
            openActivity(CoinChangePaymentActivity::class.java, -1, bundle)
        }

        /**
         * Builds the same bundle and opens the same screen, with the same request code, as
         * openChangePayment.
         */
        fun CoinRecurringPaymentActivity.openChangePaymentRetry(){
            val bundle = Bundle()
            bundle.putString("KEY_COIN_ID", coinId)
            bundle.putString("KEY_COIN_CAMPAIGN_ID", campaignId)
            bundle.putString("KEY_TOTAL_PRICE", totalPrice)
            bundle.putString("KEY_QUANTITY", quantity)
            openActivity(CoinChangePaymentActivity::class.java, -1, bundle)
        }

        /**
         * Sends one pay-coin request through viewModel, combining the given method details with
         * coinId, campaignId and quantity from the activity. Omitted card arguments default to
         * empty strings, so a bank payment carries no CVV or card reference and an RLP payment
         * carries none of the three; cardType is sent as the bankCode field.
         */
        fun CoinRecurringPaymentActivity.submitPayment(
            method: String,
            cardCvv: String = "",
            cardRef: String = "",
            cardType: String = ""
        ) {
            // Lowercasing with Locale.ROOT keeps the result independent of the device language, so
            // "RLP" becomes "rlp" and "bank" stays "bank".
            viewModel.requestPayCoinData(call = SuperDuperPayCoinBody(
                method = method.lowercase(Locale.ROOT),
                metaData = CoinMetaData(
                    coinId = coinId,
                    coinCampaignId = campaignId,
                    cardRef = cardRef,
                    cvv = cardCvv,
                    bankCode = cardType,
                    quantity = quantity
                )
            ))
        }

        /**
         * Routes a chosen saved entry by its method. Credit and debit cards open the CVV screen,
         * and payment is sent only later from onActivityResult when request 555 returns RESULT_OK.
         * "RLP" is submitted at once with its raw method text. Any other method, including null,
         * is submitted as "bank" with the card type mapped by toCardTypeKey as bank code. Nullable
         * fields become text through toString(), so a null card number or type becomes the text
         * "null".
         */
        fun CoinRecurringPaymentActivity.handleCardSelection(
            data: CreditCardData
        ) {
            when (data.method) {
                "CREDIT_CARD", "DEBIT_CARD" -> {
                    openCvvScreen(
                        cardNumber = data.cardNumber.toString(),
                        method = data.method.toString().toMethodKey(),
                        cardReference = data.cardReferenceId.toString(),
                        cardType = data.cardType.toString()
                    )
                }
                "RLP" -> submitPayment(method = data.method ?: "")
                else -> submitPayment(
                    method = "bank",
                    cardType = data.cardType.toString().toCardTypeKey()
                )
            }
        }

        /**
         * Same routing as handleCardSelection except for "RLP", whose method text first passes
         * through toMethodKey and is then lowercased by submitPayment.
         */
        fun CoinRecurringPaymentActivity.handleCardSelectionLocalized(
            data: CreditCardData
        ) {
            when (data.method) {
                "CREDIT_CARD", "DEBIT_CARD" -> {
                    openCvvScreen(
                        cardNumber = data.cardNumber.toString(),
                        method = data.method.toString().toMethodKey(),
                        cardReference = data.cardReferenceId.toString(),
                        cardType = data.cardType.toString()
                    )
                }
                "RLP" -> submitPayment(method = (data.method ?: "").toMethodKey())
                else -> submitPayment(
                    method = "bank",
                    cardType = data.cardType.toString().toCardTypeKey()
                )
            }
        }
    }

    /**
     * Assigned in initViews; reading one before that throws UninitializedPropertyAccessException,
     * and initListeners reads viewModel.
     */
    lateinit var viewModel: PaymentViewModel
    lateinit var profileViewModel: ProfileViewModel
    lateinit var methodAdapter: CoinMethodPaymentRvAdapter

    /**
     * Set just before a bank app is launched with request code 999. onActivityResult reads and
     * clears it, so a RESULT_CANCELED that follows the launch queues a payment query instead of
     * closing the screen.
     */
    var waitingForExternalApp = false
    /**
     * Filled by handleIntentData. coinId, campaignId and quantity go into each submitPayment body;
     * totalPrice is shown in the price label and passed in the change-payment bundle.
     */
    var coinId = ""
    var campaignId = ""
    var quantity = ""
    var totalPrice = ""
    var reference = ""

    override fun createBinding(): ActivityCoinRecrringPaymentBinding {
        return ActivityCoinRecrringPaymentBinding.inflate(layoutInflater)
    }

    /**
     * orEmpty turns a missing key into an empty string, so these fields are never null even when
     * the launcher omitted a value.
     */
    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        coinId = bundle.getString("KEY_COIN_ID").orEmpty()
        campaignId = bundle.getString("KEY_COIN_CAMPAIGN_ID").orEmpty()
        quantity = bundle.getString("KEY_QUANTITY").orEmpty()
        totalPrice = bundle.getString("KEY_TOTAL_PRICE").orEmpty()
    }

    override fun initViews() {
        // Each view-model stream gets its own CoinRecurringResultHandler, told apart by the index
        // 0, 1 or 2. Observing with the activity as owner ties the observers to its lifecycle.
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java).apply {
            configBuyPackageResult.observe(this@CoinRecurringPaymentActivity,
                CoinRecurringResultHandler(this@CoinRecurringPaymentActivity, 0))
            configOntopRecurringResult.observe(this@CoinRecurringPaymentActivity,
                CoinRecurringResultHandler(this@CoinRecurringPaymentActivity, 1)
            )
            deleteCreditCardResult.observe(this@CoinRecurringPaymentActivity,
                CoinRecurringResultHandler(this@CoinRecurringPaymentActivity, 2)
            )
        }

        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java).apply {
            // The as? cast lets only Resource values reach the handler with index 3; any other
            // value, or null, is skipped by the safe call.
            settingLoginData.observe(this@CoinRecurringPaymentActivity) {
                (it as? Resource<*>)?.let(CoinRecurringResultHandler(this@CoinRecurringPaymentActivity, 3))
            }
        }
    }

    override fun initListeners() {
        // The card-list request uses coinId and quantity, so handleIntentData must fill them
        // before this runs; otherwise empty strings are sent.
        viewModel.requestCreditCardListData(
            coinId = coinId,
            quantity = quantity
        )

        with(binding) {
            appToolbar.setOnToolbarListener(this@CoinRecurringPaymentActivity)
            // Both buttons share CoinRecurringClickListener and differ only by the index 0 or 1;
            // the push-down animation is removed before the listener is set.
            btnAddCard.also { it.removePushDownAnim() }.setOnClickListener(
                CoinRecurringClickListener(this@CoinRecurringPaymentActivity, 0))
            btnCreateCard.also { it.removePushDownAnim() }.setOnClickListener(CoinRecurringClickListener(
                this@CoinRecurringPaymentActivity, 1))

            // Built as " : ", then totalPrice run through formatPrice, a space, and the text_baht
            // resource string.
            val price = " : ${totalPrice.formatPrice()} ${resources.getString(R.string.text_baht)}"
            tvTotalPrice.text = price
        }
    }

    /**
     * Rebinds the confirm button on each call, replacing any listener set before, so only the card
     * from the latest call stays bound. A non-null index must lie in 0 until cards.size, or the
     * lookup throws IndexOutOfBoundsException. That card goes to CoinCardClickListener with 0; the
     * default-card path uses 1.
     */
    fun setupCardClick(
        cards: List<CreditCardData>,
        index: Int?
    ) {
        binding.btnConfirmPayment.apply {
            if(index != null) {
                setOnClickListener(CoinCardClickListener(cards[index], this@CoinRecurringPaymentActivity, 0))
            } else {
                // no card picked: fall back to the default card
                val data = cards.filter {
                    // The list must hold at least one entry with isDefault == true: ifEmpty turns
                    // an empty filter result into null, and !! then throws NullPointerException.
                    // With several defaults, the first in list order is used.
                    it.isDefault == true
                }.ifEmpty { null }!![0]

                setOnClickListener(CoinCardClickListener(data, this@CoinRecurringPaymentActivity, 1))
            }
        }
    }

    /**
     * The when matches on request and result code. After it, a separate 999 check and a
     * RESULT_CANCELED check still run on every result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Result from the CVV screen opened by openCvvScreen, read from the extras cvv, method
            // and cardRef; a missing extra is sent as an empty string. Card type is not passed, so
            // bankCode goes out empty.
            requestCode == 555 && resultCode == RESULT_OK -> {
                val cvv = data?.getStringExtra("cvv")
                val method = data?.getStringExtra("method")
                val cardRef = data?.getStringExtra("cardRef")
                submitPayment(
                    method = method ?: "",
                    cardCvv = cvv ?: "",
                    cardRef = cardRef ?: ""
                )
            }
            // URL-scheme result. 1100 is neither RESULT_OK (-1) nor RESULT_CANCELED (0), so the
            // checks after this when leave it alone.
            requestCode == 1000 && resultCode == 1100 -> {
                val segRes = UrlSchemeUtility.getUrlSchemeResult(data)
                // A null result skips all handling.
                segRes?.apply {
                    // Branches are tried top to bottom and only the first match runs, so their
                    // order decides the outcome when a URL contains several keywords.
                    when {
                        this.isSuccess() -> {
                            // A success whose URL lacks "recharge" does nothing here. Because it
                            // matched this branch, the later branches are not checked.
                            if(url.contains("recharge", true)) {
                                showLoading()
                                runDelayed(CoinPaymentQueryAction(
                                    this@CoinRecurringPaymentActivity, 0),
                                    1500)
                            }
                        }
                        this.paymentMethodIsADyne() -> {
                            // With isOnBackSequence the screen closes; otherwise a
                            // CoinPaymentQueryAction with index 1 runs after 1500 ms behind a
                            // loading indicator.
                            if(this.isOnBackSequence()) {
                                finish()
                            } else {
                                showLoading()
                                runDelayed(CoinPaymentQueryAction(
                                    this@CoinRecurringPaymentActivity, 1),
                                    1500)
                            }
                        }
                        // Bank-app branches share one pattern. If the app is installed,
                        // waitingForExternalApp is set and the URL opens with ACTION_VIEW under
                        // request code 999; if not, a download alert appears and its positive
                        // button finishes the screen. Each keyword match ignores case.
                        this.url.contains("kbank", true) -> {
                            if (isKBankInstalled(this@CoinRecurringPaymentActivity)) {
                                waitingForExternalApp = true
                                startActivityForResult(Intent(Intent.ACTION_VIEW,
                                    this.url.toUri()),
                                    999
                                )
                            } else {
                                showAlert(
                                    resources.getString(R.string.alert_download_app_bank_payment),
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        // Must stay above the "scbeasy" branch: a URL containing "scbeasysim" also
                        // contains "scbeasy", so swapping them would send it to isScbInstalled
                        // instead of isScbSimInstalled.
                        this.url.contains("scbeasysim", true) -> {
                            if (isScbSimInstalled(this@CoinRecurringPaymentActivity)) {
                                waitingForExternalApp = true
                                startActivityForResult(Intent(Intent.ACTION_VIEW,
                                    this.url.toUri()),
                                    999
                                )
                            } else {
                                showAlert(
                                    resources.getString(R.string.alert_download_app_bank_payment),
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        this.url.contains("scbeasy", true) -> {
                            if (isScbInstalled(this@CoinRecurringPaymentActivity)) {
                                waitingForExternalApp = true
                                startActivityForResult(Intent(Intent.ACTION_VIEW,
                                    this.url.toUri()),
                                    999
                                )
                            } else {
                                showAlert(
                                    resources.getString(R.string.alert_download_app_bank_payment),
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        this.url.contains("kma", true) -> {
                            if (isBayInstalled(this@CoinRecurringPaymentActivity)) {
                                waitingForExternalApp = true
                                startActivityForResult(Intent(Intent.ACTION_VIEW,
                                    this.url.toUri()),
                                    999
                                )
                            } else {
                                showAlert(
                                    resources.getString(R.string.alert_download_app_bank_payment),
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        this.url.contains("ktbnext", true) -> {
                            if (isKtbInstalled(this@CoinRecurringPaymentActivity)) {
                                waitingForExternalApp = true
                                startActivityForResult(
                                    Intent(Intent.ACTION_VIEW,
                                    this.url.replace("ktbnextuat", "ktbnext").toUri()),
                                    999
                                )
                            } else {
                                showAlert(
                                    resources.getString(R.string.alert_download_app_bank_payment),
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        // Chosen by paymentMethodIsBBL rather than a URL keyword, and reached only
                        // when no earlier branch matched.
                        this.paymentMethodIsBBL() -> {
                            if (isBblInstalled(this@CoinRecurringPaymentActivity)) {
                                waitingForExternalApp = true
                                startActivityForResult(
                                    Intent(Intent.ACTION_VIEW, this.url.toUri()),
                                    999
                                )
                            } else {
                                showAlert(
                                    resources.getString(R.string.alert_download_app_bank_payment),
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        // A URL containing "success" that matched no earlier branch resets the
                        // AppRateLimiter timestamps and closes the screen without a query.
                        this.url.contains("success", true) -> {
                            AppRateLimiter.getInstance().resetTimestamps()
                            finish()
                        }
                        else -> UrlSchemeUtility.setResultAndFinish(this@CoinRecurringPaymentActivity, this)
                    }
                }
            }
        }

        // A bank app launched with 999 returned RESULT_OK, so a loading indicator is shown and a
        // query with index 2 runs after 1500 ms.
        if(resultCode == RESULT_OK && requestCode == 999) {
            showLoading()
            runDelayed(CoinPaymentQueryAction(
                this@CoinRecurringPaymentActivity, 2), 1500)
        }

        // Applies to any request code, so a cancelled CVV screen also closes this activity unless
        // a bank launch is pending.
        if(resultCode == RESULT_CANCELED) {
            if(waitingForExternalApp) {
                waitingForExternalApp = false
                showLoading()
                runDelayed(CoinPaymentQueryAction(
                    this@CoinRecurringPaymentActivity, 3), 1500)
                // The flag is cleared first, so a later cancel closes the screen. This return
                // skips the finish below, keeping the screen open while the query with index 3
                // runs after 1500 ms.
                return
            }

            finish()
        }
    }

    /**
     * Opens CvvActivity with the card details in its bundle. onActivityResult matches the request
     * code 555 and submits the payment with the returned CVV.
     */
    private fun openCvvScreen(
        cardNumber: String,
        method: String,
        cardReference: String,
        cardType: String
    ) {
        val bundle = Bundle()
        bundle.putString("KEY_CARD_NUMBER", cardNumber)
        bundle.putString("KEY_METHOD_PAYMENT", method)
        bundle.putString("KEY_CARD_REFERENCE", cardReference)
        bundle.putString("KEY_CARD_TYPE", cardType)
        openActivity(CvvActivity::class.java, 555, bundle)
    }
}
