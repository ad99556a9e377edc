/*
 * Hosts the deep-link verification step in a secured WebView loaded from the "open_qr_deeplink"
 * extra. Without that extra, it reads the result directly from the launching intent's data. A
 * returning result URI arrives through onNewIntent or intent data. handleDeeplink checks its
 * status and state against ValueTemp.deeplinkState, then launches PrepareCardActivity, shows an
 * error dialog or calls finishWithCode. KycOpenDeeplinkWebViewClient and ConfigWebViewCallback
 * read and write the public fields and call loadWebUrl and finishWithCode. handledDeeplink and
 * launchedExternally together decide in onResume whether returning from an external app with no
 * result ends the screen.
 */
package th.co.bribeza.kyc_lib.view.deeplink.open

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import th.co.bribeza.kyc_lib.KycResultObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseSafeAreaActivity
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityKycDeepLinkBinding
import th.co.bribeza.kyc_lib.setResultByCode
import th.co.bribeza.kyc_lib.utils.DialogCommon
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.bribeza.kyc_lib.view.CheckKYCActivity
import th.co.bribeza.kyc_lib.view.PrepareCardActivity

class KycOpenDeeplinkActivity : KycBaseSafeAreaActivity<ActivityKycDeepLinkBinding>() {
    companion object

    /**
     * Set once a result URI is processed, so onResume does not finish the screen after an external
     * launch.
     */
    var handledDeeplink = false
    /**
     * Raised by ConfigWebViewCallback on each retry and compared with maxRetries there.
     */
    @JvmField var retryCount = 0
    val maxRetries = 3
    /**
     * Set by the web view client when it hands a link to an installed app, and cleared when it
     * does not.
     */
    var launchedExternally = false
    /**
     * When true, the web view is kept visible and "cdt" links are not sent to the installed app.
     */
    var showQrDeeplink = false


