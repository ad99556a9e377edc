/*
 * Shows one package's details and takes the user through paying for it. handleIntentData fills the
 * ids and packageData from the launch bundle, and initViews attaches observers to
 * PaymentViewModel, the stored wallet and ProfileViewModel. initListeners then requests the card
 * list and buy config; paymentViewModel is lateinit and is set only in initViews, so initViews
 * must run first. Results pass through PackageDetailResultHandler, and setupViews builds the
 * discounts, prices, image and default card. The public fields are shared state that the listener
 * classes read, and onActivityResult resumes the payment when screens launched with 555, 8888,
 * 1000 or 9999 return.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.jvm.internal.Ref
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.dialog.PositiveClickListener
import th.com.braravia.android.common.dialog.dismissLoading
import th.com.braravia.android.common.dialog.showAlert
import th.com.braravia.android.common.extension.isBayInstalled
import th.com.braravia.android.common.extension.isBblInstalled
import th.com.braravia.android.common.extension.isKBankInstalled
import th.com.braravia.android.common.extension.isKtbInstalled
import th.com.braravia.android.common.extension.isScbInstalled
import th.com.braravia.android.common.extension.isScbSimInstalled
import th.com.braravia.android.common.extension.isTablet
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.orZero
import th.com.braravia.android.common.extension.runDelayed
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setInvisible
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.glide.GlideRequests
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData
import th.com.braravia.android.common.module.payment.api.request.ConfigBuyPackageBody
import th.com.braravia.android.common.module.payment.api.request.MetaDataBody
import th.com.braravia.android.common.module.payment.api.request.SuperDuperPayPaymentBody
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.common.widget.GradientTextView
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityMainDetailPackageBinding
import th.com.braravia.android.gomomobile.module.home.profile.CvvActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileViewModel
import th.com.braravia.android.gomomobile.module.shop.module.coin.PaymentViewModel
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageDetailPaymentAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageDiscountAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.model.CrystalDiscountModel
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility

class MyPackageDetailActivity : AppRevampActivity<ActivityMainDetailPackageBinding>() {

    /**
     * Package parcel from the launch bundle; its price, unit, images, type, subType and remark
     * drive the price texts, remark row, checkout image and terms text. When it is null, prices
     * show 0 and the image and terms steps are skipped.
     */
    var packageData: PackageIdData? = null

    /**
     * Recreated on every setupViews call, so each rebuild drops the previous adapter instance.
     */
    lateinit var packageDiscountAdapter: PackageDiscountAdapter
    /**
     * Assigned only in initViews. Every request here and in submitPayment goes through it, so any
     * earlier use throws UninitializedPropertyAccessException.
     */
    lateinit var paymentViewModel: PaymentViewModel

    var paymentAdapter: PackageDetailPaymentAdapter? = null

    /**
     * When non-null it replaces the package price in both price texts; null falls back to
     * packageData's price, then 0.
     */
    var selectedPrice: Int? = null
    /**
     * Crystal amount from the tapped discount item (50, 100, 500 or 1000), 0 until one is tapped;
     * setupViews does not reset it when it rebuilds the list.
     */
    var selectedCrystal = 0
    /**
     * Sent as statusBuyPackage in submitPayment, and a value of 1 also sets isChangeMain to true;
     * it starts at 0.
     */
    var packageType = 0
    /**
     * Payment channels that selectPaymentChannel scans for a default and that BuyNowAlertListener
     * indexes into; an index captured earlier assumes the list has not shrunk since.
     */
    val creditCards = arrayListOf<CreditCardData>()
    /**
     * Latest wallet from the login-setting stream; while it is null, BuyNowAlertListener treats
     * the coin balance as 0.
     */
    var walletInfo: ProfileWalletInfo? = null
    /**
     * Set to true when a bank app is launched with request code 9999, and cleared when a cancelled
     * result comes back. It decides whether RESULT_CANCELED resumes the payment or closes the
     * screen.
     */
    var awaitingExternalResult = false
    /**
     * When non-empty, this is the package id sent in the buy config request, taking priority over
     * packageData.
     */
    var myPackageId = ""
    var mobilePackageId = ""
    /**
     * Read with toString(), so a missing KEY_PAYFOR gives the text "null" rather than an empty
     * string; submitPayment sends it lowercased.
     */
    var payFor: String = ""
    /**
     * Passed to requestFetchPaymentGateWayLogManager whenever a gateway outcome or a cancelled
     * bank app needs the payment looked up.
     */
    var payUrl = ""
    /**
     * Default campaign for submitPayment; a missing KEY_CAMPAIGN_ID leaves it empty.
     */
    var campaignId = ""
    /**
     * Handed to PackageDiscountAdapter. Inside onActivityResult the parameter of the same name
     * hides it, so comparisons there use the incoming code.
     */
    val requestCode = 200
    override fun createBinding(): ActivityMainDetailPackageBinding =
        ActivityMainDetailPackageBinding.inflate(layoutInflater)

    /**
     * String ids use orEmpty, so missing keys become empty strings, except payFor; packageData
     * stays null when the parcel is absent.
     */
    override fun handleIntentData(data: Bundle) {
        super.handleIntentData(data)
        campaignId = data.getString("KEY_CAMPAIGN_ID").orEmpty()
        data.getInt("KEY_PACKAGE_TYPE")
        myPackageId = data.getString("KEY_MY_PACKAGE_ID").orEmpty()
        mobilePackageId = data.getString("KEY_MOBILE_PACKAGE_ID").orEmpty()
        data.getString("KEY_METHOD")
        payFor = data.getString("KEY_PAYFOR").toString()
        data.getBoolean("KEY_FOR_HIDE_PAYMENT")
        packageData = data.getParcelable("KEY_PACKAGE_ID_DATA")
    }

    /**
     * Depends on paymentViewModel from initViews. The scroll view stays hidden here until
     * setupViews fills and reveals it.
     */
    override fun initListeners() {
        binding.appToolbar.setupWithActivity(this)
        binding.nestedScollView.setGone()

        paymentViewModel.requestCreditCardListData("", "1")
        // The id falls back to packageData's packageId through toString(). With myPackageId empty
        // and packageData null the request carries "null"; with myPackageId "A1" it carries "A1"
        // whatever packageData holds.
        paymentViewModel.requestConfigBuyPackageData(
            ConfigBuyPackageBody(
                payFor,
                when {
                    myPackageId != "" -> myPackageId
                    else -> packageData?.packageId.toString()
                }
            )
        )
    }

    /**
     * The discounted price (branch 5) triggers a full setupViews rebuild, so the views must tolerate
     * being rebuilt several times.
     */
    override fun initViews() {
        // Activity-scoped, so the same PaymentViewModel instance survives configuration changes.
        // Observers are tied to this activity's lifecycle and stop receiving once it is destroyed.
        val viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        with(viewModel) {
            // Each result goes to its branch of PackageDetailResultHandler: the buy config (0), the card list (1),
            // the payment (2), the gateway's outcome (3) and the discounted price (5).
            replaceDefaultMethodResult.observe(this@MyPackageDetailActivity, Observer(PackageDetailResultHandler(this@MyPackageDetailActivity, 0)))
            configBuyPackageResult.observe(this@MyPackageDetailActivity, Observer(PackageDetailResultHandler(this@MyPackageDetailActivity, 1)))
            creditCardListResult.observe(this@MyPackageDetailActivity, Observer(PackageDetailResultHandler(this@MyPackageDetailActivity, 2)))
            setRecurringResult.observe(this@MyPackageDetailActivity, Observer(PackageDetailResultHandler(this@MyPackageDetailActivity, 3)))
            // The payment result only clears the loading indicator and does not pass through
            // PackageDetailResultHandler.
            superDuperPayResult.observe(this@MyPackageDetailActivity) { handleSuperDuperPayResult() }
            setDefaultCardResult.observe(this@MyPackageDetailActivity, Observer(PackageDetailResultHandler(this@MyPackageDetailActivity, 5)))
        }

        // Must happen before initListeners, which calls requests on this field.
        paymentViewModel = viewModel

        // Only its settingLoginData stream is used, and only for wallet info.
        val profileVm = ViewModelProvider(this).get(ProfileViewModel::class.java)
        // The stored wallet gives the coin balance the coin payment is checked against (branch 6).
        RevampDatabase.getDatabase(this).revampDao().loadWallet()
            .observe(this, Observer(PackageDetailResultHandler(this, 6)))
        with(profileVm) {
            settingLoginData.observe(this@MyPackageDetailActivity) { handleResourceUpdate(it) }
        }

    }

    /**
     * Only dismisses loading; the result value itself is ignored.
     */
    fun handleSuperDuperPayResult() {
        dismissLoading()
    }

    /**
     * The login-setting stream delivers mixed values; only wallet info is kept, and BuyNowAlertListener
     * uses it for the coin balance check.
     */
    fun handleResourceUpdate(value: Any?) {
        if (value is ProfileWalletInfo) {
            walletInfo = value
        }
    }

    /**
     * The shown price is selectedPrice when set, otherwise packageData's price, otherwise 0; for
     * example, selectedPrice null and price 299 shows "299".
     */
    fun updatePriceText() {
        if (packageData?.price.orZero() - selectedCrystal >= 0) {
            packageData?.price
        }
        binding.tvPricePackage.text = (selectedPrice ?: packageData?.price.orZero()).toString()
    }

    /**
     * -1 means pick the card flagged as default. With a resolved index the warning is hidden and
     * the buy button is wired to that card; without one the button is disabled and the warning
     * shown.
     */
    fun selectPaymentChannel(selectedIndex: Int) {
        // Rebound as a var so the default-card scan can replace -1.
        var selectedIndex = selectedIndex
        if (selectedIndex == -1) {
            // Each default card overwrites the index, so the last one wins: with defaults at 0 and
            // 2 the result is 2. An empty list, or one with no default, keeps -1.
            creditCards.forEachIndexed { indexSelect, creditCardData ->
                if (creditCardData.isDefault == true) {
                    selectedIndex = indexSelect
                }
            }
        }

        if (selectedIndex == -1) {
            binding.btnBuyNow.applyDisabledStyle()
            binding.paymentWarning.setVisible()
        } else {
            binding.paymentWarning.setInvisible()
            // A fresh holder per call, so each listener installed here keeps its own index, which
            // BuyNowAlertListener reads when the button is tapped.
            val selectedIndexRef = Ref.IntRef()
            selectedIndexRef.element = selectedIndex
            binding.btnBuyNow.setOnClickListener {
                // onConfirm runs directly on tap, with no confirmation dialog first.
                BuyNowAlertListener(this, selectedIndexRef).onConfirm()
            }
        }
    }

    /**
     * Launches CvvActivity with request code 555; onActivityResult reads its "cvv", "method" and
     * "cardRef" extras to submit the card payment.
     */
    fun openCvvScreen(cardNumber: String, method: String, cardRef: String, cardType: String) {
        val bundle = Bundle().apply {
            putString("KEY_CARD_NUMBER", cardNumber)
            putString("KEY_METHOD_PAYMENT", method)
            putString("KEY_CARD_REFERENCE", cardRef)
            putString("KEY_CARD_TYPE", cardType)
        }
        openActivity(CvvActivity::class.java, 555, bundle)
    }

    /**
     * Three checks run in turn for every result: a card list refresh after request 98, the cancel
     * handling, then the request-code switch. Codes not listed in the switch go to
     * super.onActivityResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK for request 98 reloads the card list with the same arguments as
        // initListeners.
        if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
            paymentViewModel.requestCreditCardListData("", "1")
        }

        // A RESULT_CANCELED from any request lands here. After a bank app launched for 9999 it
        // resumes the payment; with the flag clear, cancelling any launched screen, the CVV screen
        // included, closes this one.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (awaitingExternalResult) {
                awaitingExternalResult = false
                dismissLoading()
                // Waits 1500 ms before asking the gateway log for payUrl's outcome.
                runDelayed({
                    paymentViewModel.requestFetchPaymentGateWayLogManager(payUrl)
                }, 1500L)
            } else {
                finish()
            }
        }

        when (requestCode) {
            // Submits with the returned method and bank code; cardRef and cvv stay empty, and
            // campaignId defaults to the activity's.
            8888 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val method = data?.getStringExtra("method").orEmpty()
                    val bankCode = data?.getStringExtra("bankCode").orEmpty()
                    submitPayment(
                        this@MyPackageDetailActivity,
                        method = method,
                        bankCode = bankCode
                    )
                }
            }

            // Only result code 1100 is handled here. UrlSchemeUtility parses the returned intent,
            // and a null parse does nothing.
            1000 -> {
                if (resultCode == 1100) {
                    val urlSchemeResult = UrlSchemeUtility.getUrlSchemeResult(data)
                    urlSchemeResult?.apply {
                        when {
                            // Branches are tried in order, so a success or failure outcome goes to
                            // the gateway log lookup before any URL matching.
                            urlSchemeResult.isSuccess() -> {
                                paymentViewModel.requestFetchPaymentGateWayLogManager(payUrl)
                                return
                            }

                            urlSchemeResult.isFailure() -> {
                                paymentViewModel.requestFetchPaymentGateWayLogManager(payUrl)
                                return
                            }

                            // Each bank branch sets awaitingExternalResult and opens the URL under
                            // request code 9999 when the matching app is installed. When the app
                            // is missing, it shows an alert whose confirm finishes the screen.
                            url.contains("kbank") -> {
                                if (isKBankInstalled(this@MyPackageDetailActivity)) {
                                    awaitingExternalResult = true
                                    // No case in the switch handles 9999 itself; a cancelled
                                    // return reaches the RESULT_CANCELED branch while the flag is
                                    // set.
                                    startActivityForResult(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(url)
                                        ), 9999
                                    )
                                } else {
                                    showAlert(
                                        this@MyPackageDetailActivity,
                                        this@MyPackageDetailActivity.getString(R.string.alert_download_app_bank_payment),
                                        object : PositiveClickListener {
                                            override fun onPositiveClick() {
                                                finish()
                                            }
                                        }
                                    )
                                }
                                return
                            }

                            // Must stay above the "scbeasy" case. Any URL containing "scbeasysim"
                            // also contains "scbeasy", so swapping the two would send these URLs
                            // to the other app check.
                            url.contains("scbeasysim") -> {
                                if (isScbSimInstalled(this@MyPackageDetailActivity)) {
                                    awaitingExternalResult = true
                                    startActivityForResult(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(url)
                                        ), 9999
                                    )
                                } else {
                                    showAlert(
                                        this@MyPackageDetailActivity,
                                        this@MyPackageDetailActivity.getString(R.string.alert_download_app_bank_payment),
                                        object : PositiveClickListener {
                                            override fun onPositiveClick() {
                                                finish()
                                            }
                                        }
                                    )
                                }
                                return
                            }

                            // Reached only for URLs that contain "scbeasy" but not "scbeasysim".
                            url.contains("scbeasy") -> {
                                if (isScbInstalled(this@MyPackageDetailActivity)) {
                                    awaitingExternalResult = true
                                    startActivityForResult(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(url)
                                        ), 9999
                                    )
                                } else {
                                    showAlert(
                                        this@MyPackageDetailActivity,
                                        this@MyPackageDetailActivity.getString(R.string.alert_download_app_bank_payment),
                                        object : PositiveClickListener {
                                            override fun onPositiveClick() {
                                                finish()
                                            }
                                        }
                                    )
                                }
                                return
                            }

                            url.contains("kma") -> {
                                if (isBayInstalled(this@MyPackageDetailActivity)) {
                                    awaitingExternalResult = true
                                    startActivityForResult(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(url)
                                        ), 9999
                                    )
                                } else {
                                    showAlert(
                                        this@MyPackageDetailActivity,
                                        this@MyPackageDetailActivity.getString(R.string.alert_download_app_bank_payment),
                                        object : PositiveClickListener {
                                            override fun onPositiveClick() {
                                                finish()
                                            }
                                        }
                                    )
                                }
                                return
                            }

                            // Matches both "ktbnext" and "ktbnextuat" URLs, since the latter
                            // contains the former.
                            url.contains("ktbnext") -> {
                                if (isKtbInstalled(this@MyPackageDetailActivity)) {
                                    awaitingExternalResult = true
                                    val replaceExtraString = url.replace("ktbnextuat", "ktbnext")

                                    startActivityForResult(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(replaceExtraString)
                                        ),
                                        9999
                                    )
                                } else {
                                    showAlert(
                                        this@MyPackageDetailActivity,
                                        this@MyPackageDetailActivity.getString(R.string.alert_download_app_bank_payment),
                                        object : PositiveClickListener {
                                            override fun onPositiveClick() {
                                                finish()
                                            }
                                        }
                                    )
                                }
                                return
                            }

                            // Unlike the cases above, this one uses the parsed result's own isBbl
                            // check instead of a substring of url.
                            urlSchemeResult.isBbl() -> {
                                if (isBblInstalled(this@MyPackageDetailActivity)) {
                                    awaitingExternalResult = true
                                    startActivityForResult(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse(url)
                                        ), 9999
                                    )
                                } else {
                                    showAlert(
                                        this@MyPackageDetailActivity,
                                        this@MyPackageDetailActivity.getString(R.string.alert_download_app_bank_payment),
                                        object : PositiveClickListener {
                                            override fun onPositiveClick() {
                                                finish()
                                            }
                                        }
                                    )
                                }
                                return
                            }

                            else -> {
                                // Any other outcome goes to UrlSchemeUtility.setResultAndFinish
                                // together with the parsed result.
                                UrlSchemeUtility.setResultAndFinish(
                                    this@MyPackageDetailActivity,
                                    this@apply
                                )
                                return
                            }
                        }
                    }
                }
            }

            // The CVV screen's return: RESULT_OK submits the card payment with its cvv, method and
            // cardRef, each empty if the extra is missing.
            555 -> {
                if (resultCode == Activity.RESULT_OK) {
                    submitPayment(
                        this@MyPackageDetailActivity,
                        cvv = data?.getStringExtra("cvv").orEmpty(),
                        method = data?.getStringExtra("method")
                            .orEmpty(),
                        cardRef = data?.getStringExtra("cardRef").orEmpty()
                    )
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Builds the payment section from packageData and the current fields. Each call creates a new
     * crystal list and adapter, so the earlier item selection is dropped while selectedCrystal
     * keeps its last value.
     */
    fun setupViews() {
        binding.containerPayment.setVisible()

        // Fixed crystal amounts on offer, all unselected at build time.
        val crystalList = arrayListOf(
            CrystalDiscountModel(crystalNumber = 50, isSelected = false),
            CrystalDiscountModel(crystalNumber = 100, isSelected = false),
            CrystalDiscountModel(crystalNumber = 500, isSelected = false),
            CrystalDiscountModel(crystalNumber = 1000, isSelected = false)
        )

        // Crystal
        packageDiscountAdapter = PackageDiscountAdapter(
            this,
            crystalList,
            requestCode
        )

        val rvDiscount = binding.rvDiscount

        rvDiscount.apply {
            adapter = packageDiscountAdapter
            // A span count of 1 lays the items out in a single column.
            layoutManager = GridLayoutManager(this@MyPackageDetailActivity, 1)
        }

        // Looks up the tapped position in this call's list, so positions 0 to 3 map to 50, 100,
        // 500 and 1000.
        packageDiscountAdapter.clickListener = object : CallBackRvClickListener {
            override fun onItemClick(position: Int) {
                selectedCrystal = crystalList[position].crystalNumber
                updatePriceText()
            }
        }

        updatePriceText()
        binding.run {
            val linearRemark = binding.linearRemark
            // Uses the same price choice as updatePriceText; with packageData null the summary
            // text is left as it was.
            if (packageData != null) {
                tvSummaryPrice.text =
                    (selectedPrice ?: packageData?.price.orZero()).toString()
                packageData?.duration
            }
            // The remark row shows for any unit type other than "2", including when packageData or
            // its unit is null.
            if (packageData?.unit?.type != "2") {
                linearRemark.setVisible()
            } else {
                linearRemark.setGone()
            }
            // -1 selects the default card; if creditCards is still empty at this point, the button
            // ends up disabled with the warning shown.
            selectPaymentChannel(-1)

            packageData?.apply {
                // Language "en" picks the English images and any other code the Thai ones. Tablets
                // get checkoutSmall and phones get checkoutMedium, so a Thai phone loads
                // th.checkoutMedium. A null URL skips loading.
                val currentLanguageCode = AppLanguage.getInstance().currentLanguageCode
                val imageUrl = when {
                    currentLanguageCode == "en" && isTablet() -> packageImages?.app?.en?.checkoutSmall
                    currentLanguageCode == "en" && !isTablet() -> packageImages?.app?.en?.checkoutMedium
                    currentLanguageCode != "en" && isTablet() -> packageImages?.app?.th?.checkoutSmall
                    currentLanguageCode != "en" && !isTablet() -> packageImages?.app?.th?.checkoutMedium
                    else -> packageImages?.app?.th?.large
                }
                // Caches both the source and the transformed image on disk, and shows the default
                // checkout drawable until the load finishes.
                imageUrl?.let {
                    (Glide.with(this@MyPackageDetailActivity) as GlideRequests)
                        .load(it)
                        .placeholder(R.drawable.image_checkout_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageItemPackage)
                }

                imageItemPackage.removePushDownAnim()
                // Tapping the image opens the terms text chosen by showTermsAndConditions.
                imageItemPackage.setOnClickListener {
                    showTermsAndConditions(this@MyPackageDetailActivity, imageItemPackage)
                }
            }

            // Reveals the content hidden in initListeners.
            nestedScollView.setVisible()

            binding.tvChangePaymentChannel.run {
                removePushDownAnim()
                setOnClickListener {
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Success dialog without the on-top recurring section. noAutoDismiss keeps it open until
         * btnOk, which dismisses it and finishes the activity; an empty titleText falls back to
         * text_success.
         */
        fun showSuccessDialog(
            activity: MyPackageDetailActivity,
            speed: String,
            message: String,
            titleText: String,
            endDate: String = ""
        ) {
            val dialogBilling = MaterialDialog(activity).noAutoDismiss().apply {
                cornerRadius(activity.resources.getDimension(R.dimen.default_padding_margin))
                customView(R.layout.dialog_buy_package_success)
            }

            dialogBilling.run {
                findViewById<LinearLayoutCompat>(R.id.containerOntopRecurring).setGone()

                if (titleText.isNotEmpty()) {
                    findViewById<GradientTextView>(R.id.tvTitleBuySuccess).text = titleText
                } else {
                    findViewById<GradientTextView>(R.id.tvTitleBuySuccess).text = activity.resources.getString(
                        R.string.text_success
                    )
                }
                findViewById<AppCompatTextView>(R.id.tvHolderMessage).text = message
                findViewById<AppCompatTextView>(R.id.tvNetShowSpeed).text = speed
                // Empty by default, which leaves the end-date text blank.
                findViewById<AppCompatTextView>(R.id.tvEndDate).text = endDate
                findViewById<AppCompatImageView>(R.id.imageSuccessPackage).run {
                    setImageResource(R.drawable.image_pay_pack_success)
                }
                findViewById<AppButton>(R.id.btnOk).apply {
                    setOnClickListener {
                        dismiss()
                        activity.finish()
                    }
                }
                show()
            }
        }

        /**
         * Same success dialog, but without an end date and with a switchable on-top recurring
         * section. A visibleValue of 0, the default, shows the section; any other value, such as
         * 1, hides it.
         */
        fun showSuccessDialogWithVisibility(
            activity: MyPackageDetailActivity,
            speed: String,
            message: String,
            titleText: String = "",
            visibleValue: Int = 0
        ) {
            val dialogBilling = MaterialDialog(activity).noAutoDismiss().apply {
                cornerRadius(activity.resources.getDimension(R.dimen.default_padding_margin))
                customView(R.layout.dialog_buy_package_success)
            }

            dialogBilling.run {
                val ontopContainer = findViewById<LinearLayoutCompat>(R.id.containerOntopRecurring)
                if (visibleValue == 0) ontopContainer.setVisible() else ontopContainer.setGone()
                if (titleText.isNotEmpty()) {
                    findViewById<GradientTextView>(R.id.tvTitleBuySuccess).text = titleText
                } else {
                    findViewById<GradientTextView>(R.id.tvTitleBuySuccess).text = activity.resources.getString(
                        R.string.text_success
                    )
                }
                findViewById<AppCompatTextView>(R.id.tvHolderMessage).text = message
                findViewById<AppCompatTextView>(R.id.tvNetShowSpeed).text = speed
                findViewById<AppCompatImageView>(R.id.imageSuccessPackage).run {
                    setImageResource(R.drawable.image_pay_pack_success)
                }
                findViewById<AppButton>(R.id.btnOk).apply {
                    setOnClickListener {
                        dismiss()
                        activity.finish()
                    }
                }
                show()
            }
        }

        /**
         * Builds the payment body from the activity's fields and sends it through
         * paymentViewModel, so initViews must have run. payFor and method are lowercased, so
         * "CREDIT_CARD" becomes "credit_card". Missing bankCode, cardRef and cvv are sent as empty
         * strings, and campaignId defaults to the activity's value at call time. A packageType of
         * 1 gives isChangeMain true and statusBuyPackage 1.
         */
        fun submitPayment(
            activity: MyPackageDetailActivity,
            method: String,
            bankCode: String = "",
            cardRef: String = "",
            cvv: String = "",
            campaignId: String = activity.campaignId
        ) {
            val payFor = activity.payFor.lowercase()

            activity.paymentViewModel.requestPaymentSuperDuperPayData(
                SuperDuperPayPaymentBody(
                    payFor = payFor,
                    method = method.lowercase(),
                    metaData = MetaDataBody(
                        campaignId = campaignId,
                        mobilePackageId = activity.mobilePackageId,
                        cardRef = cardRef,
                        bankCode = bankCode,
                        cvv = cvv,
                        isChangeMain = activity.packageType == 1,
                        statusBuyPackage = activity.packageType
                    )
                )
            )
        }

        /**
         * Chooses the terms text from packageData's type, subType and remark and shows it through
         * DialogManager; with packageData null nothing is shown. Conditions are tried top to
         * bottom, so type 3 with subType 4, 1 or 7 gets its fixed text before the remark checks,
         * and types without a case show an empty text.
         */
        fun showTermsAndConditions(
            activity: MyPackageDetailActivity,
            view: AppCompatImageView
        ) {
            val text: String

            activity.packageData?.apply {
                text = when {
                    // Remark comparisons are exact and case-sensitive, so a remark of "No Expired"
                    // gets the general package text.
                    type == 0 && subType == 6 -> {
                        when (remark) {
                            "no expired" -> view.resources.getString(
                                R.string.text_term_and_condition_no_expired
                            )
                            "package main refill" ->
                                view.resources.getString(R.string.text_term_and_condition_packageMainRefill)
                            else -> view.resources.getString(R.string.text_term_and_condition_for_package)
                        }
                    }

                    // Type 0 packages other than subType 6 choose by remark, with the
                    // existing-package text as the fallback.
                    type == 0 && subType != 6 -> {
                        if (remark == "season main recurring") {
                            view.resources.getString(
                                R.string.text_term_and_condition_for_package_existing_new
                            )
                        } else if (remark == "monthly 299 baht") {
                            view.resources.getString(
                                R.string.text_term_and_condition_5g_gn299b_30gb_10mbps30gb_ul_200mins_100sms_swifi_mly
                            )
                        } else if (remark == "package main refill") {
                            view.resources.getString(R.string.text_term_and_condition_packageMainRefill)
                        } else {
                            view.resources.getString(R.string.text_term_and_condition_for_package_existing)
                        }
                    }

                    type == 3 && subType == 4 -> view.resources.getString(R.string.text_term_and_condition_sms)
                    type == 3 && subType == 1 -> view.resources.getString(R.string.text_term_and_condition_voice)
                    type == 3 && subType == 7 -> view.resources.getString(R.string.text_term_and_condition_mono)
                    // Types 5 and 6 share the roaming text.
                    type == 5 -> view.resources.getString(R.string.text_term_and_condition_roaming)
                    type == 6 -> view.resources.getString(R.string.text_term_and_condition_roaming)
                    // The remaining type 3 packages match the full remark string; unmatched
                    // remarks fall through to the flag and volume checks below.
                    type == 3 -> {
                        when (remark) {
                            "ontop onetime 259 baht" -> view.resources.getString(R.string.text_term_and_condition_ontop_onetime_259_baht)
                            "Recurring 299B. 10Mbps 100GB FUP 1Mbps UL 30Days" ->
                                view.resources.getString(R.string.text_term_and_condition_recurring_299_baht)
                            "new ontop internet 200 baht" -> view.resources.getString(R.string.text_term_and_condition_200)
                            "On-top 29B. 15Mbps UL 1Day" ->
                                view.resources.getString(R.string.text_term_and_condition_ontop_29_baht)
                            "One-time 399B. 15Mbps 150GB FUP 1Mbps UL 30Days" -> view.resources.getString(
                                R.string.text_term_and_condition_onetime_399_baht
                            )
                            "ontop internet 159 baht" -> view.resources.getString(R.string.text_term_and_condition_5g_gm_internet_159_baht_30gb_30days)
                            "new ontop internet 300 baht" -> view.resources.getString(R.string.text_term_and_condition_300)
                            "On-top 39B. 5G Max Speed UL 1Day" ->
                                view.resources.getString(R.string.text_term_and_condition_ontop_39_baht)
                            "ontop internet 39 baht" -> view.resources.getString(R.string.text_term_and_condition_5g_gm_internet_39_baht_7gb_7days)
                            "Recurring 399B. 15Mbps 150GB FUP 1Mbps UL 30Days" -> view.resources.getString(
                                R.string.text_term_and_condition_recurring_399_baht
                            )
                            "One-time 299B. 10Mbps 100GB FUP 1Mbps UL 30Days" ->
                                view.resources.getString(R.string.text_term_and_condition_onetime_299_baht)
                            else -> {
                                // These are checked in order: a recurring flag of "Y" wins;
                                // otherwise a unit type other than "2" with no dataVolume gives
                                // the unlimited text; anything else gets the max-speed text. For
                                // example, flag "N", unit type "1" and dataVolume null give the
                                // unlimited text.
                                if (activity.packageData?.recurringFlagPackage == "Y") {
                                    view.resources.getString(R.string.text_term_and_condition_for_ontop_recurring)
                                } else if (unit?.type != "2" && dataVolume == null) {
                                    view.resources.getString(R.string.text_term_and_condition_for_net_unlimited)
                                } else {
                                    view.resources.getString(R.string.text_term_and_condition_for_net_max_speed)
                                }
                            }
                        }
                    }

                    else -> ""
                }
                // Runs even when the text is empty, as it is for types without a case.
                DialogManager.showTermsCondition(activity, text)
            }
        }
    }
}
