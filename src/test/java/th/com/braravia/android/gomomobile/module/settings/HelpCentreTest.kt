/*
 * Opens the More menu on the main screen and checks which web pages its chat and help buttons
 * start. moreMenu waits out the navigation's tap guard, taps the fourth nav item, then empties the
 * started-activity queue, so nextStarted in each test sees only the intent the button produced.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.view.ViewGroup
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.helpcenter.HelpChatWebViewActivity

/** Help centre and chat: the More menu's chat and help buttons open the pages the stand-in names. */
@RunWith(RobolectricTestRunner::class)
class HelpCentreTest : SignedInScreens() {

    private fun moreMenu(): MainActivity {
        installProviders()
        val main = start(MainActivity::class.java)
        val nav = main.view("fluidBottomNavigation") as ViewGroup
        await(400) { null } // the nav takes no tap in its first 250 ms of uptime
        // Index 3 of the item container is the fourth nav item; it is awaited because the items
        // may not be built yet.
        await { (nav.getChildAt(0) as ViewGroup).getChildAt(3) }!!.performClick()
        await(300) { null }
        // nextStarted(0) checks once without waiting and returns null when the queue is empty,
        // which ends the loop.
        while (nextStarted(0) != null) Unit
        return main
    }

    @Test
    fun chatOpensTheSubscribersChatPage() {
        moreMenu().view("chatButton").performClick()
        val chat = nextStarted()!!
        assertEquals(HelpChatWebViewActivity::class.java.name, chat.component?.className)
        // The expected URL is checked twice: as the intent's CHAT_BOT extra and as the web view's
        // last loaded URL.
        val url = backend.url + "/chatbot?profileId=P1001"
        assertEquals(url, chat.getStringExtra("CHAT_BOT"))
        val screen = start(HelpChatWebViewActivity::class.java, chat)
        assertEquals(url, shadowOf(screen.view("webView") as WebView).lastLoadedUrl)
    }

    @Test
    fun helpOpensTheHelpCentreInTheAppLanguage() {
        moreMenu().view("helpButton").performClick()
        val help = nextStarted()!!
        assertEquals("AppWebViewActivity", help.component?.className?.substringAfterLast('.'))
        // The path ends in en because signIn sets the app language to en.
        assertEquals(backend.url + "/help/en", help.getStringExtra("key_url"))
    }
}
