package th.com.braravia.android.gomomobile.module.login

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.network.databaes.GomoStringDatabase

/**
 * Biometric log-in: with biometrics on in the stored login setting, the login screen's PIN button opens
 * LoginPinActivity, which shows the biometric prompt; its success logs in with the device session
 * (POST /api/profile/authenSessionToken) and opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginBiometricTest : SignedInScreens() {

    @Before
    fun quickLoginSetUp() {
        // Logged out, with the PIN session and biometrics set up on this device as the login settings leave them.
        GomoStringDatabase.getInstance().apply { token = ""; primaryValue = "device-1" }
        // The session's privateId and token match the login setting stored below.
        backend.subscriber(mobileNo)!!.add("sessions", JsonArray().apply {
            add(JsonObject().apply { addProperty("privateId", "p-1"); addProperty("token", "t-1"); addProperty("deviceId", "device-1") })
        })
        runBlocking {
            RevampDatabase.getDatabase(app).revampDao()
                .updateSettingLogin(LoginSettingData(mobileNo, "p-1", "135790", "t-1", true, true))
        }
    }

    @Test
    fun theFingerprintLogsInWithTheDeviceSession() {
        val login = start(LoginActivity::class.java)
        // The PIN button is wired only after the stored login setting has been read.
        await { login.loginSettings }
        login.view("btnLoginPin").performClick()
        val pin = nextStarted()
        assertEquals(LoginPinActivity::class.java.name, pin?.component?.className)
        start(LoginPinActivity::class.java, pin!!)

        // Fails at once, with a reason, if no prompt appeared.
        await { ShadowBiometricPrompt.getCurrentPrompt() } ?: error("no biometric prompt")
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        assertEquals(MainActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(served("POST /api/profile/authenSessionToken"))
        // The token now stored was issued by the backend for this subscriber.
        assertEquals(mobileNo, backend.tokens[GomoStringDatabase.getInstance().rocketToken])
    }
}
