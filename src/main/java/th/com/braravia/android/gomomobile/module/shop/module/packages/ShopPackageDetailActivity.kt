/*
 * Shows one shop package, lets the user take crystals off its price and buys it with a saved
 * payment channel. The intent extras give the package and where it was opened from. initViews ties
 * each ViewModel and database stream to a PackageDetailObserver kind, and initListeners then sends
 * the buy-config, channel and favourites requests whose answers arrive there. The page stays
 * hidden until setupViews runs, and the buy button stays disabled until updateBuyButton runs; a
 * buy tap passes through a confirm dialog and then reaches handleSelectedPayment. submitPayment
 * sends one payment body built from the activity's fields, and card and web payments come back
 * through onActivityResult.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import app.clicks.ClickDispatcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.ActionClickListener
import kotlin.jvm.internal.Ref
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.orZero
import th.com.braravia.android.common.extension.toBankCode
import th.com.braravia.android.common.extension.toPaymentMethod
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData
import th.com.braravia.android.common.module.payment.api.request.ConfigBuyPackageBody
import th.com.braravia.android.common.module.payment.api.request.MetaDataBody
import th.com.braravia.android.common.module.payment.api.request.SuperDuperPayPaymentBody
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.module.profile.model.request.FavoriteConfigBody
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.common.widget.GradientTextView
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityPackageDetailBinding
import th.com.braravia.android.gomomobile.module.home.profile.CvvActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.shop.ShopViewModel
import th.com.braravia.android.gomomobile.module.shop.module.coin.PaymentViewModel
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageDetailPaymentAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageDiscountAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.model.CrystalDiscountModel
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility

/**
 * Detail and checkout of a package from the shop (package lists, PAYG, purchase history): shows the
 * package, takes an optional crystal discount and buys it with the chosen payment channel.
 * PackageDetailObserver handles the results, by kind: 0 package list (from history), 1 buy config,
 * 2 payment, 3 purchase, 4 saved channels, 5 gateway status, 6 favourites, 7 wallet.
 */
class ShopPackageDetailActivity : AppRevampActivity<ActivityPackageDetailBinding>() {

    lateinit var paymentViewModel: PaymentViewModel
    lateinit var profileViewModel: ProfileViewModel
    lateinit var shopViewModel: ShopViewModel

    /**
     * Stays null when the intent has no parcel under KEY_PACKAGE_ID_DATA. setupViews and
     * showTermsDialog then return at once, and a payment sends an empty package id.
     */
    var packageData: PackageIdData? = null
    var packageType = 0
    var campaignId = ""
    /**
     * isFromHistory makes initListeners ask for the buy config with packageHistoryId instead of
     * the id in packageData.
     */
    var isFromMyPackage = false
    var isFromHistory = false
    var packageHistoryId = ""

    /**
     * Saved channels shared by the list adapter and the buy button; while it is empty,
     * updateBuyButton keeps the button disabled whatever position it is given.
     */
    val creditCards = arrayListOf<CreditCardData>()
    var paymentChannelAdapter: PackageDetailPaymentAdapter? = null
    lateinit var packageDiscountAdapter: PackageDiscountAdapter

    /** Crystals taken off the price. */
    var discountAmount = 0
    /**
     * Compared in handleSelectedPayment: crystalBalance against discountAmount, coinBalance
     * against the discounted total.
     */
    var coinBalance = 0.0
    var crystalBalance = 0.0

    /** statusId of the buy config: 1 means the purchase changes the main package. */
    var paymentType = 0
    /**
     * The order whose gateway status is requested when the web payment page answers; it is sent as
     * it stands, empty or not.
     */
    var orderId = ""
    val purchaseSuccessData = MutableLiveData<Boolean>()

    // The popup the buy config asks to show before buying
    var useCustomDialog = false
    /**
     * When false, the config popup's action goes to SetupFinishListener instead of a buy listener
     * (see confirmBuyNowWithPopup).
     */
    var showConfirmButton = true
    var isDismissable = true
    var dialogIconRes = R.drawable.icon_alert_yellow
    var dialogTitle = ""
    var dialogMessage = ""
    var dialogButtonText = ""

