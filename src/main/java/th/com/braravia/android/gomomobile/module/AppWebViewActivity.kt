/*
 * Shows web content in a WebView whose behaviour is set by intent extras. handleIntentData insists
 * on a URL or an HTML body, and initListeners then wires WebViewClientDelegate, picks the toolbar
 * title and colours, and loads the content. An HTML body is loaded directly and wins over a URL. A
 * URL is matched by substrings to pick a style and to set helpMode or aunjaiMode, which the title
 * callback reads later when the page reports its title. URLs naming a policy or a PDF are opened
 * through the embedded Google Docs viewer.
 */
package th.com.braravia.android.gomomobile.module

import android.os.Bundle
import android.util.Base64
import android.view.View
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.setLightStatusBar
import th.com.braravia.android.common.utils.urlscheme.UrlSchemeResult
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityWebviewBinding
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility
import th.com.braravia.android.gomomobile.utils.WebViewClientDelegate
import timber.log.Timber

class AppWebViewActivity : AppRevampActivity<ActivityWebviewBinding>() {

    /**
     * Set while loading a URL containing "help"; the title callback then shows the page's own
     * title.
     */
    private var helpMode: Boolean = false
    /**
     * Set for direct URLs containing "aunjai"; the title callback then keeps the title "Customer
     * Service".
     */
    private var aunjaiMode: Boolean = false

    private val webViewClientDelegate = WebViewClientDelegate(activity = this)

    override fun createBinding() = ActivityWebviewBinding.inflate(layoutInflater)

