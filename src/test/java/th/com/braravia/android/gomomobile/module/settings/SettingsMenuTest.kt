/*
 * Walks the More menu down to the settings fragment and checks each settings row's target screen
 * by simple class name. Taps on the bottom navigation wait out its startup guard, and short awaits
 * idle the main looper so the menu and fragment transaction finish. The started-activity queue is
 * emptied before the rows are clicked, so each row's click is matched to the intent it produced.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import th.com.braravia.android.gomomobile.main.MainActivity

/** More menu: the fourth bottom-nav item opens the floating buttons, the settings button the settings rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsMenuTest : SignedInScreens() {

    @Test
    fun moreOpensSettingsWhoseRowsOpenTheirScreens() {
        installProviders()
        val main = start(MainActivity::class.java)
        val nav = main.view("fluidBottomNavigation") as ViewGroup
        await(400) { null } // the nav takes no tap in its first 250 ms of uptime
        val more = await { (nav.getChildAt(0) as ViewGroup).getChildAt(3) }!!
        more.performClick()
        // An await whose block returns null only idles the main looper for the given time, letting
        // the floating buttons appear.
        await(500) { null }
        for (button in listOf("friendsButton", "chatButton", "helpButton", "settingButton"))
            // The button id is the assertion message, so a failure names the hidden button.
            assertEquals(button, View.VISIBLE, main.view(button).visibility)

        main.view("settingButton").performClick()
        await(300) { null }
        assertTrue(main.view("containerMoreMenu").isShown)
        // Looked up by the container's id, so the check proves the settings fragment landed in
        // that container.
        val settings = main.supportFragmentManager.findFragmentById(main.view("containerMoreMenu").id)
        assertTrue(settings is SettingsFragment)
        // Drops intents started while opening the menu, so the first row reads its own intent.
        while (nextStarted(0) != null) Unit
        val rows = mapOf("missionButton" to "MissionWebViewActivity", "loginSettingButton" to "SettingsLoginActivity",
            "languageButton" to "LanguagesChangeActivity", "versionButton" to "UpdateVersionActivity",
            "speedButton" to "SpeedToggleActivity")
        // Rows are clicked one after another, and each click must start its screen next, compared
        // by simple class name.
        for ((row, screen) in rows) {
            settings!!.requireView().findViewById<View>(main.resources.getIdentifier(row, "id", main.packageName)).performClick()
            assertEquals(row, screen, nextStarted()?.component?.className?.substringAfterLast('.'))
        }
    }
}
