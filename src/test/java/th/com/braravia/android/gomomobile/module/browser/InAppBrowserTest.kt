/*
 * Drives the in-app browser from the main screen's help button, then checks the page it loads and
 * what happens to a custom-scheme link. Intents recorded by the click are read until the one for
 * AppWebViewActivity, which is then started by hand. The WebViewClient is asked about a
 * closerocket link, and the test checks that the browser finishes with a result code and a result
 * intent that UrlSchemeUtility can parse.
 */
package th.com.braravia.android.gomomobile.module.browser

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.AppWebViewActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.utils.UrlSchemeUtility

/** The in-app browser: it shows the page it is given and hands an app link the page follows back. */
@RunWith(RobolectricTestRunner::class)
class InAppBrowserTest : SignedInScreens() {

    @Test
    fun theBrowserShowsThePageAndHandsBackTheCloseLink() {
        installProviders()
        start(MainActivity::class.java).view("helpButton").performClick()
        // The help click can record more than one started intent; the sequence keeps reading them
        // until one targets AppWebViewActivity, and first() throws if the queue empties before
        // that.
        val opened = generateSequence { nextStarted() }
            .first { it.component?.className == AppWebViewActivity::class.java.name }
        val browser = start(AppWebViewActivity::class.java, opened)
        val page = browser.view("webView") as WebView
        // The help page URL is built from the backend's URL, so the browser must load it
        // unchanged.
        assertEquals(backend.url + "/help/en", shadowOf(page).lastLoadedUrl)

        // Only the deprecated String overload of shouldOverrideUrlLoading is called here, hence
        // the suppression.
        @Suppress("DEPRECATION")
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "closerocket://close"))
        assertTrue(browser.isFinishing)
        assertEquals(1100, shadowOf(browser).resultCode)
        assertEquals("close", UrlSchemeUtility.getUrlSchemeResult(shadowOf(browser).resultIntent)?.result)
    }
}
