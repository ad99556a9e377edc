package th.com.braravia.android.gomomobile.module.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * PIN quick login set-up: SettingsPinActivity takes a six-digit PIN twice and registers a session for
 * the device (POST /api/profile/sessionTokens).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPinRegisterTest : SignedInScreens() {

    @Before
    fun signedOut() = signOut() // a fresh start: no session

    private val database: Any by lazy {
        val cls = Class.forName("th.com.braravia.android.network.databaes.GomoStringDatabase")
        val companion = cls.getField("Companion").get(null)
        companion.javaClass.getMethod("getInstance").invoke(companion)
    }

    private fun set(name: String, value: String) =
        database.javaClass.getMethod(name, String::class.java).invoke(database, value)

    private fun enter(pinView: View, pin: String) {
        pin.forEach {
            pinView.javaClass.getMethod("addDigit", Int::class.javaPrimitiveType).invoke(pinView, it.digitToInt())
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The PIN view hands a full PIN on 250 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** The PIN screen of a subscriber logged in by OTP as [mobileNo] (the number and the log-in client's dummy token). */
    private fun pinScreen(mobileNo: String): Activity {
        set("setMobile", mobileNo)
        set("setSecondaryValue", backend.issueToken(""))
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName("th.com.braravia.android.gomomobile.module.settings.SettingsPinActivity") as Class<Activity>
        return start(cls)
    }

    private fun Activity.pinView() = findViewById<View>(resources.getIdentifier("pingView", "id", packageName))

    @Test
    fun theSamePinTwiceRegistersAQuickLoginSession() {
        val screen = pinScreen("0812345678")
        val pinView = screen.pinView()
        enter(pinView, "135790")
        enter(pinView, "135790")

        await { screen.isFinishing.takeIf { it } }
        assertTrue(backend.log.contains("POST /api/profile/sessionTokens"))
        val sessions = backend.subscriber("0812345678")!!.getAsJsonArray("sessions")
        assertEquals(1, sessions.size())
        assertTrue(screen.isFinishing)
    }

    /** A confirmation that differs is refused, and its OK clears the pad for the confirmation again. */
    @Test
    fun aWrongConfirmationCanBeEnteredAgain() {
        val screen = pinScreen("0812345678")
        val pinView = screen.pinView()
        enter(pinView, "135790")
        enter(pinView, "246802")
        dialog().view("btnOk").performClick()
        enter(pinView, "135790")
        await { screen.isFinishing.takeIf { it } }
        assertTrue(served("POST /api/profile/sessionTokens"))
    }

    /** A registration the server refuses (the number is no subscriber) shows a message whose button closes the screen. */
    @Test
    fun aRefusedRegistrationShowsAMessageThatClosesTheScreen() {
        val screen = pinScreen("0800000000")
        val pinView = screen.pinView()
        enter(pinView, "135790")
        enter(pinView, "135790")
        // The loading dialog shows first; the message comes once the refusal is handled.
        must { dialog().view("btnOk") }.performClick()
        assertTrue(screen.isFinishing)
    }
}