    /**
     * Back ends the screen with RESULT_OK and the original intent, without setting a result code.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@KycOpenDeeplinkActivity.setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Whatever an activity launched here returns, this screen ends with RESULT_OK. That covers
     * PrepareCardActivity and apps opened from web links.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    override fun createContentBinding(inflater: LayoutInflater): ActivityKycDeepLinkBinding {
        return ActivityKycDeepLinkBinding.inflate(inflater)
    }

    override fun onContentBindingReady() {
        // FLAG_SECURE blocks screenshots and display on non-secure outputs.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        onBackPressedDispatcher.addCallback(this, backCallback)
        ValueTemp.currentScreen = "DEEP_LINK_THAID"
        supportActionBar?.hide()
        contentBinding.vgToolbar.setIconColorFilter(KycSdkThemeColor.colorOpaqueBlack)
        contentBinding.vgToolbar.setTextColor(KycSdkThemeColor.colorDarkGray)
        contentBinding.vgToolbar.setBackgroundColor(KycSdkThemeColor.colorWhiteAlt)
        contentBinding.deeplinkTitle.setTextColor(KycSdkThemeColor.colorDarkGray)
        contentBinding.deeplinkSubtitle.setTextColor(KycSdkThemeColor.colorSlate)
        contentBinding.rootLayout.setBackgroundColor(KycSdkThemeColor.colorLightGray)
        applyStatusBarColor(KycSdkThemeColor.colorWhiteAlt)
        applyNavigationBarColor(KycSdkThemeColor.colorWhiteAlt)
        contentBinding.vgToolbar.setTitle(KYCTextLanguage.deeplinkToolbarTitle)

        contentBinding.deeplinkTitle.text = KYCTextLanguage.deeplinkTitle
        contentBinding.deeplinkSubtitle.text = KYCTextLanguage.deeplinkSubtitle

        contentBinding.vgToolbar.setOnBackClick {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // File and content access are off and mixed content is never allowed. LOAD_NO_CACHE makes
        // every load, including retries, fetch from the network.
        contentBinding.web.settings.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            allowFileAccess = false
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            allowContentAccess = false
            useWideViewPort = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            javaScriptCanOpenWindowsAutomatically = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            contentBinding.web.setInitialScale(1)
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        contentBinding.web.webChromeClient = WebChromeClient()

        // Routes page failures to ConfigWebViewCallback and intercepts "cdt" and "intent" links.
        contentBinding.web.webViewClient =
            KycOpenDeeplinkWebViewClient(ConfigWebViewCallback(this@KycOpenDeeplinkActivity))

        val qrDeeplink = intent.extras?.getString("open_qr_deeplink")
        showQrDeeplink = intent.extras?.getBoolean("show_qr_deeplink", false) ?: false
        // Without a URL, the result comes straight from intent data, so the processing group and
        // loading are shown. loadWebUrl then hides the web view regardless of showQrDeeplink.
        contentBinding.groupProcessing.isVisible = (qrDeeplink==null)
        setFullscreenLoadingVisible(qrDeeplink==null)
        contentBinding.web.isVisible = (showQrDeeplink)

        // Runs after the client is installed, so failures and link overrides of this first load go
        // through it.
        loadWebUrl(qrDeeplink);
    }

    /**
     * A returning result URI arrives here. Marking it handled first keeps the onResume that
     * follows from finishing the screen.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handledDeeplink = true
        handleDeeplink(intent.data)
    }

    /**
     * This triggers only after an external app was launched and the user came back without a
     * result URI.
     */
    override fun onResume() {
        super.onResume()
        if (!handledDeeplink && launchedExternally) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * setResultByCode maps the code, and its outcome is copied into ValueTemp. The intent to
     * CheckKYCActivity is only set as this activity's result, not started. This method does not
     * call finish; checkKycLog is given the loading view.
     */
    fun finishWithCode(code: String) {
        setResultByCode(code)
        ValueTemp.resultCode = KycResultObject.resultCode
        ValueTemp.resultMessage = KycResultObject.resultMessage
        val i = Intent(this@KycOpenDeeplinkActivity,CheckKYCActivity::class.java)
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        setResult(Activity.RESULT_OK,i)
        ServiceUtil.checkKycLog(lifecycleScope, this@KycOpenDeeplinkActivity, fullscreenLoading, "")
    }

    /**
     * With null data, only the processing group is shown and nothing else happens.
     */
    fun handleDeeplink(data: Uri?) {
        contentBinding.groupProcessing.isVisible = true
        if(data!=null) {
            val state = data.getQueryParameter("state")
            // A missing status counts as false and goes to the error branch.
            val status = data.getBooleanQueryParameter("status",false)
            val errorMsg = data.getQueryParameter("errorMsg")

            if(status) {
                // With status=true and state=abc, a stored deeplinkState of "abc" leads to
                // PrepareCardActivity. Any other state, including a missing one, gives code "101".
                if(ValueTemp.deeplinkState == state) {
                    setFullscreenLoadingVisible(false)
                    ValueTemp.documentType = "idcard"
                    setResult(Activity.RESULT_OK, intent)
                    val i = Intent(this@KycOpenDeeplinkActivity, PrepareCardActivity::class.java)
                    resultLauncher.launch(i)
                } else {
                    finishWithCode("101")
                }
            } else {
                ValueTemp.currentScreen = "REVISIT_DEEP_LINK_ALERT_POPUP"
                // errorMsg is matched case-insensitively, so "USER_DENIED" shows the denial
                // dialog. A null or unknown message finishes with "99".
                when(errorMsg?.lowercase()) {
                    "user_denied"-> {
                        DialogCommon().showDialog(
                            this,
                            icon = DialogCommon.DialogIconType.WARNING,
                            title = KYCTextLanguage.userDeniedTitle,
                            subTitle = KYCTextLanguage.userDeniedMessage,
                            confirmText = KYCTextLanguage.userDeniedButton,
                            listener = object: DialogCommon.IDialogListener {
                                override fun onListener(textEvent: String?, isSelected: Boolean) {
                                    this@KycOpenDeeplinkActivity.setResult(Activity.RESULT_CANCELED)
                                    finish()
                                }

                            }
                        )
                    }
                    "invalid_id_card_number"-> {
                        DialogCommon().showDialog(
                            this,
                            icon = DialogCommon.DialogIconType.WARNING,
                            title = KYCTextLanguage.invalidIdCardTitle,
                            subTitle = KYCTextLanguage.invalidIdCardMessage,
                            confirmText = KYCTextLanguage.invalidIdCardButton,
                            listener = object: DialogCommon.IDialogListener {
                                override fun onListener(textEvent: String?, isSelected: Boolean) {
                                    finishWithCode("20")
                                }

                            }
                        )
                    }
                    else-> { finishWithCode("99") }
                }
            }

        }
    }

    /**
     * A null URL means the result is already in the intent data, so it is handled at once instead
     * of loading a page.
     */
    fun loadWebUrl(openQrDeeplink: String?) {
        if(openQrDeeplink==null) {
            contentBinding.web.isVisible = false
            handledDeeplink = true
            handleDeeplink(intent.data)
        } else {
            contentBinding.web.isVisible = true
            contentBinding.web.loadUrl(openQrDeeplink)
        }
    }

}
