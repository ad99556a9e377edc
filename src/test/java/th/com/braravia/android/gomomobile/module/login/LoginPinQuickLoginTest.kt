package th.com.braravia.android.gomomobile.module.login

import android.content.Intent
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.widget.PinView
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.time.Duration

/**
 * Issue 8, PIN quick login: with a PIN session set up on this device, LoginPinActivity takes the PIN, logs in
 * with the stored session (POST /api/profile/authenSessionToken) and opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPinQuickLoginTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        RevampDatabase.instance = null
        ApiServiceFactory.clearApis()
        backend = Backend().start()
        System.setProperty("gomo.backend", backend.url)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("gomo.backend")
    }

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
        val screen = Robolectric.buildActivity(LoginPinActivity::class.java, Intent(app, LoginPinActivity::class.java)).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 5000
        while (screen.loginSettingData == null && System.currentTimeMillis() < end) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

        val pinView = screen.findViewById<PinView>(R.id.pinView)
        "135790".forEach { pinView.addDigit(it.digitToInt()) }
        var next: Intent? = null
        while (next == null && System.currentTimeMillis() < end + 5000) {
            looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20); next = shadowOf(app).nextStartedActivity
        }
        assertTrue(backend.log.contains("POST /api/profile/authenSessionToken"))
        assertEquals("MainActivity", next?.component?.className?.substringAfterLast('.'))
        assertEquals("0812345678", backend.tokens[GomoStringDatabase.getInstance().rocketToken])
    }
}
