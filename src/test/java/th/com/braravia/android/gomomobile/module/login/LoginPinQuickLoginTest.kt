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
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.widget.PinView
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.network.databaes.GomoStringDatabase

/**
 * PIN quick login: with a PIN session set up on this device, LoginPinActivity takes the PIN, logs in
 * with the stored session (POST /api/profile/authenSessionToken) and opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPinQuickLoginTest : SignedInScreens() {

    @Before
    fun signedOut() = signOut()

    @Test
    fun theStoredPinLogsInWithTheDeviceSession() {
        // The PIN set-up's outcome, as SettingsPinActivity leaves it: the device id, the session on the
        // stand-in, and the login setting in Room.
        GomoStringDatabase.getInstance().apply { primaryValue = "device-1"; mobile = "0812345678" }
        backend.subscriber("0812345678")!!.add("sessions", JsonArray().apply {
            add(JsonObject().apply { addProperty("privateId", "p-1"); addProperty("token", "t-1"); addProperty("deviceId", "device-1") })
        })
        runBlocking {
            RevampDatabase.getDatabase(app).revampDao()
                .updateSettingLogin(LoginSettingData("0812345678", "p-1", "135790", "t-1", true, false))
        }
        val screen = start(LoginPinActivity::class.java)
        // The PIN is checked against this setting, so wait until it is loaded.
        await { screen.loginSettingData }

        val pinView = screen.findViewById<PinView>(R.id.pinView)
        "135790".forEach { pinView.addDigit(it.digitToInt()) }
        // Up to 10 s, since logging in takes a request to the backend first.
        val next = nextStarted(10_000)
        assertTrue(backend.log.contains("POST /api/profile/authenSessionToken"))
        assertEquals("MainActivity", next?.component?.className?.substringAfterLast('.'))
        // The token now stored was issued by the backend for this subscriber.
        assertEquals("0812345678", backend.tokens[GomoStringDatabase.getInstance().rocketToken])
    }
}
