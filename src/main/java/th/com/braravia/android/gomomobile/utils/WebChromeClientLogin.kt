/*
 * Extends the platform WebChromeClient and overrides the callbacks for opening a window, closing a
 * window and page progress; the progress callback passes each update straight to the base class.
 */
package th.com.braravia.android.gomomobile.utils

import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

class WebChromeClientLogin(
): WebChromeClient() {

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        throw NullPointerException()
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)
        throw NullPointerException()
    }
}
