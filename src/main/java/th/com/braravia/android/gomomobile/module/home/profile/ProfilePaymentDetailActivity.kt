/*
 * Shows one saved payment method and lets the user rename it, make it the default or delete it.
 * handleIntentData fills the fields from intent extras, and initViews renders them and wires the
 * buttons to the companion functions. initData attaches observers that close the screen with a
 * result on success or show an error. The companion functions and the separate AlertListener
 * classes reach the PaymentViewModel through the public viewModel field, so it must be assigned
 * before any button is pressed. Save and delete may first show a confirm dialog whose listener
 * sends the request only when the user agrees.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import java.util.Locale
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.hideLoading
import th.com.braravia.android.common.dialog.showAlertDialog
import th.com.braravia.android.common.dialog.showLoading
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.payment.api.request.SetDefaultCardBody
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.module.payment.operator.PaymentCreator
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityProfilePaymentDetailBinding
import th.com.braravia.android.gomomobile.module.shop.module.coin.PaymentViewModel
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class ProfilePaymentDetailActivity :
    AppRevampActivity<ActivityProfilePaymentDetailBinding>() {

    /**
     * Card shown on screen; if the intent carries no card it stays null, and initViews then sets
     * up only the toolbar.
     */
    private var cardData: CreditCardData? = null
    /**
     * Coin balance text, shown as is in tvCoinBalance; getString replaces the empty default with
     * null when the extra is missing.
     */
    private var myCoin: String? = ""
    /**
     * When true, a change of default asks for recurring-payment confirmation instead of the plain
     * channel-change dialog.
     */
    private var fromMyPackage = false

    /**
     * Assigned in initData and read by the companion functions and dialog listeners; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PaymentViewModel

    override fun createBinding() = ActivityProfilePaymentDetailBinding.inflate(layoutInflater)

    /**
     * Reads the card, the coin balance and the origin flag from fixed extra keys; a missing
     * boolean becomes false.
     */
    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        cardData = bundle.getParcelable("KEY_CARD_DATA")
        myCoin = bundle.getString("KEY_MY_COIN")
        fromMyPackage = bundle.getBoolean("KEY_FROM_MY_PACKAGE")
    }

    override fun initViews() {
        binding.appToolbar.setupWithActivity(this)
        val cardTitle = binding.tvCardTitle
        val edtExpireYear = binding.edtExpireYear
        val cardNumber = binding.tvCardNumber
        val iconDefault = binding.iconDefaultCard

        cardData?.let {
            // Number and expiry fields are shown only for credit and debit cards.
            if (it.method == "CREDIT_CARD" || it.method == "DEBIT_CARD") {
                binding.containerInfoCard.setVisible()
                binding.linearExpiredDate.setVisible()
                val removeDigis = it.cardNumber ?: ""
                // Keeps the last four digits, e.g. 4111111111111111 gives 1111; a null number or
                // one shorter than four digits becomes XXXX.
                val filterCardNumber = if (removeDigis.length >= 4) {
                    removeDigis.substring(removeDigis.length - 4, removeDigis.length)
                } else {
                    "XXXX"
                }
                // The edit field gets twelve X characters plus those four digits, while
                // tvCardNumber below gets the stored number unchanged before formatting.
                binding.edtCardNumber.setText(PaymentCreator.formatMaskedCardNumber("XXXXXXXXXXXX$filterCardNumber"))

                cardNumber.setVisible()
                cardNumber.text = PaymentCreator.formatMaskedCardNumber(it.cardNumber ?: "")

                val mCardExpire = it.cardExpire
                if (mCardExpire != null) {
                    // Expiry must contain a slash with a numeric month before it: without a slash,
                    // substring gets index -1 and throws, and a non-numeric month makes toInt
                    // throw.
                    val slash = mCardExpire.indexOf("/")
                    val cardMonth = mCardExpire.substring(0, slash)
                    val cardYear = mCardExpire.substring(mCardExpire.indexOf("/") + 1, mCardExpire.length)

                    // Example: 07/25 gives month 7, shown as the localised July string, and year
                    // 25; months outside 1 to 12 show NONE.
                    val monthResult = when (cardMonth.toInt()) {
                        1 -> resources.getString(R.string.text_payment_month_jan)
                        2 -> resources.getString(R.string.text_payment_month_feb)
                        3 -> resources.getString(R.string.text_payment_month_mar)
                        4 -> resources.getString(R.string.text_payment_month_apr)
                        5 -> resources.getString(R.string.text_payment_month_may)
                        6 -> resources.getString(R.string.text_payment_month_jun)
                        7 -> resources.getString(R.string.text_payment_month_jul)
                        8 -> resources.getString(R.string.text_payment_month_aug)
                        9 -> resources.getString(R.string.text_payment_month_sep)
                        10 -> resources.getString(R.string.text_payment_month_oct)
                        11 -> resources.getString(R.string.text_payment_month_nov)
                        12 -> resources.getString(R.string.text_payment_month_dec)
                        else -> {
                            "NONE"
                        }
                    }
                    binding.edtExpireMonth.setText(monthResult)
                    // Thai users see the expiry year in the Buddhist calendar
                    if (AppLanguage.instance.currentLanguageCode == "th") {
                        // Example: years "25" and "2025" both become 2568; an empty year
                        // shows 543.
                        val yearResult = (if (cardYear == "") 0 else if (cardYear.length == 2) cardYear.toInt() + 2000 else cardYear.toInt()) + 543
                        edtExpireYear.setText(yearResult.toString())
                    } else {
                        // Other languages show the year text exactly as stored.
                        edtExpireYear.setText(cardYear)
                    }
                }
            }

            val containerCoin = binding.containerBalanceCoin
            // The coin balance block appears only for the COIN method, whatever myCoin holds.
            if (it.method == "COIN") {
                containerCoin.setVisible()
            } else {
                containerCoin.setGone()
            }

            binding.tvCoinBalance.text = myCoin

            val softData = it.isDefault
            val switchDefault = binding.switchDefaultCard
            // isDefault must be non-null here, since the !! assertion throws otherwise.
            switchDefault.setChecked(softData!!)

            // The selected state marks the card container as the default one.
            binding.containerCard.isSelected = it.isDefault!!

            // The badge image is chosen by language; its visibility follows isDefault below.
            if (AppLanguage.instance.currentLanguageCode == "th") {
                iconDefault.setImageResource(R.drawable.icon_default_card_th)
            } else {
                iconDefault.setImageResource(R.drawable.icon_default_card_en)
            }

            if (it.isDefault == true) {
                iconDefault.setVisible()
            } else {
                iconDefault.setGone()
            }

            // A null or empty card name falls back to the label for cardType, with an empty type
            // when cardType is null.
            if (it.cardName.isNullOrEmpty()) {
                cardTitle.text =
                    PaymentCreator.getPaymentLabel(this, it.cardType ?: "")
            } else {
                cardTitle.text = it.cardName
            }

            binding.tvCardType.text = PaymentCreator
                .getPaymentLabelUpperCase(this, it.method.toString())

            binding.imageFlagCard.setImageResource(
                PaymentCreator
                    .getPaymentIconRes(it.cardType.toString())
            )

            // The name field starts from the stored name; its text is what the set-default
            // requests send.
            binding.edtCardName.setText(it.cardName)

            // Inside let, this is still the activity, so the captured card and the activity go
            // straight to confirmDeleteCard.
            binding.btnDelete.setOnClickListener { _ ->
                confirmDeleteCard(it, this)
            }

            // Inside run, this is the button, so the activity has to be named explicitly.
            binding.btnSave.run {
                setOnClickListener { _ ->
                    setDefaultCard(it, binding, this@ProfilePaymentDetailActivity)
                }
            }
        }
    }

    override fun initData() {
        // The provider scopes the view model to this activity, so a rotation keeps the same
        // instance and its observed results.
        val model = ViewModelProvider(this)[PaymentViewModel::class.java]

        // Set-default outcomes are observed on paymentGatewayLogResult.
        model.paymentGatewayLogResult.observe(
            this,
            Observer(observerResultSetDefaultCard())
        )

        // Delete outcomes are observed on packageDiscountResult.
        model.packageDiscountResult.observe(
            this,
            Observer(observerResultDeleteCard())
        )

        viewModel = model
    }

    /**
     * LOADING shows the spinner. ERROR hides it and shows the message in an alert while the screen
     * stays open. SUCCESS returns RESULT_OK and closes the screen without hiding the spinner.
     */
    private fun observerResultSetDefaultCard(): (Resource<*>) -> Unit = { it: Resource<*> ->
        when (it.status) {
            Status.SUCCESS -> {
                // isConfig tells the card list screen that a change was saved.
                setResult(RESULT_OK, intent.putExtra("isConfig", true))
                finish()
            }
            Status.ERROR -> {
                hideLoading()
                showAlertDialog(
                    R.drawable.image_dialog_failed,
                    getString(R.string.dialog_oops),
                    it.message.toString(), null
                )
            }
            Status.LOADING -> {
                showLoading()
            }
        }
    }

    /**
     * Handles delete results exactly as the set-default observer handles its results.
     */
    private fun observerResultDeleteCard(): (Resource<*>) -> Unit = { it: Resource<*> ->
        when (it.status) {
            Status.SUCCESS -> {
                // isConfig tells the card list screen that a change was saved.
                setResult(RESULT_OK, intent.putExtra("isConfig", true))
                finish()
            }
            Status.ERROR -> {
                hideLoading()
                showAlertDialog(
                    R.drawable.image_dialog_failed,
                    getString(R.string.dialog_oops),
                    it.message.toString(), null
                )
            }
            Status.LOADING -> {
                showLoading()
            }
        }
    }

    companion object {
        /**
         * Decides what pressing save does by comparing the stored isDefault with the switch.
         * Turning off the current default is refused, and a change in default state goes through a
         * confirm dialog. Anything else, such as a new name alone, is sent at once.
         */
        fun setDefaultCard(
            serverSoftData: CreditCardData,
            binding: ActivityProfilePaymentDetailBinding,
            activity: ProfilePaymentDetailActivity
        ) {
            val database = activity.database

            var message = activity.resources.getString(
                R.string.profile_payment_confirm_change_channel_describe
            )
            // The internet-banking wording is used only by the channel-change dialog below.
            if (serverSoftData.method == "INTERNET_BANKING") {
                message = activity.resources.getString(
                    R.string.profile_payment_confirm_change_channel_bank_describe
                )
            }

            val switchDefaultCard = binding.switchDefaultCard
            // Example: a default card with the switch turned off lands here; the alert's listener
            // turns the switch back on, so the default cannot be cleared this way.
            if (serverSoftData.isDefault == true && !switchDefaultCard.isChecked()) {
                DialogManager.showAlertDialog(
                    activity,
                    title = activity.resources.getString(
                        R.string.text_cannot_change_error_correction
                    ),
                    message = activity.resources.getString(
                        R.string.text_cannot_change_default_card
                    ),
                    icon = R.drawable.image_dialog_failed,
                    alertListener = SwitchOnAlertListener(binding)
                )
            } else if (serverSoftData.isDefault != switchDefaultCard.isChecked()) {

                // Reached when the switch differs from isDefault, which includes a null isDefault
                // with the switch off. Thai shows the recurring date in 24-hour time with a
                // suffix; other languages use 12-hour time with a marker, e.g. 14:30 versus
                // 2:30PM. Without a stored date, the text holds the word null.
                val softData = if (AppLanguage.instance.currentLanguageCode == "th") {
                    database.getRecurringDate()?.formatDate(
                        "dd/MM/yyyy | HH:mm",
                        Locale(AppLanguage.instance.currentLanguageCode)
                    ) + " น."
                } else {
                    "${
                        database.getRecurringDate()?.formatDate(
                            "dd/MM/yyyy | h:mma",
                            Locale(AppLanguage.instance.currentLanguageCode)
                        )
                    }"
                }
                // When the screen was opened from the package flow, the user confirms automatic
                // recurring payment with the formatted date as the sub-message; otherwise a
                // channel-change dialog is shown.
                if (activity.fromMyPackage) {
                    DialogManager.showRecurringConfirmDialog(
                        activity,
                        title = activity.resources.getString(R.string.text_main_payment_confirm_auto_recurring),
                        message = activity.resources.getString(R.string.text_main_payment_message_confirm_auto_recurring),
                        icon = R.drawable.image_collection_payment,
                        positionButtonMessage = activity.resources.getString(R.string.text_back),
                        alertListener = SetDefaultRecurringListener(
                            serverSoftData,
                            binding,
                            activity
                        ),
                        subMessage = softData
                    )
                } else {
                    DialogManager.showConfirmDialog(
                        activity,
                        title = activity.resources.getString(R.string.profile_payment_confirm_change_channel),
                        message = message,
                        icon = R.drawable.image_popup_confirm_card,
                        alertListener = SetDefaultChannelListener(
                            serverSoftData,
                            binding,
                            activity
                        )
                    )
                }
            } else {
                // The default state matches what is stored, so no confirmation is needed: the
                // request carries the card id, the switch state and the current name.
                activity.viewModel.requestSetDefaultCardData(
                    SetDefaultCardBody(
                        serverSoftData.id,
                        "0",
                        switchDefaultCard.isChecked(),
                        binding.edtCardName.textNoFormat.toString()
                    )
                )
            }
        }

        /**
         * A default card is deleted at once with no dialog; any other card first needs the user to
         * confirm in a dialog whose listener sends the same delete request.
         */
        fun confirmDeleteCard(
            data: CreditCardData,
            activity: ProfilePaymentDetailActivity
        ) {
            if (data.isDefault == true) {
                activity.viewModel.requestDeleteCreditCardData(data.id.toString())
            } else {
                DialogManager.showConfirmDialog(
                    activity,
                    title = activity.resources.getString(R.string.dialog_are_you_sure),
                    message = activity.resources.getString(R.string.alert_confirm_delete_card),
                    icon = R.drawable.image_dialog_succeed,
                    positionButtonMessage = activity.resources.getString(R.string.back),
                    alertListener = DeleteCardConfirmListener(
                        data,
                        activity
                    )
                )
            }
        }
    }
}
