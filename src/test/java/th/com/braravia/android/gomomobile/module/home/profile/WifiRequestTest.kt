package th.com.braravia.android.gomomobile.module.home.profile

import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.AppWebViewActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.network.databaes.GomoStringDatabase

/** For a subscriber whose package has Wi-Fi, the profile's Super WiFi item opens the request-wifi page. */
@RunWith(RobolectricTestRunner::class)
class WifiRequestTest : SignedInScreens() {

    @Test
    fun theSuperWifiItemOpensTheCallersRequestWifiPage() {
        // The flag the home tab stores once it sees a package with Wi-Fi.
        Hawk.put("${GomoStringDatabase.getInstance().keyPrefix}:ab530a13e45914982b79f9b7e3fba994cfd1f3fb22f71cea1afbf02b460c6d1d", true)
        val profile = start(ProfileActivity::class.java)
        val items = await { profile.supportFragmentManager.fragments.filterIsInstance<ProfileDetailFragment>().firstOrNull { it.view != null } }!!
            .binding!!.rvProfileCollection
        assertEquals(5, items.adapter!!.itemCount)
        await { items.findViewHolderForAdapterPosition(4) }!!.itemView.performClick()
        val intent = nextStarted()!!
        assertEquals(app.getString(R.string.text_welcome_ais_super_wifi), intent.getStringExtra(AppWebViewActivity.KEY_TITLE))
        val page = start(AppWebViewActivity::class.java, intent)
        assertEquals("${backend.url}/request-wifi?mobileNo=$mobileNo", shadowOf(page.binding.webView).lastLoadedUrl)
    }
}
