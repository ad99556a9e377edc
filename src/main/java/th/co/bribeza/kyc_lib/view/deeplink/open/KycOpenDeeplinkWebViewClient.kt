/*
 * Routes WebView navigation and errors for KycOpenDeeplinkActivity. Links with the "cdt" or
 * "intent" scheme are intercepted and launched through the activity's resultLauncher. Other
 * schemes load in the web view as usual. Every error hook (network, HTTP and SSL) forwards to
 * ConfigWebViewCallback.onLoadFailed, while page start and finish toggle the fullscreen loading.
 */
package th.co.bribeza.kyc_lib.view.deeplink.open

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import androidx.core.view.isVisible
import th.co.bribeza.kyc_lib.utils.isPackageInstalled
import java.net.URISyntaxException

/**
 * Typed as ConfigWebViewCallback rather than DeeplinkCallback because the code reaches the
 * activity through callback.activity.
 */
class KycOpenDeeplinkWebViewClient(
    val callback: ConfigWebViewCallback
) : WebViewClient() {

    companion object

    interface DeeplinkCallback {
        fun onLoadFailed()
    }

    /**
     * Returns true when the link is consumed and the WebView must not load it. A null uri or any
     * other scheme returns false.
     */
    fun handleUrlOverride(uri: Uri?): Boolean {
        when (uri?.scheme) {
            "cdt" -> {
                val deeplink = uri.toString()
                val parsedUri = deeplink.toUri()
                val intent = Intent(Intent.ACTION_VIEW, parsedUri).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

                val activity = callback.activity
                // On a finishing or destroyed activity nothing is launched, but loading is still
                // hidden and the link is still consumed.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val isInstalleded = activity.isPackageInstalled("th.go.dopa.bora.dims.ddopa")
                    // The link opens only if that package is installed and showQrDeeplink is
                    // false. Otherwise it is consumed silently and the page stays shown.
                    if(isInstalleded && !activity.showQrDeeplink) {
                        activity.resultLauncher.launch(intent)
                        // Set after the launch so onResume can end the screen if the user returns
                        // without a result URI.
                        activity.launchedExternally = true
                    } else {
                        activity.launchedExternally = false
                    }
                }
                activity.setFullscreenLoadingVisible(false)
                return true
            }
            "intent" -> {
                val deeplink = uri.toString()

                val activity = callback.activity

                activity.setFullscreenLoadingVisible(false)

                if (!activity.isFinishing && !activity.isDestroyed) {
                    try {
                        // URI_INTENT_SCHEME builds the whole intent from the intent: URI,
                        // including its package and extras.
                        val parsedIntent = Intent.parseUri(deeplink, Intent.URI_INTENT_SCHEME).apply {
                            // A page may only open browsable activities, never a chosen component
                            addCategory(Intent.CATEGORY_BROWSABLE)
                            component = null
                            selector = null
                        }
                        // Unlike the "cdt" branch, launchedExternally is not set here. A parse or
                        // lookup failure still returns true, so the WebView never loads the raw
                        // intent: URL.
                        callback.activity.resultLauncher.launch(parsedIntent)
                    } catch (e: URISyntaxException) {
                        // Malformed link; stay on the current page.
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles the link; stay on the current page.
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Every page start shows loading and the web view, even one that loadWebUrl or onLoadFailed
     * had hidden.
     */
    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        callback.activity.setFullscreenLoadingVisible(true)
        callback.activity.contentBinding.web.isVisible = true
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        callback.activity.setFullscreenLoadingVisible(false)
        super.onPageFinished(view, url)
    }

    /**
     * Older overload; both error overloads lead to the same onLoadFailed.
     */
    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        callback.onLoadFailed()
    }

    /**
     * This overload also fires for failed subresources, so a single missing asset triggers the
     * failure dialog.
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val description = error?.description?.toString()
        }
        callback.onLoadFailed()
    }

    /**
     * Cancelling aborts the load; a page with a certificate error is never shown.
     */
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
        callback.onLoadFailed()
        handler?.cancel()
    }

    /**
     * Any HTTP error status, including one on a subresource, is treated as a load failure.
     */
    override fun onReceivedHttpError( view: WebView, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        callback.onLoadFailed()
    }

    /**
     * Both override overloads go through handleUrlOverride, so newer and older WebView versions
     * behave alike.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest?): Boolean {
        return handleUrlOverride(request?.url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        return handleUrlOverride(url?.toUri())
    }
}
