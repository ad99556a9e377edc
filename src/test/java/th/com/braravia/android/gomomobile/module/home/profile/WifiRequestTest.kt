/*
 * Drives the signed-in app under Robolectric from the home tab to the profile list, then to the
 * web page that the fifth profile item opens. Before that, it edits the backend's subscriber
 * record so the third package is free and has Wi-Fi. Each screen is started by hand from the
 * intent that the previous click recorded, so the steps must run in this order.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.AppWebViewActivity
import th.com.braravia.android.gomomobile.module.home.HomeFragment
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/** For a subscriber with a free package with Wi-Fi, the home tab offers the profile's Super WiFi item, which opens the request-wifi page. */
@RunWith(RobolectricTestRunner::class)
class WifiRequestTest : SignedInScreens() {

    @Test
    fun theSuperWifiItemOpensTheCallersRequestWifiPage() {
        installProviders()
        // Resets the shared HomeFragment.tabHomeData so home data from an earlier test cannot
        // carry into this one.
        HomeFragment.tabHomeData = null
        synchronized(backend) {
            val subscriber = backend.subscriber(mobileNo)!!.apply { addProperty("isTourHome", true) }
            // the on-top package PK10, given free with Wi-Fi
            subscriber.getAsJsonArray("packages")[2].asJsonObject.getAsJsonObject("packageId").run {
                addProperty("price", 0)
                addProperty("hasWifi", true)
            }
        }
        val main = start(MainActivity::class.java)
        // must retries until a HomeFragment has a view and non-empty binding.v text, so the click
        // below lands only after the home data is bound.
        val home = must { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first { it.view != null && it.binding.v.text.isNotEmpty() } }
        home.binding.p.performClick()
        val profile = start(nextStarted()!!) as ProfileActivity
        val items = await { profile.supportFragmentManager.fragments.filterIsInstance<ProfileDetailFragment>().firstOrNull { it.view != null } }!!
            .binding!!.rvProfileCollection
        // Five items are expected, and position 4, the last one, is the one clicked next.
        assertEquals(5, items.adapter!!.itemCount)
        await { items.findViewHolderForAdapterPosition(4) }!!.itemView.performClick()
        val intent = nextStarted()!!
        assertEquals(app.getString(R.string.text_welcome_ais_super_wifi), intent.getStringExtra(AppWebViewActivity.KEY_TITLE))
        val page = start(AppWebViewActivity::class.java, intent)
        assertEquals("${backend.url}/request-wifi?mobileNo=$mobileNo", shadowOf(page.binding.webView).lastLoadedUrl)
    }
}
