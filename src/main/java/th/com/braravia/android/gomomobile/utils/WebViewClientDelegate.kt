/*
 * Drives a single WebView for the FragmentActivity it is given. attachWebView stores the view,
 * hides it and installs a chrome client and a view client. configureWebSettings and the small
 * helpers then change that stored view. Each navigation passes first through handleUrlScheme,
 * which reports app and bank deep links to urlSchemeListener, then through openExternalLink, which
 * hands web URLs to another app when canOpenExternal is set, and finally to WebView's default
 * handling. The hasError flag is cleared by onPageStarted and set by onReceivedError.
 * onPageFinished reads it to decide whether to fade the page in and report its title.
 */
package th.com.braravia.android.gomomobile.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.Patterns
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import java.net.URISyntaxException
import java.net.URLDecoder
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.BaseURL
import th.com.braravia.android.common.utils.urlscheme.UrlSchemeResult
import th.com.braravia.android.gomomobile.module.AppWebViewActivity
import timber.log.Timber

class WebViewClientDelegate(private val activity: FragmentActivity) {

    /**
     * Set only by attachWebView. Every helper reaches it through safe calls, so before attaching
     * they change nothing.
     */
    private var webView: WebView? = null
    /**
     * Receives a UrlSchemeResult for most schemes, but a plain String (the "code" query value) for
     * the register callback URL, which is why the parameter is typed Any.
     */
    var urlSchemeListener: OnUrlSchemeListener? = null
    var titleListener: OnTitleListener? = null
    private var webViewListener: OnWebViewListener? = null
    /**
     * Remembers whether the current page load hit an error. While it is true, onPageFinished
     * leaves the view transparent and does not report the title.
     */
    private var hasError = false
    /**
     * Gate for openExternalLink. It is false by default, so web links load inside this view unless
     * a caller sets it.
     */
    internal var canOpenExternal: Boolean = false

    private var facebookLoginSkipCount = 0

    companion object

    interface OnUrlSchemeListener {
        fun onUrlScheme(result: Any)
    }

    interface OnTitleListener {
        fun onTitleChanged(title: String)
    }

    interface OnWebViewListener {
    }

    fun setOnWebViewListener(listener: OnWebViewListener) {
        webViewListener = listener
    }


