package th.com.braravia.android.gomomobile.module.login

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.home.profile.ProfileActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.interceptor.EventPipe
import th.com.braravia.android.network.interceptor.event.UnAuthorizeEvent

/**
 * Session expiry: a token the server no longer takes gets 401; EventPipe hands it to the screen, which
 * shows the session-expired dialog, and its OK clears the token and starts again from the splash screen.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest : SignedInScreens() {

    /** The app shows one session dialog a second; the fake clock starts anew in each test, so the last test's time goes. */
    @Before
    fun forgetEarlierDialogs() = (Class.forName("th.com.braravia.android.common.extension.CommonKt")
        .getDeclaredField("taggedDialogTimes").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** The session dialog that [screen] or one of its fragments shows, once it shows. */
    private fun sessionDialog(screen: FragmentActivity) = await {
        (listOf(screen.supportFragmentManager) + screen.supportFragmentManager.fragments.map { it.childFragmentManager })
            .firstNotNullOfOrNull { it.findFragmentByTag("tag_session_dialog") }
    }

    @Test
    fun a401ShowsTheSessionDialogWhoseOkStartsAgainFromTheSplash() {
        backend.tokens.remove(GomoStringDatabase.getInstance().token) // the session ended on the server
        val profile = start(ProfileActivity::class.java)

        val dialog = await {
            (profile.supportFragmentManager.findFragmentByTag("tag_session_dialog") as DialogFragment?)?.view
        } ?: error("no session dialog")
        assertEquals(profile.getString(R.string.text_session_timeout),
            dialog.findViewById<TextView>(R.id.dialog_simple_message).text.toString())
        dialog.findViewById<TextView>(R.id.dialog_simple_button_ok).performClick()

        val splash = nextStarted()
        assertEquals(SplashScreenActivity::class.java.name, splash?.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, splash!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertEquals("", GomoStringDatabase.getInstance().token)
    }

    /** A screen that closes after opening the next one leaves the next one's session handling in place. */
    @Test
    fun aScreenClosedBehindTheNextLeavesTheNextOnesSessionDialog() {
        val first = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        val profile = start(ProfileActivity::class.java)
        first.pause().stop().destroy()
        EventPipe.send(UnAuthorizeEvent()) // as the repository sends it on a 401
        assertNotNull(sessionDialog(profile))
    }

    /** A fragment replaced on a screen that stays leaves the screen's session handling in place. */
    @Test
    fun aReplacedFragmentLeavesTheScreensSessionDialog() {
        val packages = start(PackageActivity::class.java)
        await(8000) { packages.window.decorView.shown(R.id.imageItemPackage).firstOrNull() }
        val tabs = packages.findViewById<TabLayout>(R.id.tabLayout)
        must { tabs.getTabAt(1) }.select()
        await(500) { null }
        EventPipe.send(UnAuthorizeEvent())
        assertNotNull(sessionDialog(packages))
    }
}
