/*
 * Lists the bank payment channels passed in the extras, with the confirm button disabled until a
 * row is tapped. Tapping a row enables the button and binds it to that row's position. Confirming
 * either returns the row's lane to the caller, when a pay-for marker was supplied, or asks the
 * view model to make internet banking on that lane the user's default method. The view model is
 * set in initViews and used on confirm, so initViews must come first.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.module.payment.api.request.ReplaceMethodBody
import th.com.braravia.android.common.module.payment.model.PaymentChannelItem
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityProfileBankPaymentBinding
import th.com.braravia.android.gomomobile.module.shop.module.coin.PaymentViewModel
import th.com.braravia.android.gomomobile.module.shop.module.coin.adapter.CoinPaymentRvAdapter

class ProfileBankPaymentActivity : AppRevampActivity<ActivityProfileBankPaymentBinding>() {

    companion object {
        const val DEFAULT_VALUE6 = 0
    }

    private var paymentItems: ArrayList<PaymentChannelItem> = arrayListOf()

    private lateinit var viewModel: PaymentViewModel
    lateinit var coinPaymentRvAdapter: CoinPaymentRvAdapter
    private var checkerPayFor: String = ""

    override fun createBinding(): ActivityProfileBankPaymentBinding =
        ActivityProfileBankPaymentBinding.inflate(layoutInflater)

    override fun handleIntentData(extras: Bundle) {
        super.handleIntentData(extras)

        // The !! throws if the extras lack this list, so callers must always supply it.
        paymentItems = extras.getParcelableArrayList("KEY_PAYMENT_BANKING_ITEM")!!
        // Missing key yields an empty string, which later selects the replace-default branch.
        checkerPayFor = extras.getString("KEY_CHECKER_PAY_FOR", "")
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)

        // the second argument selects which handler branch runs
        viewModel.paymentMethodConfigResult.observe(this, ProfileBankPaymentHandler(this, 0))
        viewModel.creditCardListResult.observe(this, ProfileBankPaymentHandler(this, 1))
    }

    override fun initListeners() {
        // Starts disabled and has no click listener yet, so confirming is impossible before a row
        // is picked.
        binding.btnConfirmBankPayment.applyDisabledStyle()

        binding.appToolbar.setCallBackListener(this)

        binding.rvBankingPayment.apply {
            coinPaymentRvAdapter = CoinPaymentRvAdapter(this@ProfileBankPaymentActivity,
                paymentItems)
            layoutManager = LinearLayoutManager(context)
            adapter = coinPaymentRvAdapter
        }

        coinPaymentRvAdapter.setCallBackRvClickListener(object : CallBackRvClickListener {
            // Each tap replaces the button's listener, so only the most recently tapped position
            // is confirmed.
            override fun onItemClick(clickedPosition: Int) {
                binding.btnConfirmBankPayment.apply {
                    applyEnabledStyle()
                    setOnClickListener {
                        selectPaymentChannel(this@ProfileBankPaymentActivity, clickedPosition)
                    }
                }
            }

        })
    }

    private fun selectPaymentChannel(activity: ProfileBankPaymentActivity, clickedPosition: Int) {
        // orEmpty turns a null lane into an empty string for the returned result.
        val bankCode = paymentItems[clickedPosition].paymentLane.orEmpty()

        // A non-empty marker means the caller expects a result instead of a server update.
        if (checkerPayFor.isNotEmpty()) {
            activity.apply {
                // The extra is added to this activity's own launching intent, which is then sent
                // back as the result data.
                intent.putExtra("bankCode", bankCode)
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            viewModel.requestReplaceDefaultMethodData(
                ReplaceMethodBody(
                    activity.database.getUserId(),
                    "INTERNET_BANKING",
                    paymentItems[clickedPosition].paymentLane))
        }
    }
}