    override fun createBinding() = ActivityPackageDetailBinding.inflate(layoutInflater)

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        // A missing extra falls back to 0, false or an empty string, and a missing parcel leaves
        // packageData null.
        packageType = bundle.getInt(KEY_PACKAGE_TYPE)
        packageData = bundle.getParcelable(KEY_PACKAGE_ID_DATA)
        campaignId = bundle.getString(KEY_CAMPAIGN_ID).orEmpty()
        isFromMyPackage = bundle.getBoolean(KEY_IS_FROM_MY_PACKAGE)
        isFromHistory = bundle.getBoolean(KEY_IS_FROM_HISTORY)
        packageHistoryId = bundle.getString(KEY_PACKAGE_HISTORY_ID).orEmpty()
    }

    override fun initViews() {
        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        shopViewModel = ViewModelProvider(this)[ShopViewModel::class.java]

        // The number given to each PackageDetailObserver picks its handling branch, so swapping
        // two numbers would send one source's result through another source's handling.
        shopViewModel.packageList.observe(this, PackageDetailObserver(0, this))
        // Each request publishes on the field its PaymentViewModel action writes (see LoadCreditCardList etc.).
        paymentViewModel.replaceDefaultMethodResult.observe(this, PackageDetailObserver(1, this))
        paymentViewModel.creditCardListResult.observe(this, PackageDetailObserver(2, this))
        paymentViewModel.buyPackageResult.observe(this, PackageDetailObserver(3, this))
        paymentViewModel.configBuyPackageResult.observe(this, PackageDetailObserver(4, this))
        paymentViewModel.setRecurringResult.observe(this, PackageDetailObserver(5, this))
        shopViewModel.favouriteData.observe(this, PackageDetailObserver(6, this))
        RevampDatabase.getDatabase(this).revampDao().loadWallet().observe(this, PackageDetailObserver(7, this))
    }

    override fun initListeners() {
        binding.appToolbar.bindBackButton(this)
        // Kept hidden until setupViews has a package, and the buy button stays disabled until
        // updateBuyButton finds saved channels.
        binding.nestedScollView.setGone()
        binding.btnBuyNow.applyDisabledStyle()
        // The package of a history entry is found from the package list once the config is in.
        val packageId = if (isFromHistory) packageHistoryId else packageData?.packageId.orEmpty()
        paymentViewModel.requestConfigBuyPackageData(ConfigBuyPackageBody(PAY_FOR_PACKAGE, packageId))
        paymentViewModel.requestCreditCardListData("", "1")
        // The favourites tell whether this package is in them already (the button is then off).
        shopViewModel.requestFavouriteLData(FavoriteConfigBody())
        // Adds the current package to the favourites with FAVOURITE_TYPE_PACKAGE; without
        // packageData the id sent is empty.
        binding.c.setOnClickListener {
            shopViewModel.requestFavouriteLData(
                FavoriteConfigBody(packageData?.packageId.orEmpty(), FAVOURITE_TYPE_PACKAGE, "add")
            )
        }
    }

    /**
     * Fills the screen from packageData; called again whenever the package or the config arrives.
     */
    fun setupViews() {
        val data = packageData ?: return
        binding.tvPackageHeader.text = data.displayName?.localize().orEmpty()
        binding.dayNumber.text = data.duration?.toString().orEmpty()

        // Each call builds a fresh list of four amounts with none selected, plus a new adapter, so
        // an earlier pick is no longer marked; DiscountRvClickListener gets the same list instance
        // the adapter draws.
        val crystalList = arrayListOf(
            CrystalDiscountModel(crystalNumber = 50, isSelected = false),
            CrystalDiscountModel(crystalNumber = 100, isSelected = false),
            CrystalDiscountModel(crystalNumber = 500, isSelected = false),
            CrystalDiscountModel(crystalNumber = 1000, isSelected = false)
        )
        packageDiscountAdapter = PackageDiscountAdapter(this, crystalList, REQUEST_DISCOUNT)
        packageDiscountAdapter.clickListener = DiscountRvClickListener(this, crystalList)
        binding.rvDiscount.apply {
            adapter = packageDiscountAdapter
            // A grid with a span count of 1 lays the amounts out in a single column.
            layoutManager = GridLayoutManager(this@ShopPackageDetailActivity, 1)
        }
        binding.containerSeeMoreCondition.setOnClickListener(ActionClickListener(24, this, binding.imageNetFlagFrequency))
        // Opens ProfilePaymentActivity (request 98); the channels are reloaded when it returns.
        binding.tvChangePaymentChannel.setOnClickListener(ClickDispatcher(21, this))
        // The prices are written before the page is made visible, so it never shows without them.
        updateTotalPrice()
        binding.nestedScollView.setVisible()
    }

    /**
     * The price less the crystal discount, never below 0.
     */
    fun updateTotalPrice() {
        val price = packageData?.price.orZero()
        // The discount can exceed the price, hence the floor at 0. For example, price 299 with 100
        // crystals gives 199, and with 500 crystals gives 0.
        val total = (price - discountAmount).coerceAtLeast(0)
        binding.tvPricePackage.text = price.toString()
        binding.tvSummaryPrice.text = total.toString()
    }

    /**
     * The saved channels as a list; a tap picks the channel the buy button pays with.
     */
    fun setPaymentRv() {
        binding.containerPayment.setVisible()
        // The coin balance is shown as a whole number with its fraction dropped, so 150.9 shows as
        // "150".
        val adapter = PackageDetailPaymentAdapter(this, creditCards, coinBalance.toInt().toString())
        adapter.clickListener = PaymentRvClickListener(this)
        paymentChannelAdapter = adapter
        binding.rvPaymentChannel.apply {
            layoutManager = LinearLayoutManager(this@ShopPackageDetailActivity)
            this.adapter = adapter
        }
    }

    /**
     * position is the channel in creditCards, or -1 for the default one. The buy button asks for
     * confirmation first: through the config's popup when it has one, else the payment confirm.
     */
    fun updateBuyButton(position: Int) {
        val button = binding.btnBuyNow
        // The dialog mode (0 with the config popup, 1 without) is fixed into the listener when it
        // is built. useCustomDialog must therefore be set before this call, and a later change
        // only takes effect after another updateBuyButton.
        if (creditCards.isEmpty()) {
            button.applyDisabledStyle()
            return
        }
        button.applyEnabledStyle()
        button.setOnClickListener(
            ShopPackageButtonClickListener(this, button, position, if (useCustomDialog) 0 else 1)
        )
    }

    /**
     * Pays for the package with the given channel: coin from the balance, a card after its CVV,
     * RLP at once, any other channel through its bank.
     */
    fun handleSelectedPayment(card: CreditCardData) {
        // Same total as updateTotalPrice shows; it is compared only with the coin balance.
        val total = (packageData?.price.orZero() - discountAmount).coerceAtLeast(0)
        // The crystal check comes before any channel is looked at: discount 500 with a crystal
        // balance of 300 shows the dialog and pays nothing, whatever the channel is.
        if (discountAmount > crystalBalance) {
            DialogManager.showConfirm(this, getString(R.string.text_not_enough_crystal), HandlerSelectedPaymentAlert2(this))
            return
        }
        // Methods match these exact upper-case strings only. Any other method, null included,
        // takes the bank path, and its bank code is derived from cardType.
        when (card.method) {
            "RLP" -> submitPayment(this, method = "rlp")
            "CREDIT_CARD", "DEBIT_CARD" -> openActivity(CvvActivity::class.java, REQUEST_CVV, Bundle().apply {
                // CvvActivity answers under REQUEST_CVV with "method", "cardRef" and "cvv" extras,
                // which onActivityResult passes on to submitPayment.
                putString("KEY_CARD_NUMBER", card.cardNumber.orEmpty())
                putString("KEY_METHOD_PAYMENT", card.method.orEmpty().toPaymentMethod())
                putString("KEY_CARD_REFERENCE", card.cardReferenceId.orEmpty())
                putString("KEY_CARD_TYPE", card.cardType.orEmpty())
            })
            "COIN" -> if (coinBalance >= total) {
                // For example, with a total of 199, a coin balance of 199 pays and a coin balance
                // of 150 shows the not-enough-coin dialog.
                submitPayment(this, method = "coin")
            } else {
                DialogManager.showConfirm(this, getString(R.string.text_not_enough_coin), HandlerSelectedPaymentAlert1(this))
            }
            else -> submitPayment(this, method = "bank", bankCode = card.cardType.orEmpty().toBankCode())
        }
    }

    /**
     * The thank-you dialog of a finished purchase; its OK returns RESULT_OK (with "paySuccess") to
     * the list. height is extra space in dp above the message.
     */
    fun showPurchaseSuccessDialog(packageName: String, message: String, title: String, expire: String = "", height: Int = 0) {
        // setCancelable(false) stops back presses and outside taps from closing the dialog, and
        // noAutoDismiss stops button taps from closing it on their own, so closing is left to the
        // OK listener.
        val dialog = MaterialDialog(this).noAutoDismiss().apply {
            cornerRadius(resources.getDimension(R.dimen.default_padding_margin))
            customView(R.layout.dialog_buy_package_success)
            setCancelable(false)
        }
        dialog.run {
            findViewById<LinearLayoutCompat>(R.id.containerOntopRecurring).setGone()
            findViewById<GradientTextView>(R.id.tvTitleBuySuccess).text = title
            findViewById<AppCompatTextView>(R.id.tvHolderMessage).apply {
                text = message
                // height is turned from dp into pixels for the top padding: 8 dp at density 2.75
                // gives 22 px, and 0 keeps no extra space.
                setPadding(paddingLeft, (height * resources.displayMetrics.density).toInt(), paddingRight, paddingBottom)
            }
            findViewById<AppCompatTextView>(R.id.tvNetShowSpeed).text = packageName
            findViewById<AppCompatTextView>(R.id.tvEndDate).text = expire
            findViewById<AppCompatImageView>(R.id.imageSuccessPackage).setImageResource(R.drawable.image_pay_pack_success)
            findViewById<AppButton>(R.id.btnOk).setOnClickListener(ActionClickListener(23, this, this@ShopPackageDetailActivity))
            show()
        }
    }

    /**
     * Uses the default height of 0; the package name is empty when packageData is missing.
     */
    fun showPurchaseSuccess(endDate: String) {
        showPurchaseSuccessDialog(
            packageName = packageData?.displayName?.localize().orEmpty(),
            message = getString(R.string.text_you_have_got),
            title = getString(R.string.text_package_item_thank_you_for_buy),
            expire = endDate
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Reloads the channels so that a channel added or changed on that screen reaches the
            // list; other result codes leave the list as it was.
            REQUEST_CHANGE_PAYMENT -> if (resultCode == Activity.RESULT_OK) {
                paymentViewModel.requestCreditCardListData("", "1")
            }
            REQUEST_CVV -> if (resultCode == Activity.RESULT_OK) {
                // A missing extra becomes an empty string, and submitPayment lowercases the method
                // whatever case it arrives in.
                submitPayment(
                    this,
                    method = data?.getStringExtra("method").orEmpty(),
                    cardRef = data?.getStringExtra("cardRef").orEmpty(),
                    cvv = data?.getStringExtra("cvv").orEmpty()
                )
            }
            // The payment page answers with a URL scheme; the order's status is then asked for.
            REQUEST_WEB_PAYMENT -> if (resultCode == 1100 && UrlSchemeUtility.getUrlSchemeResult(data) != null) {
                // Only result code 1100 with a readable URL scheme triggers the status request;
                // anything else leaves the order unchecked.
                paymentViewModel.requestFetchPaymentGateWayLogManager(orderId)
            }
        }
    }

    companion object {
        const val KEY_PACKAGE_TYPE = "KEY_PACKAGE_TYPE"
        const val KEY_PACKAGE_ID_DATA = "KEY_PACKAGE_ID_DATA"
        const val KEY_CAMPAIGN_ID = "KEY_CAMPAIGN_ID"
        const val KEY_IS_FROM_MY_PACKAGE = "KEY_IS_FROM_MY_PACKAGE"
        const val KEY_IS_FROM_HISTORY = "KEY_IS_FROM_HISTORY"
        const val KEY_PACKAGE_HISTORY_ID = "KEY_PACKAGE_HISTORY_ID"

        const val PAY_FOR_PACKAGE = "package"
        /** itemType of packages in the favourites (the shop's package tab filters on 0). */
        const val FAVOURITE_TYPE_PACKAGE = "0"
        /**
         * onActivityResult tells results apart only by these request codes, so each code must stay
         * distinct from the others. REQUEST_WEB_PAYMENT additionally needs result code 1100.
         */
        const val REQUEST_DISCOUNT = 200
        const val REQUEST_CVV = 555
        const val REQUEST_CHANGE_PAYMENT = 98
        const val REQUEST_WEB_PAYMENT = 1000

        fun submitPayment(
            activity: ShopPackageDetailActivity,
            method: String,
            bankCode: String = "",
            cardRef: String = "",
            cvv: String = ""
        ) {
            // Both order fields come from paymentType: 1 sends isChangeMain true with
            // statusBuyPackage 1, while 2 sends false with 2. Fields the caller does not give go
            // out as empty strings.
            activity.paymentViewModel.requestPaymentSuperDuperPayData(
                SuperDuperPayPaymentBody(
                    payFor = PAY_FOR_PACKAGE,
                    method = method.lowercase(),
                    metaData = MetaDataBody(
                        cardRef = cardRef,
                        cvv = cvv,
                        packageId = activity.packageData?.packageId.orEmpty(),
                        campaignId = activity.campaignId,
                        bankCode = bankCode,
                        isChangeMain = activity.paymentType == 1,
                        statusBuyPackage = activity.paymentType
                    )
                )
            )
        }

        /** Buy button with the config's popup: its confirm leads to the payment confirm. */
        @JvmStatic
        fun confirmBuyNowWithPopup(index: Int, button: AppButton, activity: ShopPackageDetailActivity) {
            // The flag passed after the icon is whether dialogTitle is non-empty; the dialog's
            // actions follow showConfirmButton.
            DialogManager.showWarningPackageConfirmDialog(
                activity,
                activity.dialogTitle,
                activity.dialogMessage,
                activity.dialogButtonText,
                activity.dialogIconRes,
                if (activity.showConfirmButton) BuyNowListener211(index, button, activity) else SetupFinishListener(activity),
                activity.dialogTitle.isNotEmpty(),
                false
            )
        }

        /** Buy button without a popup: the payment confirm, then payment. */
        @JvmStatic
        fun confirmBuyNow(index: Int, button: AppButton, activity: ShopPackageDetailActivity) {
            DialogManager.showConfirmDialog(
                activity,
                button.resources.getString(R.string.text_payment_confirm),
                button.resources.getString(R.string.text_payment_confirm_describe),
                R.drawable.image_popup_confirm_card,
                BuyNowListener221(index, activity)
            )
        }

        @JvmStatic
        fun confirmBuyNowByRef(ref: Ref.IntRef, button: AppButton, activity: ShopPackageDetailActivity) {
            // The Ref.IntRef is a shared mutable holder, so the listener receives the holder
            // itself and sees its current value rather than a copy taken here. The dialog chosen
            // depends on useCustomDialog at the moment of the tap.
            if (activity.useCustomDialog) {
                DialogManager.showWarningPackageConfirmDialog(
                    activity, activity.dialogTitle, activity.dialogMessage, activity.dialogButtonText,
                    activity.dialogIconRes, BuyNowListener111(ref, button, activity),
                    activity.dialogTitle.isNotEmpty(), false
                )
            } else {
                DialogManager.showConfirmDialog(
                    activity,
                    button.resources.getString(R.string.text_payment_confirm),
                    button.resources.getString(R.string.text_payment_confirm_describe),
                    R.drawable.image_popup_confirm_card,
                    BuyNowListener112(activity, ref)
                )
            }
        }

        /** As confirmBuyNowByRef, with the confirm shown as a warning. */
        @JvmStatic
        fun confirmBuyNowByRefWithClose(ref: Ref.IntRef, button: AppButton, activity: ShopPackageDetailActivity) {
            // Builds the same two dialogs as confirmBuyNowByRef; only the listeners handed to them
            // differ (BuyNowListener121 and BuyNowListener122).
            if (activity.useCustomDialog) {
                DialogManager.showWarningPackageConfirmDialog(
                    activity, activity.dialogTitle, activity.dialogMessage, activity.dialogButtonText,
                    activity.dialogIconRes, BuyNowListener121(ref, button, activity),
                    activity.dialogTitle.isNotEmpty(), false
                )
            } else {
                DialogManager.showConfirmDialog(
                    activity,
                    button.resources.getString(R.string.text_payment_confirm),
                    button.resources.getString(R.string.text_payment_confirm_describe),
                    R.drawable.image_popup_confirm_card,
                    BuyNowListener122(activity, ref)
                )
            }
        }

        /**
         * The package's conditions, chosen from its type, subType and remark (exact strings); a
         * type with no rule shows an empty text. Nothing is shown without packageData.
         */
        @JvmStatic
        fun showTermsDialog(activity: ShopPackageDetailActivity, view: AppCompatImageView) {
            val data = activity.packageData ?: return
            val res = view.resources
            val text = with(data) {
                // The branches are tried in order, so narrower rules must stay above wider ones.
                // Type 0 with subType 6 is checked before the general type 0 rule, and a type 3
                // package with subType 4 gets the SMS text even when its remark matches a line
                // further down.
                when {
                    type == 0 && subType == 6 -> when (remark) {
                        "no expired" -> res.getString(R.string.text_term_and_condition_no_expired)
                        "package main refill" -> res.getString(R.string.text_term_and_condition_packageMainRefill)
                        else -> res.getString(R.string.text_term_and_condition_for_package)
                    }
                    type == 0 -> when (remark) {
                        "season main recurring" -> res.getString(R.string.text_term_and_condition_for_package_existing_new)
                        "monthly 299 baht" -> res.getString(R.string.text_term_and_condition_5g_gn299b_30gb_10mbps30gb_ul_200mins_100sms_swifi_mly)
                        "package main refill" -> res.getString(R.string.text_term_and_condition_packageMainRefill)
                        else -> res.getString(R.string.text_term_and_condition_for_package_existing)
                    }
                    type == 3 && subType == 4 -> res.getString(R.string.text_term_and_condition_sms)
                    type == 3 && subType == 1 -> res.getString(R.string.text_term_and_condition_voice)
                    type == 3 && subType == 7 -> res.getString(R.string.text_term_and_condition_mono)
                    type == 5 || type == 6 -> res.getString(R.string.text_term_and_condition_roaming)
                    // Remarks are compared as exact, case-sensitive strings. When none matches, a
                    // recurring flag of "Y" comes next, and then the data unit and volume decide.
                    type == 3 -> when {
                        remark == "ontop onetime 259 baht" -> res.getString(R.string.text_term_and_condition_ontop_onetime_259_baht)
                        remark == "Recurring 299B. 10Mbps 100GB FUP 1Mbps UL 30Days" -> res.getString(R.string.text_term_and_condition_recurring_299_baht)
                        remark == "new ontop internet 200 baht" -> res.getString(R.string.text_term_and_condition_200)
                        remark == "On-top 29B. 15Mbps UL 1Day" -> res.getString(R.string.text_term_and_condition_ontop_29_baht)
                        remark == "One-time 399B. 15Mbps 150GB FUP 1Mbps UL 30Days" -> res.getString(R.string.text_term_and_condition_onetime_399_baht)
                        remark == "ontop internet 159 baht" -> res.getString(R.string.text_term_and_condition_5g_gm_internet_159_baht_30gb_30days)
                        remark == "new ontop internet 300 baht" -> res.getString(R.string.text_term_and_condition_300)
                        remark == "On-top 39B. 5G Max Speed UL 1Day" -> res.getString(R.string.text_term_and_condition_ontop_39_baht)
                        remark == "ontop internet 39 baht" -> res.getString(R.string.text_term_and_condition_5g_gm_internet_39_baht_7gb_7days)
                        remark == "Recurring 399B. 15Mbps 150GB FUP 1Mbps UL 30Days" -> res.getString(R.string.text_term_and_condition_recurring_399_baht)
                        remark == "One-time 299B. 10Mbps 100GB FUP 1Mbps UL 30Days" -> res.getString(R.string.text_term_and_condition_onetime_299_baht)
                        recurringFlagPackage == "Y" -> res.getString(R.string.text_term_and_condition_for_ontop_recurring)
                        // For example, type 3 with subType 2, a remark of "x", a recurring flag of
                        // "N", no unit and no dataVolume gives the unlimited text, because a null
                        // unit type is not "2".
                        unit?.type != "2" && dataVolume == null -> res.getString(R.string.text_term_and_condition_for_net_unlimited)
                        else -> res.getString(R.string.text_term_and_condition_for_net_max_speed)
                    }
                    else -> ""
                }
            }
            // Types with no rule, such as type 1, still reach here and open the dialog with an
            // empty text.
            DialogManager.showTermsCondition(activity, text)
        }
    }
}
