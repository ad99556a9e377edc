package th.com.braravia.android.gomomobile.module.mission

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.MissionWebViewActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/**
 * A subscriber who has not had the home tour is shown the mission page's tour after sign-in; when the page
 * hands back its home link the tour is saved, so it is not shown again.
 */
@RunWith(RobolectricTestRunner::class)
class MissionTourTest : SignedInScreens() {

    @Test
    fun theHomeTourShowsUntilItsPageHandsBack() {
        // MainActivity needs the manifest's content providers created first, as at process start.
        installProviders()
        val main = start(MainActivity::class.java)
        // Other started activities are skipped; first() throws if the recorded starts run out
        // without the tour.
        val tour = generateSequence { nextStarted() }
            .first { it.component?.className == MissionWebViewActivity::class.java.name }
        assertEquals("home", tour.getStringExtra("KEY_PAGE"))
        val page = start(MissionWebViewActivity::class.java, tour)
        val web = page.view("webView") as WebView

        @Suppress("DEPRECATION")
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "gomogame://home"))
        // Taking the home link finishes the tour page with a result.
        assertTrue(page.isFinishing)
        // The result is handed back by hand; it is what lets MainActivity save the tour.
        shadowOf(main).receiveResult(tour, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        // The save reaches the backend off the main thread, so it is polled.
        assertTrue(await { backend.subscriber(mobileNo)!!["isTourHome"]?.asBoolean?.takeIf { it } } == true)
    }
}
