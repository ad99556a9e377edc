/*
 * Lets the user pick a payment channel from the profile area, either to set an automatic default
 * or to choose how to pay, and hands the choice back to the caller. handleIntentData reads the
 * journey and pay-for values. initViews then creates the view model and its observers, and
 * initListeners asks that view model for the payment method config. A tap on a list item goes
 * through InitRvClickListener, which either confirms a new default with the view model or returns
 * a method. Results from screens opened from here come back through onActivityResult, which
 * usually sets RESULT_OK on the activity's own intent and finishes.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.AppRateLimiter
import th.com.braravia.android.common.base.BaseSharedViewModel
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.runDelayed
import th.com.braravia.android.common.module.payment.api.request.SetDefaultSuperDuperBody
import th.com.braravia.android.common.module.payment.model.PaymentChannelItem
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityProfileChangePaymentBinding
import th.com.braravia.android.common.utils.urlscheme.UrlSchemeResult
import th.com.braravia.android.gomomobile.module.home.HomeEventObserver
import th.com.braravia.android.gomomobile.module.shop.module.coin.PaymentViewModel
import th.com.braravia.android.gomomobile.module.shop.module.coin.adapter.CoinPaymentRvAdapter
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility

class ProfileChangePaymentActivity : AppRevampActivity<ActivityProfileChangePaymentBinding>() {

    companion object {}

    lateinit var viewModel: PaymentViewModel
    lateinit var paymentAdapter: CoinPaymentRvAdapter

    /**
     * Any value other than SET_DEFAULT makes the confirm button return a chosen method to the
     * caller instead of changing the default.
     */
    var checkerJourney = "SET_DEFAULT"
    var checkerPayFor = ""

    /**
     * Stays false when the key is absent from the launch bundle.
     */
    var fromMyPackage = false

    override fun createBinding(): ActivityProfileChangePaymentBinding {
        return ActivityProfileChangePaymentBinding.inflate(layoutInflater)
    }

    /**
     * Results are returned on the activity's own launch intent, so the caller gets back its
     * original extras plus any added here, such as method and bankCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            requestCode == 1000 -> {
                if (resultCode == 1100) {
                    // If parsing gives null, nothing is done and the screen stays open.
                    UrlSchemeUtility.getUrlSchemeResult(data)?.run {
                        when {
                            // This is checked before the plain status test, so a payment-channel
                            // result never resets the rate limiter, and an unsuccessful one leaves
                            // the screen open.
                            this.isPaymentChannel() -> {
                                if (this.isSuccess()) {
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }
                            // Waits 2000 ms before asking, and the popup decides whether the
                            // screen finishes.
                            this.isRlp() -> runDelayed({ showPopupCheckSuccessRLP(this) }, 2000)
                            // The match ignores case, so SUCCESS also matches; this path finishes
                            // without setting a result.
                            this.status.equals("success", true) -> {
                                AppRateLimiter.getInstance().run {
                                    resetTimestamps()
                                }
                                finish()
                            }
                            else -> {
                                UrlSchemeUtility.setResultAndFinish(this@ProfileChangePaymentActivity, this)
                            }
                        }
                    }
                }
            }

            requestCode == 45 -> {
                if (resultCode == Activity.RESULT_OK) {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            // Result of the bank screen that the click listener's fallback branch opens with this
            // code.
            requestCode == 8888 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A missing extra gives an empty bank code, yet the method is still reported
                    // as bank.
                    val bankCode = data?.getStringExtra("bankCode").orEmpty()
                    intent.putExtra("method", "bank")
                    intent.putExtra("bankCode", bankCode)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        // Missing keys fall back to the field defaults, so the journey is never null.
        checkerJourney = bundle.getString("KEY_CHECKER_JOURNEY") ?: "SET_DEFAULT"
        checkerPayFor = bundle.getString("KEY_CHECKER_PAY_FOR") ?: ""
        fromMyPackage = bundle.getBoolean("KEY_FROM_MY_PACKAGE")
    }

    override fun initViews() {
        // Must be assigned here before initListeners runs, since that method calls into the view
        // model and would throw on the uninitialised lateinit.
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        viewModel.run {
            buyPackageResult.observe(this@ProfileChangePaymentActivity, Observer(ProfileChangePaymentObserver(0, this@ProfileChangePaymentActivity)))
            payCoinResult.observe(this@ProfileChangePaymentActivity, Observer(ProfileChangePaymentObserver(1, this@ProfileChangePaymentActivity)))
            creditCardListResult.observe(this@ProfileChangePaymentActivity, Observer(ProfileChangePaymentObserver(2, this@ProfileChangePaymentActivity)))
        }
    }

    override fun initListeners() {
        binding.appToolbar.setupWithActivity(this)
        viewModel.requestPaymentMethodConfigData("", "1")
    }

    override fun onStart() {
        super.onStart()
        // Registers backHandler with this activity as lifecycle owner each time the screen starts.
        BaseSharedViewModel.observe(this, backHandler)
    }

    val backHandler = HomeEventObserver(1, this)
    /**
     * Passed to the bank screen by both internet banking routes; whatever the list holds at tap
     * time is what that screen receives.
     */
    val paymentBankingItems = ArrayList<PaymentChannelItem>()

    /**
     * After the Rabbit LINE Pay page returns, tells the user whether RLP became the automatic
     * payment: on success the confirm closes this screen with RESULT_OK, otherwise the error
     * dialog is shown and the screen stays open.
     */
    private fun showPopupCheckSuccessRLP(result: UrlSchemeResult) {
        if (result.isSuccess()) {
            DialogManager.showDialog(this, resources.getString(R.string.profile_payment_change_channel),
                resources.getString(R.string.profile_payment_auto_check_rlp),
                R.drawable.image_collection_payment,
                object : AlertListener {
                    override fun onConfirm() {
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                })
        } else {
            showDialog()
        }
    }

    /**
     * Only the confirm callback sends the set-default request for the given type (rlp, debit or
     * credit); this listener sends nothing otherwise.
     */
    fun showConfirmCheckCard(paymentType: String, message: String) {
        DialogManager.showConfirmDialog(this, resources.getString(R.string.profile_payment_change_channel),
            message,
            R.drawable.image_collection_payment,
            object : AlertListener {
                override fun onConfirm() {
                    viewModel.requestSetDefaultCardSuperDuperData(SetDefaultSuperDuperBody(paymentType))
                }
            })
    }

    /**
     * Chooses the list by journey: defaultItems when setting a default, paymentItems otherwise, so
     * the tapped position must be valid in that list.
     */
    class InitRvClickListener(
        val activity: ProfileChangePaymentActivity,
        val defaultItems: ArrayList<PaymentChannelItem>,
        val paymentItems: ArrayList<PaymentChannelItem>
    ) : CallBackRvClickListener {
        override fun onItemClick(position: Int) {
            // Every tap replaces the button's click listener, so the last tapped position decides
            // what confirm does; for example, tapping 0 and then 2 acts on position 2.
            activity.binding.btnConfirmPayment.apply {
                applyEnabledStyle()
                setOnClickListener {
                    with(activity) {

                        if (checkerJourney == "SET_DEFAULT") {
                            // Lanes not listed here do nothing, and the return below keeps the pay
                            // branch from also running.
                            when (defaultItems[position].paymentLane) {
                                "RLP" -> {
                                    showConfirmCheckCard("rlp", this@apply.resources.getString(R.string.profile_payment_auto_check_rlp))
                                }

                                "DEBIT_CARD" -> {
                                    showConfirmCheckCard("debit", resources.getString(R.string.profile_payment_auto_check_card))
                                }

                                "CREDIT_CARD" -> {
                                    showConfirmCheckCard("credit", resources.getString(R.string.profile_payment_auto_check_card))
                                }

                                "INTERNET_BANKING" -> {
                                    val bundle = Bundle()
                                    bundle.putParcelableArrayList("KEY_PAYMENT_BANKING_ITEM", paymentBankingItems)
                                    bundle.putString("KEY_CHECKER_JOURNEY", "PAY")
                                    bundle.putString("KEY_CHECKER_PAY_FOR", checkerPayFor)
                                    // Opened without a request code and with journey PAY, so no
                                    // result for it comes back through onActivityResult.
                                    openActivity(ProfileBankPaymentActivity::class.java, bundle = bundle)
                                }
                            }
                            return@setOnClickListener
                        }


                        // Example: if paymentItems[2].paymentLane is DEBIT_CARD, confirming after
                        // tapping 2 returns method debit and closes the screen.
                        when (paymentItems[position].paymentLane) {
                            "CREDIT_CARD" -> {
                                intent.putExtra("method", "credit")
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                            "DEBIT_CARD" -> {
                                intent.putExtra("method", "debit")
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                            "RLP" -> {
                                intent.putExtra("method", "rlp")
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                            else -> {
                                // Any other lane, including internet banking, opens the bank
                                // screen with code 8888 so the chosen bank code can be returned.
                                val bundle = Bundle()
                                bundle.putParcelableArrayList("KEY_PAYMENT_BANKING_ITEM", paymentBankingItems)
                                bundle.putString("KEY_CHECKER_PAY_FOR", checkerPayFor)
                                openActivity(ProfileBankPaymentActivity::class.java, 8888, bundle)
                            }
                        }


                    }

                }
            }
        }
    }
}
