/*
 * Shows terms and conditions as a local HTML page in a WebView and turns the user's answer into a
 * result code. onContentBindingReady blocks screenshots, applies theme colours and texts, and
 * wires the buttons, the back handling and the page's WebAppInterface. Every exit goes through
 * finishWithResult, which stores the code in ValueTemp before logging through ServiceUtil.
 */
package th.co.bribeza.kyc_lib.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import th.co.bribeza.kyc_lib.KycResultObject
import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.base.KycBaseSafeAreaActivity
import th.co.bribeza.kyc_lib.config.color.KycSdkThemeColor
import th.co.bribeza.kyc_lib.config.language.KYCTextLanguage
import th.co.bribeza.kyc_lib.databinding.ActivityKycTermAndConditionBinding
import th.co.bribeza.kyc_lib.setResultByCode
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.braravia.android.GOMOThailand.R

class KycTermAndConditionActivity:
    KycBaseSafeAreaActivity<ActivityKycTermAndConditionBinding>() {


    /**
     * Result status is always RESULT_OK with the launch intent, so the outcome is carried only by
     * the code copied from KycResultObject into ValueTemp.
     */
    fun finishWithResult(code: String) {
        setResultByCode(code)

        ValueTemp.instance
        ValueTemp.resultCode = KycResultObject.resultCode
        ValueTemp.resultMessage = KycResultObject.resultMessage

        setResult(RESULT_OK, this.intent)
        ServiceUtil.checkKycLog(
            lifecycleScope,
            this@KycTermAndConditionActivity,
            fullscreenLoading,
            ""
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onContentBindingReady() {
        // FLAG_SECURE keeps this screen out of screenshots, screen recordings and the recent-apps
        // preview.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        supportActionBar?.hide()

        // backCallback already exists here because property initializers run at construction;
        // passing this as owner ties the callback to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backCallback)



        ValueTemp.currentScreen = "TERM_AND_CONDITION"

        // Get WebView from binding
        val webView = contentBinding.g

        // Configure WebView settings
        webView.settings.apply {
            javaScriptEnabled = true  // Enable JavaScript
            domStorageEnabled = true  // Enable DOM Storage (LocalStorage)
        }

        // Set WebViewClient to handle loading pages
        webView.webViewClient = TermAndConditionClient()
        // Page scripts see the interface registered next as window.Android and call
        // Android.onConsent with a boolean string.
        webView.webChromeClient = WebChromeClient()

        // Enable JavaScript communication between HTML and Android code
        webView.addJavascriptInterface(WebAppInterface(), "Android")


        // Load the local JavaScript-based webpage
        webView.loadUrl("file:///android_asset/test_term_and_condition.html")



        contentBinding.f.setTitle(KYCTextLanguage.textTermAndCondition)

        contentBinding.g.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.kyc_bg_gray
            )
        )

        contentBinding.f.apply {
            setIconColorFilter(KycSdkThemeColor.colorOpaqueBlack)
            setTextColor(KycSdkThemeColor.colorDarkGray)
            setBackgroundColor(KycSdkThemeColor.colorWhiteAlt)
        }


        applyStatusBarColor(KycSdkThemeColor.colorWhiteAlt)
        applyNavigationBarColor(KycSdkThemeColor.colorWhiteAlt)

        // Only the exact string "DARK" picks the dark drawable; any other theme mode, including an
        // unset one, gets the light drawable.
        contentBinding.d.setBackgroundResource(
            when (ValueTemp.themeMode) {
                "DARK" -> R.drawable.kyc_sdk_button_secondary_dark
                else -> R.drawable.kyc_sdk_button_secondary_light
            }
        )

        contentBinding.b.setTextColor(KycSdkThemeColor.colorSoftGray)


        contentBinding.b.text = KYCTextLanguage.textNo
        contentBinding.c.text = KYCTextLanguage.textYes

        // Gives 00, the same code the page produces when it reports consent as true; the listener
        // below gives 99, matching false.
        contentBinding.e.setOnClickListener {
            finishWithResult("00")
        }

        contentBinding.d.setOnClickListener {
            finishWithResult("99")
        }

        contentBinding.f.setOnBackClick {
            finishWithResult("98")
        }

    }


    /**
     * Enabled from creation, so each system back press finishes with 98, the same code as the
     * toolbar back click.
     */
    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithResult("98")
        }
    }

    // Define JavaScript Interface
    inner class WebAppInterface {
        @JavascriptInterface
        fun onConsent(json: String) {
            // JavascriptInterface methods are called on a WebView background thread, so the
            // handling is posted to the UI thread.
            runOnUiThread {
                print("konsent : $json")
                // toBooleanStrict accepts only exactly "true" or "false"; for example "TRUE"
                // throws instead of mapping to 99.
                val data = json.toBooleanStrict()

                println(data)

                if(data == true) {
                    finishWithResult("00")
                } else {
                    finishWithResult("99")
                }
            }
        }
    }

    // Keeps page loads inside the WebView

    inner class TermAndConditionClient : WebViewClient()

    /**
     * Registering in a property initializer satisfies the rule that registerForActivityResult runs
     * before the activity starts.
     */
    @JvmField val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the WebView to release its resources once the activity goes away.
        contentBinding.g.destroy()
    }

    companion object {
        const val noneCode = 0
    }

    override fun createContentBinding(inflater: LayoutInflater): ActivityKycTermAndConditionBinding {
       return  ActivityKycTermAndConditionBinding.inflate(inflater)
    }


}
