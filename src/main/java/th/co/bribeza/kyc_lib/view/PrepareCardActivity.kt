/*
 * Shows the screen that asks the user to get a document ready before the next verification step,
 * and decides what happens on confirm or back. onContentBindingReady reads shared state in
 * ValueTemp (face scan flag, mode, selected card type, id number) to choose the texts, images and
 * visible view groups, then wires the toolbar back button and the confirm button and applies theme
 * colors. Confirm goes through handleConfirm, which either shows a dialog for the "thaid" type
 * that leads to openQrDeeplink or a store page, or hands off to ManageDynamicConfig. Screens
 * started through resultLauncher report back to one handler that forwards their result and
 * finishes this activity. isHandling blocks repeated confirm taps until onResume clears it.
 */
package th.co.bribeza.kyc_lib.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseSafeAreaActivity
import th.co.bribeza.kyc_lib.callback.ServiceCallback
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCLanguageDynamic
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityPrepareCardBinding
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.network.HttpService
import th.co.bribeza.kyc_lib.utils.DialogCommon
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.utils.applyTint
import th.co.bribeza.kyc_lib.utils.isPackageInstalled
import th.co.bribeza.kyc_lib.view.deeplink.open.KycOpenDeeplinkActivity
import th.co.bribeza.kyc_lib.view.manage.ManageDynamicConfig
import th.co.braravia.android.GOMOThailand.R

/**
 * Every piece of screen content comes from ValueTemp globals, so those must be set by earlier
 * steps before this activity starts.
 */
