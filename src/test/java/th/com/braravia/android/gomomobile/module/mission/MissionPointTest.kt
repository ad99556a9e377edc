package th.com.braravia.android.gomomobile.module.mission

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/** Missions: the mission tab's page calls the app through gomogame:// links (point activation, home). */
@RunWith(RobolectricTestRunner::class)
class MissionPointTest : SignedInScreens() {

    private lateinit var main: MainActivity

    /** The mission tab's web view, once it has loaded the mission page the stand-in named. */
    private fun missionPage(): WebView {
        // MainActivity needs the manifest's content providers created first, as at process start.
        installProviders()
        main = start(MainActivity::class.java)
        // 8 s: the tab fragments exist only after the home data has loaded, and the page loads
        // after that.
        return await(8000) {
            main.pagerAdapter.tabHomeData?.let {
                // Only an added fragment with a view, and only once the mission page URL has
                // loaded, so an earlier load does not count.
                main.supportFragmentManager.fragments.filterIsInstance<MissionFragment>()
                    .firstOrNull { it.isAdded && it.view != null }?.binding?.webView
                    ?.takeIf { shadowOf(it).lastLoadedUrl == backend.url + "/mission/mission" }
            }
        } ?: error("the mission page was not loaded")
    }

    /** The page's JavaScript goes to [url]; the WebView hands the navigation to its client first. */
    @Suppress("DEPRECATION")
    private fun WebView.follow(url: String) = assertTrue(shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, url))

    /**
     * The checkbox is ticked before the positive button, in that order.
     */
    private fun agreeToTheTerms() = dialog().run {
        view("checkboxAgree").performClick()
        view("btnPositive").performClick()
    }

    @Test
    fun registerPointActivatesThePoints() {
        missionPage().follow("gomogame://REGISTER_POINT")
        agreeToTheTerms()
        assertTrue(await { served("POST /api/profile/add-point").takeIf { it } } == true)
        // The success dialog, whatever loading dialogs the refreshed profile and wallet show after it.
        assertTrue(await { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View?>(R.id.btnOkPoint) != null } } != null)
        assertTrue(backend.subscriber(mobileNo)!!["isModelPoint"].asBoolean)
    }

    @Test
    fun aSuspendedNumberIsToldPointsAreNotAvailable() {
        // Changed before the page loads, so the profile the app fetches carries the new status.
        backend.subscriber(mobileNo)!!.addProperty("statusId", "5")
        val page = missionPage()
        // Waits until the app's profile has the new status; otherwise the link would be handled
        // with the old one.
        await { main.profileInfo?.statusId?.takeIf { it == "5" } }
        page.follow("gomogame://REGISTER_POINT")
        agreeToTheTerms()
        val title = dialog().view("tvTitle") as TextView
        assertEquals(main.getString(R.string.text_not_available_temporary), title.text.toString())
        // No point activation is requested for this status.
        assertFalse(served("POST /api/profile/add-point"))
    }

    @Test
    fun homeReturnsToTheHomeTab() {
        val page = missionPage()
        val nav = main.view("fluidBottomNavigation") as ViewGroup
        await(400) { null } // the nav takes no tap in its first 250 ms of uptime
        (nav.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertEquals(1, main.binding.viewPagerMain.currentItem)
        page.follow("gomogame://HOME")
        assertEquals(0, main.binding.viewPagerMain.currentItem)
        // Going home leaves the bottom nav shown.
        assertEquals(View.VISIBLE, nav.visibility)
    }
}