    /**
     * Applies settings only when a view is attached. With useWideViewPort and
     * loadWithOverviewMode, setInitialScale(1) makes pages open zoomed out to fit the screen
     * width.
     */
    fun configureWebSettings() {
        if (webView != null) {
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.loadWithOverviewMode = true
            webView?.settings?.allowFileAccess = true
            webView?.settings?.allowFileAccessFromFileURLs = true
            webView?.settings?.allowContentAccess = true
            webView?.settings?.useWideViewPort = true
            webView?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            webView?.settings?.builtInZoomControls = true
            webView?.settings?.setSupportZoom(true)
            webView?.settings?.displayZoomControls = false
            webView?.settings?.javaScriptCanOpenWindowsAutomatically = true
            // Every load is fetched from the network and never served from the HTTP cache.
            webView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            webView?.settings?.domStorageEnabled = true
            webView?.setInitialScale(1)
            // Plain http subresources on an https page are blocked.
            webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // This is a static switch that covers every WebView in the process, and it runs even when
        // no view is attached.
        WebView.setWebContentsDebuggingEnabled(false)
    }

    /**
     * Attaches webView and applies the usual settings, as the screens' own setup does.
     */
    fun initWebView(webView: WebView?) {
        // The order matters: configureWebSettings acts only on the view that attachWebView has
        // just stored.
        attachWebView(webView)
        configureWebSettings()
    }

    /**
     * Media on the page does not play by itself (a promotion plays only on a tap).
     */
    fun mute() {
        webView?.settings?.mediaPlaybackRequiresUserGesture = true
    }

    /**
     * For a page shown whole in a fixed box: no scroll bars and no scrolling by touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun disableScroll() {
        webView?.apply {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            // Returning true for ACTION_MOVE consumes drag events, so the page never scrolls. Down
            // and up events still reach it, so taps keep working.
            setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
        }
    }

    /**
     * When false, onReceivedError ignores failures entirely. hasError then stays false and the
     * page is revealed even after an error.
     */
    var errorHandlingEnabled = true

    fun attachWebView(
        webView: WebView?,
    ) {


        // The view starts fully transparent and is faded in by onPageFinished once a load
        // succeeds.
        webView?.alpha = 0.0f

        if (webView == null) {
            throw NullPointerException("You must findViewById your webView first")
        }

        this.webView = webView

        // A script closing its window (window.close()) finishes the host activity.
        this.webView?.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(window: WebView) {
                super.onCloseWindow(window)
                activity.finish()
            }

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }

        this.webView?.webViewClient = object : WebViewClient() {
            // Both the fade-in and the title report are skipped if any error was recorded since
            // the last onPageStarted.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (!hasError) {
                    view?.title?.let {
                        titleListener?.onTitleChanged(it)
                    }
                    // Fades alpha from 0 to 1 over 250 ms.
                    this@WebViewClientDelegate.webView?.animate()?.apply {
                        alpha(1f)
                        duration = 250
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                // Resetting here means an error from the previous page does not keep the next page
                // hidden.
                hasError = false
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Only failures whose URL is not a handled scheme mark the page as failed. Calling
                // handleUrlScheme here also repeats its side effects (listener call or activity
                // start) for the failed URL.
                if (errorHandlingEnabled) {
                    super.onReceivedError(view, request, error)
                    val url = request?.url?.toString()
                    if (!handleUrlScheme(url)) {
                        hasError = true
                    }
                }
            }

            // Loading pauses until the handler gets proceed() or cancel(). The user's choice in
            // the dialog decides which one is called.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError
            ) {

                val builder: StringBuilder = StringBuilder()

                var message = with(activity) {
                    getString(R.string.ssl_certificate_error)
                }
                // Picks a specific text for four primary error codes. Any other code keeps the
                // generic certificate-error text.
                when (error.primaryError) {
                    SslError.SSL_UNTRUSTED -> message = with(activity) {
                        getString(R.string.ssl_certificate_authority_is_not_trusted)
                    }

                    SslError.SSL_EXPIRED -> message = with(activity) {
                        getString(R.string.ssl_certificate_has_expire)
                    }

                    SslError.SSL_IDMISMATCH -> message = with(activity) {
                        getString(R.string.ssl_certificate_hostname_mismatch)
                    }
                    SslError.SSL_NOTYETVALID -> message = with(activity) {
                        getString(R.string.ssl_certificate_is_not_yet_valid)
                    }
                }

                // The log line reads "<message> : <url> ". It is built before the suffix is
                // appended, so only the dialog shows the suffix.
                builder.apply {
                    append(message)
                    append(" : ")
                }
                builder.append(error.url)
                builder.append(' ')
                Timber.d(builder.toString())

                message += with(activity) {
                    getString(R.string.ssl_certificate_suffix_message)
                }

                // The user decides whether to continue despite the certificate error
                val dialog = AlertDialog.Builder(activity).apply {
                    setTitle(R.string.ssl_certificate_error)
                    setMessage(message)

                    // OK continues loading despite the certificate problem, and Cancel aborts it.
                    setPositiveButton(R.string.text_ok) { d, which ->
                        handler.proceed()
                        d.dismiss()
                    }
                    setNegativeButton(R.string.text_cancel) { d, which ->
                        handler.apply {
                            cancel()
                            d?.dismiss()
                        }
                    }

                }.create()
                // getButton returns the buttons only after show(), so the colours are set
                // afterwards. Any exception from showing or styling is swallowed.
                try {
                    dialog.show()
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
                } catch (e: Exception) {
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                Timber.d("shouldOverrideUrlLoading : ${request?.url?.toString()}")
                if (!handleUrlScheme(request?.url?.toString())) {
                    if (!openExternalLink(request?.url?.toString())) {
                        // The base WebViewClient returns false, so this branch normally ends with
                        // the WebView loading the URL itself.
                        if (!super.shouldOverrideUrlLoading(view, request)) {
                            return false
                        }
                    }
                }

                return true
            }

            // This is the older String-based overload and uses the same three-step chain.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                if (!handleUrlScheme(url)) {
                    if (! openExternalLink(url)){
                        if (!super.shouldOverrideUrlLoading(view, url)) {
                            return false
                        }
                    }
                }


                return true
            }
        }

    }


    private fun handleUrlScheme(url: String?): Boolean {
        if (url == null) {
            return false
        }

        return when {
            url.startsWith("aisgomo://rlp-confirm") || url.startsWith("aisgomo://rlp-cancel") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url))
                true
            }

            // The listener is told about the URL, but it returns false, so the WebView still loads
            // it. The match is a substring test anywhere in the URL.
            url.contains("wisdomcloud") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url))
                false
            }
            url.contains("gomogame://") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url))
                true
            }
            url.startsWith("scbeasy://") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url))
                true
            }
            url.startsWith("scbeasysim://") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url))
                true
            }

            url.startsWith("kbank.kplus://") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url))
                true
            }

            url.startsWith("krungsri-kma://") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url))
                true
            }

            // A plain prefix test, so any URL starting with these three letters is consumed.
            url.startsWith("ktb") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url))
                true
            }
            // A substring test, so even an https URL containing "bbl" anywhere, such as in its
            // path, is consumed here.
            url.contains("bbl") || url.contains("bualuang") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url))
                true
            }

            url.contains("aunjai") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url))
                true
            }

            BaseURL().run {
                url.startsWith("https://app.example/register/callback")
            } -> {
                // Splits the query on '&', drops trailing empty parts, then cuts each part at its
                // first '=' and URL-decodes both sides as UTF-8. For example, "code=a%2Bb&state=x"
                // becomes {code="a+b", state="x"}. A repeated key keeps its last value.
                val params = java.net.URL(url).run {
                    mutableMapOf<String, String>().also { flagMap ->
                        "&".toRegex()
                            .split(query)
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                            .forEach {
                                val pos = it.indexOf("=")
                                val key = URLDecoder.decode(it.substring(0, pos), "UTF-8")
                                val value = URLDecoder.decode(it.substring(pos + 1), "UTF-8")

                                flagMap[key] = value
                            }
                    }
                }

                // Only the "code" value is passed on, as a String. Without it, nothing is sent,
                // but the URL is still consumed.
                params["code"]?.let {
                    urlSchemeListener?.onUrlScheme(it)
                }

                true
            }

            url.startsWith("gomomobile://") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url.split("//")[1]))
                true
            }

            url.startsWith("aisgomo://") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url.split("//")[1]))
                true
            }
            url.startsWith("aisgomokyc://kyc") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url.split("//")[1]))
                true
            }
            url.startsWith("aisgomokyc://cancel") -> {
                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url.split("//")[1]))
                true
            }
            url.startsWith("closerocket://") -> {

                urlSchemeListener?.onUrlScheme(UrlSchemeResult(url.split("//")[1]))
                true
            }

            url.startsWith("intent://") -> {
                try {
                    if (url.contains("jp.naver.line.android")) {
                        // Open LINE links directly in the LINE app when it is installed
                        try {
                            val packageName = "jp.naver.line.android"
                            // Throws NameNotFoundException when the package is absent, and control
                            // then falls to the generic intent handling below.
                            activity.packageManager.getPackageInfo(packageName, 1)
                            Regex(pattern = "(intent://.*)#").find(input = url)?.groups?.get(1)?.value?.replace(
                                "intent://",
                                "line://"
                            )?.let {
                                activity.startActivity(browsableIntent(Intent(Intent.parseUri(it, 0))))
                                return true
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }
                    }
                    // URI_INTENT_SCHEME reads the package, action and extras from the URL's
                    // fragment. The intent is started only if some activity resolves; otherwise
                    // nothing happens.
                    val intent = browsableIntent(Intent.parseUri(url, Intent.URI_INTENT_SCHEME))
                    if (webView?.context?.packageManager?.resolveActivity(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        ) != null
                    ) {
                        webView?.context?.startActivity(intent)
                    }
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
                true
            }

            url.startsWith("https://m.facebook.com/login.php?skip_api_login") -> {
                if (facebookLoginSkipCount == 0) {
                    facebookLoginSkipCount++
                    false
                } else {
                    false
                }
            }

            else -> {
                false
            }
        }
    }


    /**
     * Mutates and returns the same Intent. Adding BROWSABLE and clearing the explicit component
     * and selector means the parsed intent can reach only activities that accept browsable
     * implicit intents.
     */
    private fun browsableIntent(intent: Intent): Intent {
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        return intent
    }

    /**
     * Acts only when the URL matches Patterns.WEB_URL and canOpenExternal is true. It prefers any
     * app that handles ACTION_VIEW. If none resolves, it opens AppWebViewActivity with the URL
     * under "key_url" and "key_handle_error" set to false. Whenever that gate passes it returns
     * true, even if nothing was started; otherwise it returns false so the WebView loads the link.
     */
    private fun openExternalLink(url: String?): Boolean {
        if (url != null && Patterns.WEB_URL.matcher(url).matches() && canOpenExternal) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            with(activity) {
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    if (url.isNotEmpty()) {
                        val bundle = Bundle().apply {
                            putString("key_url", url)
                            putBoolean("key_handle_error", false)
                        }
                        val intent = Intent(
                            this,
                            AppWebViewActivity::class.java
                        ).apply {
                            action = Intent.ACTION_VIEW
                            putExtras(bundle)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivity(intent, bundle)
                    }
                }
            }
            return true
        }

        return false
    }
}
