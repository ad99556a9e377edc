package th.com.braravia.android.gomomobile.module.login

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/**
 * Log in with mobile number and OTP: LoginActivity → LoginMobileNoActivity → LoginOtpActivity against
 * the backend stand-in, which sends the OTP to its outbox and checks it.
 */
@RunWith(RobolectricTestRunner::class)
class LoginOtpFlowTest : SignedInScreens() {
    /**
     * Screens are named by string under this package.
     */
    private val pkg = "th.com.braravia.android.gomomobile.module.login."

    @Before
    fun signedOut() = signOut() // a fresh start: no session

    private fun next(): Intent? = nextStarted()

    /** From the login screen's "Log in" to the mobile-number screen. */
    private fun mobileNoScreen(): Activity {
        val login = start(Intent().setComponent(ComponentName(app, pkg + "LoginActivity")))
        // The button is wired once the stored login setting (none here) has been read.
        await { login.view("btnLoginPassword").hasOnClickListeners().takeIf { it } }
        login.view("btnLoginPassword").performClick()
        val intent = next()!!
        assertEquals(pkg + "LoginMobileNoActivity", intent.component?.className)
        return start(intent)
    }

    /** Asks for an OTP for [mobileNo] and opens the OTP screen the app starts. */
    private fun otpScreen(mobileNo: String): Activity {
        val screen = mobileNoScreen()
        (screen.view("edtMobileNo") as EditText).setText(mobileNo)
        screen.view("btnGetLogin").performClick()
        val intent = next()!!
        assertEquals(pkg + "LoginOtpActivity", intent.component?.className)
        return start(intent)
    }

    /**
     * The OTP is the first 4 characters of the latest message in the outbox.
     */
    private fun lastOtp(): String =
        backend.state.getAsJsonArray("outbox").last().asJsonObject["text"].asString.take(4)

    @Test
    fun theOtpFromTheSmsLogsTheSubscriberIn() {
        val otpScreen = otpScreen("0812345678")
        // Reaching the OTP screen implies the send request was served.
        assertTrue(backend.log.contains("POST /api/mobile-number/app-bypass-send-otp"))
        (otpScreen.view("otpView") as EditText).setText(lastOtp())
        otpScreen.view("btnConfirmOtp").performClick()
        val intent = next()
        assertTrue(backend.log.contains("POST /api/auth/bypass-otp"))
        // The handler goes on to the PIN set-up, the avatar choice or the main screen.
        assertTrue(intent?.component?.className,
            intent?.component?.className?.substringAfterLast('.') in
                setOf("SettingsPinActivity", "ChooseAvatarActivity", "MainActivity"))
    }

    @Test
    fun aNumberShorterThanTenDigitsAsksForNoOtp() {
        val screen = mobileNoScreen()
        (screen.view("edtMobileNo") as EditText).setText("081234567")
        // A 9-digit number leaves the button unclickable.
        assertFalse(screen.view("btnGetLogin").isClickable)
        // Clicked anyway to show no request goes out.
        screen.view("btnGetLogin").performClick()
        await(500) { null }
        assertFalse(backend.log.contains("POST /api/mobile-number/app-bypass-send-otp"))
    }

    @Test
    fun aWrongOtpKeepsTheUserOnTheOtpScreen() {
        val otpScreen = otpScreen("0812345678")
        // Any 4-digit code that differs from the one sent.
        val wrong = if (lastOtp() == "0000") "1111" else "0000"
        (otpScreen.view("otpView") as EditText).setText(wrong)
        otpScreen.view("btnConfirmOtp").performClick()
        await(1000) { null }
        assertTrue(backend.log.contains("POST /api/auth/bypass-otp"))
        // A rejected code starts no screen.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(otpScreen.isFinishing)
    }
}