class PrepareCardActivity :
    KycBaseSafeAreaActivity<ActivityPrepareCardBinding>() {

    /**
     * True when the launching intent carried the "comeFormSelectCard" extra. In that case back
     * only finishes, without first sending a cancel status.
     */
    private var comeFromSelectCard = false
    /**
     * Gate for the confirm button. handleConfirm sets it with compareAndSet, and it is cleared in
     * onResume when the user comes back from a launched screen or app, or by the thaid dialog's
     * right button.
     */
    private val isHandling = AtomicBoolean(false)

    override fun createContentBinding(inflater: LayoutInflater): ActivityPrepareCardBinding {
        return ActivityPrepareCardBinding.inflate(inflater)
    }

    override fun onContentBindingReady() {
        // FLAG_SECURE blocks screenshots and screen recording and blanks the task preview while
        // this screen shows document details.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // Registered with this activity as lifecycle owner, so system back and the toolbar back
        // arrow both go through handleBackPress.
        onBackPressedDispatcher.addCallback(this, backCallback)



        //Get Screen Orientation
        val orientation = resources.configuration.orientation
        //Hide title
        supportActionBar?.hide()
        ValueTemp.currentScreen = "PREPARE_CARD"
        val extras = intent
        // A malformed extras bundle can throw while unparcelling, so any failure is treated as
        // false.
        comeFromSelectCard =
            try {
                extras.getBooleanExtra("comeFormSelectCard", false)
            } catch (e: Exception) {
                false
            }
        // Sets a default result: if the activity finishes without another setResult, the caller
        // gets RESULT_OK with the original intent.
        setResult(RESULT_OK, extras)
        // The face scan flow overrides the card flow entirely. It uses fixed texts and hides the
        // subtitle, and the card-type switches below never run for it.
        if (ValueTemp.isFaceScan) {
            contentBinding.tvPrepareTitle.text =
                "\u0e40\u0e15\u0e23\u0e35\u0e22\u0e21\u0e04\u0e27\u0e32\u0e21\u0e1e\u0e23\u0e49\u0e2d\u0e21\u0e01\u0e48\u0e2d\u0e19\u0e16\u0e48\u0e32\u0e22\u0e23\u0e39\u0e1b"
            contentBinding.tvPrepareSubtitle.visibility =
                View.GONE
            contentBinding.tvPrepareDescription.text =
                "1.\u0e15\u0e23\u0e27\u0e08\u0e2a\u0e2d\u0e1a\u0e43\u0e1a\u0e2b\u0e19\u0e49\u0e32 \u0e41\u0e25\u0e30\u0e23\u0e30\u0e27\u0e31\u0e07\u0e44\u0e21\u0e48\u0e43\u0e2b\u0e49\u0e21\u0e35\u0e2a\u0e34\u0e48\u0e07\u0e1b\u0e34\u0e14\u0e1a\u0e31\u0e07\u0e43\u0e1a\u0e2b\u0e19\u0e49\u0e32\u0e40\u0e0a\u0e48\u0e19 \u0e1c\u0e21 \u0e41\u0e27\u0e48\u0e19\u0e15\u0e32 \u0e2b\u0e23\u0e37\u0e2d\u0e2b\u0e21\u0e27\u0e01\n2.\u0e2d\u0e22\u0e39\u0e48\u0e43\u0e19\u0e17\u0e35\u0e48\u0e21\u0e35\u0e41\u0e2a\u0e07\u0e2a\u0e27\u0e48\u0e32\u0e07\u0e40\u0e1e\u0e35\u0e22\u0e07\u0e1e\u0e2d\n3.\u0e1b\u0e0f\u0e34\u0e1a\u0e31\u0e15\u0e48\u0e15\u0e32\u0e21\u0e25\u0e33\u0e14\u0e31\u0e1a\u0e02\u0e31\u0e49\u0e19\u0e15\u0e2d\u0e19\u0e1a\u0e19\u0e2b\u0e19\u0e49\u0e32\u0e08\u0e2d"
        } else if (ValueTemp.mode == "re_pi") {
            // In "re_pi" mode the description depends on card type. Only "idcard" uses the shared
            // default text, and every unknown type falls to the generic foreigner text.
            when (ValueTemp.selectedCardType) {
                "idcard" -> {
                    contentBinding.tvPrepareDescription.text =
                        KYCTextLanguage.prepareCardDefault
                }

                "workpermit" -> {
                    contentBinding.tvPrepareDescription.text =
                        "Please prepare your Work Permit to update profile for the number"
                }

                "passport" -> {
                    contentBinding.tvPrepareDescription.text =
                        "Please prepare your Passport to update profile for the number"
                }

                "aliencard" -> {
                    contentBinding.tvPrepareDescription.text =
                        "Please prepare your Immigrant Pink Card to update profile for the number"
                }

                else -> {
                    contentBinding.tvPrepareDescription.text =
                        "Please prepare your other foreigners card type to update profile for the number"
                }
            }
        } else {
            // Outside re_pi mode, only "idcard" can take a server-provided description; every
            // other type uses the default.
            when (ValueTemp.selectedCardType) {
                "idcard" -> {
                    // The dynamic text wins only when it is neither null nor empty. A missing card
                    // section or an empty string both fall back to
                    // KYCTextLanguage.prepareCardDefault.
                    contentBinding.tvPrepareDescription.text =
                        if (KYCLanguageDynamic.subtitlesLanguage.card
                                ?.prepare_idCard_description.isNullOrEmpty()
                        ) KYCTextLanguage.prepareCardDefault else
                            KYCLanguageDynamic.subtitlesLanguage.card
                                ?.prepare_idCard_description
                }

                "workpermit" -> {
                    contentBinding.tvPrepareDescription.text =
                        KYCTextLanguage.prepareCardDefault
                }

                "passport" -> {
                    contentBinding.tvPrepareDescription.text =
                        KYCTextLanguage.prepareCardDefault
                }

                "aliencard" -> {
                    contentBinding.tvPrepareDescription.text =
                        KYCTextLanguage.prepareCardDefault
                }

                else -> {
                    contentBinding.tvPrepareDescription.text =
                        KYCTextLanguage.prepareCardDefault
                }
            }
        }
        // The "thaid" type gets its own confirm label because its confirm opens a dialog instead
        // of moving the flow forward.
        contentBinding.confirmTextView.text =
            if (ValueTemp.selectedCardType == "thaid") KYCTextLanguage.thaidConfirmText else KYCTextLanguage.confirmText
        contentBinding.vgToolbar.setTitle(KYCTextLanguage.toolbarTitle)
        // Keeps only the digits of ValueTemp.idNumber and joins them, so "081 234-5678" becomes
        // "0812345678". Other characters are dropped.
        var newIdcard = ""
        val patternWithDigits =
            Pattern.compile("\\d+") // Matches one or more digits
        val matcherWithDigits = patternWithDigits.matcher(ValueTemp.idNumber)

        while (matcherWithDigits.find()) {
            newIdcard += matcherWithDigits.group() // Append matched digits to newIdcard
        }

        // Hyphens are added only for more than 6 digits: "0812345678" becomes "081-2345678", then
        // "081-234-5678"; "1234567" becomes "123-4567", then "123-456-7". Six or fewer digits stay
        // unformatted.
        if (newIdcard.length > 6) {
            newIdcard =
                newIdcard.take(3) + "-" + newIdcard.substring(3) // Insert hyphen after the first 3 characters
            newIdcard =
                newIdcard.take(7) + "-" + newIdcard.substring(7) // Insert another hyphen after the first 7 characters
        }
        // In face scan mode only the image changes here, so the formatted number is never shown.
        if (ValueTemp.isFaceScan) {
            Glide.with(this).load(R.drawable.icon_face_scan)
                .into(contentBinding.cardImageView)
        } else {
            // Card types share the same layout. Each branch sets which of the card image,
            // linearLayout21 and vgThaiD group is visible, because the layout's defaults are not
            // relied on.
            contentBinding.tvPreparePhone.text = newIdcard
            when (ValueTemp.selectedCardType) {
                "idcard" -> {
                    contentBinding.tvPrepareTitle.text =
                        if (KYCLanguageDynamic.subtitlesLanguage.card
                                ?.prepare_idCard_title.isNullOrEmpty()
                        ) KYCTextLanguage.idCardTitle else
                            KYCLanguageDynamic.subtitlesLanguage.card
                                ?.prepare_idCard_title
                    contentBinding.tvPrepareSubtitle.visibility =
                        View.GONE
                    contentBinding.vgThaiD.visibility = View.GONE
                    contentBinding.linearLayout21.visibility = View.VISIBLE
                    contentBinding.cardImageView.visibility = View.VISIBLE
                    Glide.with(this).load(R.drawable.icon_prepare_idcard)
                        .into(contentBinding.cardImageView)
                }

                "workpermit" -> {
                    contentBinding.tvPrepareTitle.text =
                        KYCTextLanguage.workPermitTitle
                    contentBinding.tvPrepareSubtitle.visibility =
                        View.GONE
                    contentBinding.vgThaiD.visibility = View.GONE
                    contentBinding.linearLayout21.visibility = View.VISIBLE
                    contentBinding.cardImageView.visibility = View.VISIBLE
                    Glide.with(this).load(R.drawable.icon_prepare_worker)
                        .into(contentBinding.cardImageView)
                }

                "thaid" -> {
                    // "thaid" swaps the card layout for the vgThaiD step list. The formatted
                    // number moves to tvThaiDPhone, and the card image and tvPreparePhone are
                    // hidden.
                    contentBinding.tvPrepareTitle.text =
                        KYCTextLanguage.thaidTitle
                    contentBinding.tvThaiDTitle.text =
                        KYCTextLanguage.thaidVerifyTitle
                    contentBinding.tvThaiDSubtitle.text =
                        KYCTextLanguage.thaidStepIdCard
                    contentBinding.tvThaiDIdCardTitle.text =
                        KYCTextLanguage.thaidStepIdNumber
                    contentBinding.tvThaiDIdCardSubtitle.text =
                        KYCTextLanguage.thaidStepPhone
                    contentBinding.tvThaiInfo.text =
                        KYCTextLanguage.thaidStepSms
                    contentBinding.tvThaiDPhone.text = newIdcard
                    contentBinding.tvPrepareSubtitle.visibility = View.GONE
                    contentBinding.tvPreparePhone.visibility = View.GONE
                    contentBinding.vgThaiD.visibility = View.VISIBLE
                    contentBinding.linearLayout21.visibility = View.GONE
                    contentBinding.cardImageView.visibility = View.GONE
                }

                "passport" -> {
                    contentBinding.tvPrepareTitle.text =
                        KYCTextLanguage.passportTitle
                    contentBinding.tvPrepareSubtitle.visibility =
                        View.GONE
                    contentBinding.vgThaiD.visibility = View.GONE
                    contentBinding.linearLayout21.visibility = View.VISIBLE
                    contentBinding.cardImageView.visibility = View.VISIBLE
                    Glide.with(this).load(R.drawable.icon_prepare_passport)
                        .into(contentBinding.cardImageView)
                }

                "aliencard" -> {
                    contentBinding.tvPrepareTitle.text =
                        KYCTextLanguage.alienCardTitle
                    contentBinding.tvPrepareSubtitle.visibility =
                        View.GONE
                    contentBinding.vgThaiD.visibility = View.GONE
                    contentBinding.linearLayout21.visibility = View.VISIBLE
                    contentBinding.cardImageView.visibility = View.VISIBLE
                    Glide.with(this).load(R.drawable.icon_prepare_aliencard)
                        .into(contentBinding.cardImageView)
                }

                else -> {
                    contentBinding.tvPrepareTitle.text =
                        KYCTextLanguage.defaultTitle
                    contentBinding.tvPrepareSubtitle.visibility =
                        View.VISIBLE
                    contentBinding.tvPrepareSubtitle.text =
                        KYCTextLanguage.defaultSubtitle
                    // INVISIBLE keeps the image's space in the layout, unlike GONE. vgThaiD and
                    // linearLayout21 are left at their layout defaults in this branch.
                    contentBinding.cardImageView.visibility = View.INVISIBLE
                }
            }
        }

        /*
             ! listener
         */

        contentBinding.vgToolbar.setOnBackClick {
            handleBackPress()
        }
        // Passes the activity itself, since handleConfirm lives in the companion object and
        // reaches the activity's private members through this argument.
        contentBinding.vgConfirm.setOnClickListener {
            handleConfirm(this)
        }

        // theme
        val binding = contentBinding
        val toolbar = binding.vgToolbar
        toolbar.setIconColorFilter(KycSdkThemeColor.colorOpaqueBlack)
        toolbar.setTextColor(KycSdkThemeColor.colorDarkGray)
        toolbar.setBackgroundColor(KycSdkThemeColor.colorWhiteAlt)
        applyStatusBarColor(KycSdkThemeColor.colorWhiteAlt)
        applyNavigationBarColor(KycSdkThemeColor.colorWhiteAlt)
        binding.divBottom.setBackgroundColor(KycSdkThemeColor.colorWhiteAlt)
        binding.tvPrepareTitle.setTextColor(KycSdkThemeColor.colorDarkGray)
        binding.tvThaiInfo.setTextColor(KycSdkThemeColor.colorDarkGray)
        binding.tvPrepareSubtitle.setTextColor(KycSdkThemeColor.colorSlate)
        binding.tvPrepareDescription.setTextColor(KycSdkThemeColor.colorSlate)
        // These two colors are set as fixed packed ARGB ints instead of coming from
        // KycSdkThemeColor, so theme changes do not affect them.
        binding.tvPreparePhone.setTextColor(-4656106)
        binding.confirmTextView.setTextColor(-14733054)
        binding.tvThaiDPhone.setTextColor(KycSdkThemeColor.colorDeepGray)
        binding.tvThaiDTitle.setTextColor(KycSdkThemeColor.colorDarkGray)
        binding.tvThaiDSubtitle.setTextColor(KycSdkThemeColor.colorSlate)
        binding.tvThaiDIdCardTitle.setTextColor(KycSdkThemeColor.colorDarkGray)
        binding.tvThaiDIdCardSubtitle.setTextColor(KycSdkThemeColor.colorSlate)
        // The confirm background drawable is tinted in place; a drawable shared with other views
        // would change there too.
        applyTint(binding.vgConfirm.background, KycSdkThemeColor.colorGrayAlt)
        binding.root.setBackgroundColor(KycSdkThemeColor.colorLightGray)
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this screen (from the dialog flow, a store page or a launched screen)
        // re-enables the confirm button.
        isHandling.set(false)
    }

    /**
     * When the screen was not opened from card selection, it first reports a "VerifyIdCard" cancel
     * status and shows a full-screen loader while waiting. It finishes only when the callback
     * fires.
     */
    fun handleBackPress() {
        if (!comeFromSelectCard) {
            setFullscreenLoadingVisible(true)
            // The callback ignores both data and status, so a failed call still closes the screen.
            // The caller can tell this path apart by the "pressBackFormPrepare" extra.
            ServiceUtil.sendCancelStatus(lifecycleScope, "VerifyIdCard", object : ServiceCallback {
                override fun onResult(data: ResponseSendVideoCallStatus?, status: Int) {
                    val intent = intent
                    intent.putExtra("pressBackFormPrepare", true)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
        } else finish()
    }

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // DEFAULT_CODE is 0, the same value as RESULT_CANCELED, so both cancelled and OK
                // results are forwarded. Any other code leaves this screen open.
                DEFAULT_CODE, RESULT_OK -> {
                    val intent = result.data
                    // A result without data is ignored and the screen stays open. The user can
                    // then tap confirm again once onResume has cleared isHandling.
                    intent?.let {
                        setResult(result.resultCode, it)
                        finish()
                    }

                }
            }
        }

    /**
     * Enabled from creation and never disabled, so this callback always takes over system back.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackPress()
        }
    }
    companion object {
        /**
         * Passed to handleFlowPosition as the request code and also matched in the result handler.
         */
        const val DEFAULT_CODE = 0
        /**
         * Static entry point for the confirm action. Only the first call after a reset gets past
         * compareAndSet, and later calls do nothing until isHandling is cleared.
         */
        @JvmStatic
        fun handleConfirm(activity: PrepareCardActivity) {
            // Ignore repeated taps until the screen is resumed again
            if (activity.isHandling.compareAndSet(false, true)) {
                if (ValueTemp.selectedCardType == "thaid") {
                    // The dialog texts depend on whether the app package is already installed:
                    // open it, or install it.
                    val isInstalledThaiD = activity.isPackageInstalled("th.go.dopa.bora.dims.ddopa")
                    // The right button only clears isHandling, so a dismissal allows another try.
                    // The left button calls openThaiDApp, and isHandling then stays set until
                    // onResume.
                    DialogCommon().show(
                        activity = activity,
                        dialogIconType = DialogCommon.DialogIconType.INFO,
                        title = if (isInstalledThaiD) KYCTextLanguage.thaidOpenTitle else KYCTextLanguage.thaidInstallTitle,
                        message = if (isInstalledThaiD) KYCTextLanguage.thaidOpenMessage else KYCTextLanguage.thaidInstallMessage,
                        btnRight = if (isInstalledThaiD) KYCTextLanguage.thaidOpenRightButton else KYCTextLanguage.thaidInstallRightButton,
                        btnLeft = if (isInstalledThaiD) KYCTextLanguage.thaidOpenLeftButton else KYCTextLanguage.thaidInstallLeftButton,
                        btnLeftClick = { openThaiDApp(isInstalledThaiD, activity) },
                        btnRightClick = { activity.isHandling.set(false) }
                    )
                } else {
                    // Every non-thaid type moves on here. It passes resultLauncher, so any screen
                    // started with it reports back to the forwarding handler above.
                    ManageDynamicConfig().handleFlowPosition(
                        activity.lifecycleScope,
                        activity,
                        DEFAULT_CODE,
                        activity.resultLauncher
                    )
                }
            }
        }
        /**
         * useQr carries the installed check from handleConfirm. When it is true, the QR deeplink
         * screen opens; when it is false, the user is sent to a store page to install the app.
         */
        fun openThaiDApp(
            useQr: Boolean,
            activity: PrepareCardActivity,
        ) {
            if (useQr) {
                // false is passed to the screen as its "show_qr_deeplink" extra.
                activity.openQrDeeplink(false)
                return
            }

            // Any exception from the Play Services check counts as unavailable, so the code moves
            // to the other store checks.
            val hasGooglePlay = try {
                val googleApiAvailability = GoogleApiAvailability.getInstance()
                val status = googleApiAvailability.isGooglePlayServicesAvailable(activity)
                status == ConnectionResult.SUCCESS
            } catch (e: Exception) {
                false
            }

            if (hasGooglePlay) {
                // The store scheme URI is tried first. If no app handles it, the web page for the
                // same package opens instead, and that second start is not caught.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=th.go.dopa.bora.dims.ddopa")
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                } catch (e: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=th.go.dopa.bora.dims.ddopa")
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    )
                }
                return
            }

            // Without Play Services, an installed "com.huawei.hwid" package selects that store's
            // own URI scheme.
            val hasHuaweiMobileService = activity.isPackageInstalled("com.huawei.hwid")

            if (hasHuaweiMobileService) {
                // If no app handles this scheme, nothing opens, and the confirm button stays
                // blocked until the next onResume.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("appmarket://details?id=th.go.dopa.bora.dims.ddopa")
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
                } catch (e: ActivityNotFoundException) {
                    // No app market can handle the link
                }
            } else {
                // With neither store service present, the manufacturer string picks the web page:
                // makers containing "huawei" or "honor" get that store's page, and all others get
                // the Play Store page.
                val manufacturer = Build.MANUFACTURER.lowercase()
                val uri = if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
                    Uri.parse("https://appgallery.huawei.com/#/app/C108421555")
                } else {
                    Uri.parse("https://play.google.com/store/apps/details?id=th.go.dopa.bora.dims.ddopa")
                }
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        uri
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
            }
        }
    }
    /**
     * Builds the QR endpoint URL from ValueTemp.baseUrl and the current transaction id, then opens
     * it through KycOpenDeeplinkActivity.
     */
    fun openQrDeeplink(showQrDeeplink: Boolean) {
        val baseUrl = ValueTemp.baseUrl
        HttpService()
        val path = "/thaid/qr-code"
        val url = "$baseUrl$path?transactionId=${ValueTemp.transactionId}"

        val intent = Intent(this, KycOpenDeeplinkActivity::class.java)
        intent.apply {
            // Assigning flags replaces any flags set before. SINGLE_TOP reuses the deeplink
            // activity if it is already on top.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("open_qr_deeplink", url)
            putExtra("show_qr_deeplink", showQrDeeplink)
        }
        // Launched through resultLauncher, so this screen finishes with whatever the deeplink
        // screen returns, if that result has a code of 0 or RESULT_OK and carries data.
        resultLauncher.launch(intent)
    }


}
