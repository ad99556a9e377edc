package th.com.braravia.android.common.utils

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Subclasses cannot change how SSL errors are handled, because that override is final.
 */
open class AppWebViewClient : WebViewClient() {
    // The handler is neither proceeded nor cancelled, so the page with the SSL error is not loaded.
    final override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
    }
}
