/*
 * Sets the backend's version config, starts UpdateVersionActivity and waits until the store
 * version text is filled before reading the screen. The update button must then start a VIEW
 * intent on the configured store link.
 */
package th.com.braravia.android.gomomobile.module.settings

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** App version: UpdateVersionActivity shows this build's version and the store's, with an update when newer. */
@RunWith(RobolectricTestRunner::class)
class UpdateVersionTest : SignedInScreens() {

    @Test
    fun aNewerStoreVersionIsShownWithTheUpdateButton() {
        // The store version is set to 229, which the test expects the screen to treat as newer
        // than this build, since the update button must show.
        backend.config().addProperty("currentVersion", "229")
        val screen = start(UpdateVersionActivity::class.java)
        val storeVersion = screen.view("versionText") as TextView
        await { storeVersion.text.takeIf { it.isNotEmpty() } }

        assertEquals("2.3.3-production-release", (screen.view("tvVersionApp") as TextView).text.toString())
        assertEquals("229", storeVersion.text.toString())
        assertFalse(screen.view("upToDateText").isShown)
        assertTrue(screen.view("updateButton").isShown)
        screen.view("updateButton").performClick()
        val store = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The storeLink is read back from the same config rather than repeated, so the two cannot
        // drift apart.
        assertEquals(backend.config()["storeLink"].asString, store.dataString)
    }
}
