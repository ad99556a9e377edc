/*
 * Lists the bank payment channels passed in by the caller, sends a coin purchase request for the
 * chosen one, then acts on the URL result that comes back. Intent extras fill the channel list and
 * the coin, campaign and quantity values. A list click enables the confirm button, and the button
 * calls requestPayCoin with that position. onActivityResult handles two cases: a URL scheme result
 * (request 1000, result 1100), which either opens a bank app or leads to a dialog, finish or
 * return home, and the return from that bank app (request 999). The launchingExternalApp flag
 * links those two steps, so a cancelled return after a bank launch is shown as a failed
 * transaction.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import th.com.braravia.android.common.dialog.hideLoadingDialog
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.AppRateLimiter
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.base.mvvm.delegate.ActivityHelperDelegate
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.dialog.showLoadingDialog
import th.com.braravia.android.common.dialog.showPositiveDialog
import th.com.braravia.android.common.extension.toBankCode
import th.com.braravia.android.common.extension.isBayInstalled
import th.com.braravia.android.common.extension.isBblInstalled
import th.com.braravia.android.common.extension.isKBankInstalled
import th.com.braravia.android.common.extension.isKtbInstalled
import th.com.braravia.android.common.extension.isScbInstalled
import th.com.braravia.android.common.extension.isScbSimInstalled
import th.com.braravia.android.common.extension.runDelayed
import th.com.braravia.android.common.module.payment.api.request.CoinMetaData
import th.com.braravia.android.common.module.payment.api.request.SuperDuperPayCoinBody
import th.com.braravia.android.common.module.payment.model.PaymentChannelItem
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityCoinBankingPaymentBinding
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.shop.module.coin.adapter.CoinPaymentRvAdapter
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class CoinBankingPaymentActivity : AppRevampActivity<ActivityCoinBankingPaymentBinding>() {

    lateinit var viewModel: PaymentViewModel
    lateinit var profileViewModel: ProfileViewModel

    lateinit var coinPaymentRvAdapter: CoinPaymentRvAdapter

    /**
     * Set just before a bank app is started with request code 999. onActivityResult reads it to
     * tell a cancelled bank-app return apart from any other cancelled result, and clears it so it
     * acts only once.
     */
    private var launchingExternalApp: Boolean = false

    /**
     * Read by index in requestPayCoin, so it must hold the same list the adapter displays.
     */
    private var paymentItems = ArrayList<PaymentChannelItem>()
    var coinId = ""
    var transactionId = ""
    private var campaignId = ""
    /**
     * Kept as the raw extra string and sent unchanged in the request body. A missing extra becomes
     * "".
     */
    private var quantity = ""
    private var extraText = ""

    override fun createBinding(): ActivityCoinBankingPaymentBinding {
        return ActivityCoinBankingPaymentBinding.inflate(layoutInflater)
    }

    /**
     * Must run before initListeners, which hands paymentItems to the adapter. Reassigning the
     * field later would leave the adapter and requestPayCoin reading different lists.
     */
    override fun handleIntentData(extras: Bundle) {
        super.handleIntentData(extras)
        // The !! throws if the caller left out the channel list. The string extras below fall back
        // to "" instead.
        paymentItems = extras.getParcelableArrayList<PaymentChannelItem>("KEY_PAYMENT_BANKING_ITEM")!!
        coinId = extras.getString("KEY_COIN_ID").orEmpty()
        campaignId = extras.getString("KEY_COIN_CAMPAIGN_ID").orEmpty()
        quantity = extras.getString("KEY_QUANTITY").orEmpty()
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        with(viewModel) {
            // The pay-coin result: keeps the transaction id and opens the payment page.
            configOntopRecurringResult.observe(this@CoinBankingPaymentActivity, CoinBankingResultHandler(this@CoinBankingPaymentActivity, 0))
            // A second observer on the same result; its only job is to hide the loading dialog
            // once the status is SUCCESS.
            configOntopRecurringResult.observe(this@CoinBankingPaymentActivity) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> hideLoadingDialog()
                    else -> Unit
                }
            }
            deleteCreditCardResult.observe(this@CoinBankingPaymentActivity) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> hideLoadingDialog()
                    else -> {
                        hideLoadingDialog()
                        showPositiveDialog(
                            this@CoinBankingPaymentActivity,
                            resource.message.orEmpty(),
                            object : AlertListener {
                                override fun onConfirm() {
                                }
                            }
                        )
                    }
                }
            }
        }

        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        with(profileViewModel) {
            // The safe cast means a value that is not a Resource, or is null, leaves the loading
            // dialog as it is.
            settingLoginData.observe(this@CoinBankingPaymentActivity) { resource ->
                if ((resource as? Resource<*>)?.status == Status.SUCCESS) {
                    hideLoadingDialog()
                }
            }
        }
    }

    override fun initListeners() {
        with(binding) {

            appToolbar.attachActivity(this@CoinBankingPaymentActivity)

            with(rvBankingPayment) {
                coinPaymentRvAdapter = CoinPaymentRvAdapter(
                    this@CoinBankingPaymentActivity,
                    paymentItems
                )
                val llManager = LinearLayoutManager(
                    this@CoinBankingPaymentActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                layoutManager = llManager
                adapter = coinPaymentRvAdapter

                // Each item click sets a new click listener on the button, replacing the old one.
                // Tapping A and then B pays for B. Before any item is clicked, no listener is set
                // here.
                coinPaymentRvAdapter.callBackListener = object : CallBackRvClickListener {
                    override fun onItemClick(position: Int) {
                        btnConfirmPayment.apply {
                            applyEnabledStyle()
                            setOnClickListener { requestPayCoin(position) }
                        }
                    }
                }
            }

        }
    }

    /**
     * position comes from the adapter's click, so it must be a valid index into paymentItems or
     * the lookup throws. The bank code comes from that item's paymentLane, and the method is
     * always "bank".
     */
    fun requestPayCoin(position: Int) {
        val payCoinData = SuperDuperPayCoinBody(
            method = "bank",
            metaData = CoinMetaData(
                coinId = coinId,
                coinCampaignId = campaignId,
                bankCode = paymentItems[position].paymentLane.toBankCode(),
                quantity = quantity
            )
        )
        viewModel.requestPayCoinData(payCoinData)
    }

    /**
     * Handles three independent checks in order: a URL scheme result, a successful bank-app
     * return, and any cancelled result. They key on different codes, so at most one of the first
     * two runs for a given call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the exact pair 1000/1100 is read as a URL result. A null result from
        // getUrlSchemeResult skips the whole block.
        if (requestCode == 1000 && resultCode == 1100) {
            UrlSchemeUtility.getUrlSchemeResult(data)?.also {
                val url = it.url

                // A closing result finishes this screen in both the success and failure branches.
                // Otherwise success shows a dialog only when the URL contains "recharge", and any
                // other success URL does nothing here.
                if (it.isSuccess()) {
                    if (it.isClose()) {
                        AppRateLimiter.getInstance().resetTimestamps()
                        finish()
                    } else {
                        when {
                            url.contains("recharge") -> {
                                showLoadingDialog(this@CoinBankingPaymentActivity)
                                // The loading dialog stays up for 1500 ms, then it is replaced by
                                // the completion message. Confirming that message opens
                                // MainActivity with clearTop and no args.
                                runDelayed({
                                    hideLoadingDialog()
                                    showPositiveDialog(
                                        this@CoinBankingPaymentActivity,
                                        resources.getString(R.string.complete_payment_with_waiting_msg),
                                        object : AlertListener {
                                            override fun onConfirm() {
                                                AppRateLimiter.getInstance().resetTimestamps()
                                                activityOpener.run {
                                                    val transaction = ActivityHelperDelegate.newTransaction()
                                                    transaction.args = null
                                                    transaction.clearTop = true
                                                    startTransaction(transaction, MainActivity::class.java)
                                                }
                                            }
                                        }
                                    )
                                }, 1500)
                            }
                        }
                    }
                } else if (it.isFailure()) {
                    // A failure that does not close the screen waits the same 1500 ms, then shows
                    // the transaction-failed message and returns home on confirm.
                    if (it.isClose()) {
                        AppRateLimiter.getInstance().resetTimestamps()
                        finish()
                    } else {

                        showLoadingDialog(this@CoinBankingPaymentActivity)
                        runDelayed({
                            hideLoadingDialog()
                            showPositiveDialog(
                                this@CoinBankingPaymentActivity,
                                resources.getString(R.string.transaction_failed),
                                object : AlertListener {
                                    override fun onConfirm() {
                                        AppRateLimiter.getInstance().resetTimestamps()
                                        activityOpener.run {
                                            val transaction = ActivityHelperDelegate.newTransaction()
                                            transaction.args = null
                                            transaction.clearTop = true
                                            startTransaction(transaction, MainActivity::class.java)
                                        }
                                    }
                                }
                            )
                        }, 1500)
                    }
                } else {
                    // A URL that is neither success nor failure is matched top to bottom, and the
                    // first match wins. For example, a URL containing both "kbank" and "kma" takes
                    // the kbank branch.
                    when {
                        url.contains("onetime-manual-success") -> {
                            AppRateLimiter.getInstance().resetTimestamps()
                            activityOpener.run {
                                val transaction = ActivityHelperDelegate.newTransaction()
                                transaction.args = null
                                transaction.clearTop = true
                                startTransaction(transaction, MainActivity::class.java)
                            }
                        }
                        // Each bank branch follows the same rule. If the bank app is installed,
                        // the URL is opened with ACTION_VIEW under request code 999. If not, a
                        // download prompt is shown, and this screen finishes when it is dismissed.
                        url.contains("kbank") -> {
                            if (isKBankInstalled(this@CoinBankingPaymentActivity)) {

                                // Set before the launch so the later RESULT_CANCELED for request
                                // 999 shows the failure dialog instead of just finishing.
                                launchingExternalApp = true

                                val urlIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                                startActivityForResult(urlIntent, 999)
                            } else {
                                val text = resources.getString(R.string.alert_download_app_bank_payment)
                                showPositiveDialog(
                                    this@CoinBankingPaymentActivity,
                                    text,
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        // Must be checked before "scbeasy". Every URL containing "scbeasysim" also
                        // contains "scbeasy", so the reversed order would send it to the wrong app
                        // check.
                        url.contains("scbeasysim") -> {
                            if (isScbSimInstalled(this@CoinBankingPaymentActivity)) {

                                launchingExternalApp = true

                                val urlIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                                startActivityForResult(urlIntent, 999)
                            } else {
                                val text = resources.getString(R.string.alert_download_app_bank_payment)
                                showPositiveDialog(
                                    this@CoinBankingPaymentActivity,
                                    text,
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        url.contains("scbeasy") -> {
                            if (isScbInstalled(this@CoinBankingPaymentActivity)) {

                                launchingExternalApp = true

                                val urlIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                                startActivityForResult(urlIntent, 999)
                            } else {
                                val text = resources.getString(R.string.alert_download_app_bank_payment)
                                showPositiveDialog(
                                    this@CoinBankingPaymentActivity,
                                    text,
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        url.contains("kma") -> {
                            if (isBayInstalled(this@CoinBankingPaymentActivity)) {

                                launchingExternalApp = true

                                val urlIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                                startActivityForResult(urlIntent, 999)
                            } else {
                                val text = resources.getString(R.string.alert_download_app_bank_payment)
                                showPositiveDialog(
                                    this@CoinBankingPaymentActivity,
                                    text,
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        // Any URL containing "ktbnextuat" also matches here, because it contains
                        // "ktbnext".
                        url.contains("ktbnext") -> {
                            if (isKtbInstalled(this@CoinBankingPaymentActivity)) {

                                launchingExternalApp = true

                                val urlIntent =
                                    Intent(Intent.ACTION_VIEW, url.replace("ktbnextuat", "ktbnext").toUri())
                                startActivityForResult(urlIntent, 999)
                            } else {
                                val text = resources.getString(R.string.alert_download_app_bank_payment)
                                showPositiveDialog(
                                    this@CoinBankingPaymentActivity,
                                    text,
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        // Unlike the branches above, this match uses the result's own isBbl check
                        // rather than a substring test on the URL.
                        it.isBbl() -> {
                            if (isBblInstalled(this@CoinBankingPaymentActivity)) {

                                launchingExternalApp = true

                                val urlIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                                startActivityForResult(urlIntent, 999)
                            } else {
                                val text = resources.getString(R.string.alert_download_app_bank_payment)
                                showPositiveDialog(
                                    this@CoinBankingPaymentActivity,
                                    text,
                                    object : PositiveClickListener {
                                        override fun onPositiveClick() {
                                            finish()
                                        }
                                    }
                                )
                            }
                        }
                        else -> {
                            // Any URL no branch matched is handed back through UrlSchemeUtility,
                            // which sets this screen's result and finishes it.
                            AppRateLimiter.getInstance().resetTimestamps()
                            UrlSchemeUtility.setResultAndFinish(this@CoinBankingPaymentActivity, it)
                        }
                    }
                }
            }
        }

        // RESULT_OK from the bank app launched under request 999 leads, after 1500 ms of loading,
        // to the completion message and then home on confirm.
        if (resultCode == Activity.RESULT_OK && requestCode == 999) {
            showLoadingDialog(this@CoinBankingPaymentActivity)
            runDelayed({
                hideLoadingDialog()
                showPositiveDialog(
                    this@CoinBankingPaymentActivity,
                    resources.getString(R.string.complete_payment_lose_from_myshop),
                    object : AlertListener {
                        override fun onConfirm() {
                            AppRateLimiter.getInstance().resetTimestamps()
                            activityOpener.run {
                                val transaction = ActivityHelperDelegate.newTransaction()
                                transaction.args = null
                                transaction.clearTop = true
                                startTransaction(transaction, MainActivity::class.java)
                            }
                        }
                    }
                )
            }, 1500)
        }
        // Checks the result code only, so a cancelled result from any request reaches this block.
        if ((resultCode == Activity.RESULT_CANCELED)) {
            // True only after a bank launch in this screen. Clearing it first means a later
            // unrelated cancel finishes the screen instead of repeating the failure dialog.
            if (launchingExternalApp) {
                launchingExternalApp = false
                showLoadingDialog(this@CoinBankingPaymentActivity)
                runDelayed({
                    hideLoadingDialog()
                    showPositiveDialog(
                        this@CoinBankingPaymentActivity,
                        resources.getString(R.string.transaction_failed),
                        object : AlertListener {
                            override fun onConfirm() {
                                AppRateLimiter.getInstance().resetTimestamps()
                                activityOpener.run {
                                    val transaction = ActivityHelperDelegate.newTransaction()
                                    transaction.args = null
                                    transaction.clearTop = true
                                    startTransaction(transaction, MainActivity::class.java)
                                }
                            }
                        }
                    )
                }, 1500)
            } else {
                // A cancel with no bank launch pending closes this screen.
                finish()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