    /**
     * Back always closes the screen; the page history is not walked back.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)

        // Either extra is enough: the exception is thrown only when both the KEY_URL and
        // KEY_HTML_BODY strings are missing.
        if (getUrl() == null) {
            if (intent?.extras?.getString(KEY_HTML_BODY) == null) {
                throw NullPointerException("URL cannot null. Please sent URL via KEY_URL")
            }
        }
    }

    override fun initListeners() {
        binding.run {
            toolbar.setupWithActivity(this@AppWebViewActivity)
            webView.apply {
                webViewClientDelegate.attachWebView(this)

                // Error handling defaults to on when KEY_HANDLE_ERROR is absent; the !! needs the
                // extras bundle to exist.
                webViewClientDelegate.errorHandlingEnabled = intent.extras?.getBoolean(KEY_HANDLE_ERROR, true)!!
                webViewClientDelegate.urlSchemeListener = (object : WebViewClientDelegate.OnUrlSchemeListener {
                    override fun onUrlScheme(arguments: Any) {
                        if (arguments is UrlSchemeResult) {
                            // Scheme results are acted on only in mode 2; with KEY_MODE absent,
                            // the default 1 ignores them. A result containing "aunjai" is reopened
                            // as a new instance of this screen with that result as its URL, and
                            // any other result is returned to the caller.
                            if (intent.extras!!.getInt(KEY_MODE, 1) == 2) {
                                val urlSchemeResult: String = arguments.result
                                if (urlSchemeResult.contains("aunjai")) {
                                    // finish only schedules the close, so the new screen is still
                                    // started from this activity below.
                                    finish()
                                    this@AppWebViewActivity.openActivity(
                                        clazz = AppWebViewActivity::class.java,
                                        bundle = Bundle().also { it.putString(KEY_URL, urlSchemeResult) }
                                    )
                                    Timber.d("aunjai jung")
                                } else {
                                    UrlSchemeUtility.setResultAndFinish(this@AppWebViewActivity, arguments as UrlSchemeResult)
                                }
                            }
                        }
                    }
                })

                webViewClientDelegate.setOnWebViewListener(listener = object : WebViewClientDelegate.OnWebViewListener {})

                // you can change the title of toolbar or not use it.
                if (intent.extras?.getBoolean(KEY_HIDE_TITLE) == true) {
                    toolbar.titleView?.visibility = View.GONE
                } else if (intent.extras?.getString(KEY_TITLE) == null) {
                    webViewClientDelegate.titleListener = (object : WebViewClientDelegate.OnTitleListener {
                        override fun onTitleChanged(title: String) {
                            if (this@AppWebViewActivity.helpMode) {
                                binding.toolbar.setTitle(title)
                            } else if (this@AppWebViewActivity.aunjaiMode) {
                                binding.toolbar.setTitle("Customer Service")
                            } else {
                                binding.toolbar.setTitle("GOMO by AIS | Payment")
                            }
                        }
                    })
                } else {
                    toolbar.setTitle(intent.extras?.getString(KEY_TITLE))
                }

                webViewClientDelegate.configureWebSettings()

                // Defaults to false when KEY_OPEN_DEFAULT is absent.
                webViewClientDelegate.canOpenExternal = intent.extras?.getBoolean(KEY_OPEN_DEFAULT, false)!!

                // setup javascript interface
                addJavascriptInterface(this@AppWebViewActivity.binding, "rocketApp")

                // we are provide html body data code directly to webView.
                val htmlBody: String? = intent.extras?.getString(KEY_HTML_BODY)
                // The body is UTF-8 encoded and sent as base64, and return@run leaves the whole
                // binding block, so a URL, even if also given, is not loaded.
                if (htmlBody != null) {
                    loadData(
                        Base64.encodeToString(htmlBody.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                        "text/html; charset=utf-8",
                        "base64"
                    )
                    return@run
                }

                // we are provide url to webView.
                val theUrl: String? = this@AppWebViewActivity.getUrl()
                if (theUrl != null) {
                    // Substrings are tested in the order help, request-wifi, aunjai, so a URL
                    // holding both help and aunjai gets help mode only; URLs matching none get the
                    // shop banner colours only when KEY_PINK_TOOLBAR is true.
                    if (!theUrl.contains("policy") && !theUrl.contains(".pdf")) {
                        if (theUrl.contains("help")) {
                            this@AppWebViewActivity.helpMode = true
                        } else if (theUrl.contains("request-wifi")) {
                            toolbar.run {
                                setLightStatusBar(
                                    activity = this@AppWebViewActivity,
                                    colorRes = R.color.color_background_banner_shop_dark
                                )
                                setBarBackgroundColor(R.color.color_background_banner_shop_dark)
                                setBackButtonColor(R.color.base_white_100_percent)
                                setTitleColor(R.color.base_white_100_percent)
                            }
                        } else if (theUrl.contains("aunjai")) {
                            this@AppWebViewActivity.aunjaiMode = true
                            toolbar.run {
                                setLightStatusBar(
                                    activity = this@AppWebViewActivity,
                                    colorRes = R.color.color_help_chat_toolbar
                                )
                                setBarBackgroundColor(R.color.color_help_chat_toolbar)
                                setBackButtonColor(R.color.base_white_100_percent)
                                setTitleColor(R.color.base_white_100_percent)
                                setTitle("Customer Service")

                                // clear the light status bar flag
                                val decorView = this@AppWebViewActivity.window.decorView
                                // Masking with the inverted flag clears only the light status bar
                                // bit and keeps the other visibility flags, overriding what
                                // setLightStatusBar chose for that bit.
                                decorView.systemUiVisibility = decorView.systemUiVisibility and
                                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                            }
                        } else {
                            if (intent.extras?.getBoolean(KEY_PINK_TOOLBAR) == true) {
                                toolbar.run {
                                    setLightStatusBar(
                                        activity = this@AppWebViewActivity,
                                        colorRes = R.color.color_background_banner_shop_dark
                                    )
                                    setBarBackgroundColor(R.color.color_background_banner_shop_dark)
                                    setBackButtonColor(R.color.base_white_100_percent)
                                    setTitleColor(R.color.base_white_100_percent)
                                }
                            }
                        }
                        loadUrl(theUrl)
                    } else {
                        // Here aunjai only restyles the toolbar and leaves aunjaiMode unset.
                        if (theUrl.contains("aunjai")) {
                            toolbar.run {
                                setLightStatusBar(
                                    activity = this@AppWebViewActivity,
                                    colorRes = R.color.color_help_chat_toolbar
                                )
                                setBarBackgroundColor(R.color.color_help_chat_toolbar)
                                setBackButtonColor(R.color.base_white_100_percent)
                                setTitleColor(R.color.base_white_100_percent)
                                setTitle("Customer Service")
                            }

                            // clear the light status bar flag
                            val decorView = this@AppWebViewActivity.window.decorView
                            decorView.systemUiVisibility = decorView.systemUiVisibility and
                                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                        }
                        // Policy and PDF links are shown inside the embedded Google Docs viewer,
                        // with the target appended as its url parameter.
                        loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=$theUrl")
                    }
                }
            }
        }
    }

    /**
     * Null when the intent has no extras or no KEY_URL string.
     */
    private fun getUrl(): String? {
        return intent.extras?.getString(KEY_URL)
    }

    /**
     * Intent extra keys read by this screen; callers put values under these keys when opening it.
     */
    companion object {
        const val KEY_URL = "key_url"
        const val KEY_HTML_BODY = "key_html_body"
        const val KEY_HANDLE_ERROR = "key_handle_error"
        const val KEY_HIDE_TITLE = "key_hide_title"
        const val KEY_TITLE = "key_title"
        const val KEY_OPEN_DEFAULT = "key_open_default"
        const val KEY_PINK_TOOLBAR = "key_pink_toolbar"
        const val KEY_MODE = "key_mode"
    }

}
