/*
 * Lets the user add a credit or debit card. Each button asks for confirmation, and the confirmed
 * choice goes to PaymentViewModel as a set-default request. The payment page URL from its result
 * opens in the app web view. viewModel is created in initViews, so initViews must run before any
 * button can reach confirmCardCheck. When that web view comes back with a URL scheme result, this
 * screen closes with RESULT_OK.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.module.payment.api.request.SetDefaultSuperDuperBody
import th.com.braravia.android.common.module.payment.api.response.ReplaceCreditCardResponse
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityProfilePaymentCreateNewCardBinding
import th.com.braravia.android.gomomobile.module.shop.module.coin.PaymentViewModel
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.network.remote.Status

/**
 * Adds a card from the payment-methods screen: the user picks credit or debit, confirms the card
 * check, and registers the card on the payment page the server answers with. Returns RESULT_OK
 * once the page reports back.
 */
class ProfilePaymentCreateNewCardActivity : AppRevampActivity<ActivityProfilePaymentCreateNewCardBinding>() {

    companion object {
        /** Request code ProfilePaymentActivity opens this screen with. */
        const val uniqueCode = 57
    }

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentViewModel

    override fun createBinding() = ActivityProfilePaymentCreateNewCardBinding.inflate(layoutInflater)

    override fun initViews() {
        viewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        // requestSetDefaultCardSuperDuperData posts the payment page into payCoinResult.
        viewModel.payCoinResult.observe(this) {
            when (it.status) {
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    (it.data as ReplaceCreditCardResponse?)?.data?.let { data ->
                        UrlSchemeUtility.openAppWebView(this, data.url.toString())
                    }
                }
                Status.ERROR -> {
                    hideLoading()
                    showDialog()
                }
            }
        }
    }

    override fun initListeners() {
        binding.appToolbar.bindBackButton(this)
        // The literal passed here, "credit" or "debit", is the whole request body sent after
        // confirmation.
        binding.btnCreditCard.setOnClickListener { confirmCardCheck("credit") }
        binding.btnDebitCard.setOnClickListener { confirmCardCheck("debit") }
    }

    private fun confirmCardCheck(paymentType: String) {
        DialogManager.showConfirmDialog(
            this,
            resources.getString(R.string.profile_payment_change_channel),
            resources.getString(R.string.profile_payment_auto_check_card),
            R.drawable.image_collection_payment,
            object : AlertListener {
                override fun onConfirm() {
                    // Only onConfirm is overridden, so closing the dialog any other way sends no
                    // request.
                    viewModel.requestSetDefaultCardSuperDuperData(SetDefaultSuperDuperBody(paymentType))
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The payment page (request 1000) answers with a URL scheme (result 1100).
        if (requestCode == 1000 && resultCode == 1100 && UrlSchemeUtility.getUrlSchemeResult(data) != null) {
            // The data returned is this screen's own launch intent, not the result the web view
            // delivered.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
