package th.com.braravia.android.gomomobile.module.login

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.home.profile.ProfileActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase

/**
 * Session expiry: a token the server no longer takes gets 401; EventPipe hands it to the screen, which
 * shows the session-expired dialog, and its OK clears the token and starts again from the splash screen.
 */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest : SignedInScreens() {

    @Test
    fun a401ShowsTheSessionDialogWhoseOkStartsAgainFromTheSplash() {
        // Only the backend forgets the token, so the app still holds it and the next request it
        // sends gets 401.
        backend.tokens.remove(GomoStringDatabase.getInstance().token) // the session ended on the server
        val profile = start(ProfileActivity::class.java)

        // The dialog fragment has a view only once it has been added and laid out, so the lookup
        // is polled rather than read once.
        val dialog = await {
            (profile.supportFragmentManager.findFragmentByTag("tag_session_dialog") as DialogFragment?)?.view
        } ?: error("no session dialog")
        assertEquals(profile.getString(R.string.text_session_timeout),
            dialog.findViewById<TextView>(R.id.dialog_simple_message).text.toString())
        dialog.findViewById<TextView>(R.id.dialog_simple_button_ok).performClick()

        val splash = nextStarted()
        assertEquals(SplashScreenActivity::class.java.name, splash?.component?.className)
        // Masking with the flag checks only that CLEAR_TASK is set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, splash!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // OK must leave no token stored, so the splash screen starts signed out.
        assertEquals("", GomoStringDatabase.getInstance().token)
    }
}
