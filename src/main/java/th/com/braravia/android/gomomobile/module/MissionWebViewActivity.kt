/*
 * Shows one web page inside the app. handleIntentData copies the URL, token, page name and error
 * flag out of the launch bundle. initListeners then attaches a WebViewClientDelegate to the
 * layout's web view and loads the URL with token, lang and page as request headers. initListeners
 * reads those fields, so the bundle must be handled first; otherwise the load goes out with empty
 * values. Back steps through the web history before it closes the screen.
 */
package th.com.braravia.android.gomomobile.module

import android.os.Bundle
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.urlscheme.UrlSchemeResult
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityMissionWebviewBinding
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.gomomobile.utils.WebViewClientDelegate

/**
 * Full-screen mission page opened by UrlSchemeUtility.openMissionWebView (request code 1000). The
 * mission token, the language and the page to show go as request headers, as in the mission tab;
 * a URL scheme the page calls is handed back to the caller as a UrlSchemeResult (result 1100).
 */
class MissionWebViewActivity : AppRevampActivity<ActivityMissionWebviewBinding>() {

    /**
     * Created together with the activity; it drives a web view only after attachWebView.
     */
    private val webViewClientDelegate = WebViewClientDelegate(this)

    private var url = ""
    private var token = ""
    private var page: String? = null
    /**
     * Defaults to true both here and when the bundle lacks the key.
     */
    private var handleError = true

    override fun createBinding() = ActivityMissionWebviewBinding.inflate(layoutInflater)

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        url = bundle.getString(KEY_URL).orEmpty()
        token = bundle.getString(KEY_TOKEN_MISSION).orEmpty()
        page = bundle.getString(KEY_PAGE)
        handleError = bundle.getBoolean(KEY_HANDLE_ERROR, true)
    }

    override fun initListeners() {
        val webView = binding.webView
        webViewClientDelegate.attachWebView(webView)
        webViewClientDelegate.errorHandlingEnabled = handleError
        webViewClientDelegate.urlSchemeListener = object : WebViewClientDelegate.OnUrlSchemeListener {
            override fun onUrlScheme(result: Any) {
                // Results of any other type are dropped, and the page stays open.
                if (result is UrlSchemeResult) {
                    UrlSchemeUtility.setResultAndFinish(this@MissionWebViewActivity, result)
                }
            }
        }
        // Settings are applied after the listener is set and before loadUrl, so the first page
        // already loads with them.
        webViewClientDelegate.configureWebSettings()
        webView.loadUrl(
            url,
            hashMapOf(
                "token" to token,
                "lang" to AppLanguage.getInstance().currentLanguageCode,
                "page" to page.orEmpty()
            )
        )
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    companion object {
        const val KEY_URL = "key_url"
        const val KEY_PAGE = "KEY_PAGE"
        const val KEY_TOKEN_MISSION = "KEY_TOKEN_MISSION"
        const val KEY_HANDLE_ERROR = "key_handle_error"
    }
}
