/*
 * Drives SpeedToggleActivity against the backend's subscriber record. screen() starts it and waits
 * until the switch count text is non-empty before any test reads the screen. One test picks the
 * unlimited card, saves, confirms, then checks the POST and the stored setting. The other sets the
 * count to three first and checks that saving only warns, locks the cards and sends nothing.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Speed toggle: SpeedToggleActivity reads the subscriber's setting and switches it after the confirm dialog. */
@RunWith(RobolectricTestRunner::class)
class SpeedToggleTest : SignedInScreens() {

    private fun screen(): SpeedToggleActivity = start(SpeedToggleActivity::class.java).also { s ->
        await { (s.view("switchingCountText") as TextView).text.takeIf { it.isNotEmpty() } }
    }

    @Test
    fun switchingToUnlimitedSpeedIsConfirmedAndSaved() {
        val screen = screen()
        assertTrue(served("GET /api/profile/toggle-speed"))
        // Only digits and slashes are kept, so the words and spacing around the count do not
        // affect the check; 0/3 reads as none used of three.
        assertEquals("0/3", (screen.view("switchingCountText") as TextView).text.toString().filter { it.isDigit() || it == '/' })
        assertEquals("10.00 GB", (screen.view("dataBalanceText") as TextView).text.toString())
        // The stand-in has max speed on, so saving is off until the other card is chosen.
        assertFalse(screen.view("btnSaveSetting").isEnabled)
        assertTrue(screen.view("cardUnlimitedSpeed").isShown)
        screen.view("cardUnlimitedSpeed").performClick()
        assertTrue(screen.view("btnSaveSetting").isEnabled)
        screen.view("btnSaveSetting").performClick()
        dialog().view("dialogOkBtn").performClick()

        // Polls until the record holds toggleSwitchingCount, which is then expected to read 1
        // after this one switch.
        await { backend.subscriber(mobileNo)!!["toggleSwitchingCount"] }
        assertTrue(served("POST /api/profile/toggle-speed"))
        assertFalse(backend.subscriber(mobileNo)!!["isMaxSpeed"].asBoolean)
        assertEquals(1, backend.subscriber(mobileNo)!!["toggleSwitchingCount"].asInt)
    }

    /** With no switches left, saving only warns and locks the cards; nothing is sent. */
    @Test
    fun noSwitchesLeftLocksTheChoiceWithoutSaving() {
        // A count of three is the case the screen treats as no switches left, as the assertions
        // below show.
        backend.subscriber(mobileNo)!!.addProperty("toggleSwitchingCount", 3)
        val screen = screen()
        screen.view("cardUnlimitedSpeed").performClick()
        screen.view("btnSaveSetting").performClick()
        dialog().view("btnPositive").performClick()
        // Idles the main looper for half a second, so a request started by the click would be
        // logged before the checks.
        await(500) { null }
        assertFalse(screen.view("cardMaxSpeed").isEnabled)
        assertFalse(screen.view("btnSaveSetting").isEnabled)
        assertFalse(served("POST /api/profile/toggle-speed"))
        // An absent isMaxSpeed counts as true, so only an explicit false fails.
        assertTrue(backend.subscriber(mobileNo)!!["isMaxSpeed"]?.asBoolean ?: true)
    }
}
