package th.com.braravia.android.gomomobile

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.time.Duration

/**
 * Issue 8, token refresh: MainService posts /api/auth/refresh when its 14-minute timer runs out, stores the new
 * token and broadcasts "tokenGomo". Classes are named by class name, so this file compiles while they are still
 * out of the build; the test is skipped until MainService is in it.
 */
@RunWith(RobolectricTestRunner::class)
class MainServiceRefreshTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        assumeTrue(runCatching { Class.forName("th.com.braravia.android.gomomobile.MainService") }.isSuccess)
        backend = Backend().start()
        System.setProperty("gomo.backend", backend.url)
    }

    @After
    fun tearDown() {
        if (::backend.isInitialized) backend.stop()
        System.clearProperty("gomo.backend")
    }

    /** The app's GomoStringDatabase, through its companion. */
    private val database: Any by lazy {
        val cls = Class.forName("th.com.braravia.android.network.databaes.GomoStringDatabase")
        val companion = cls.getField("Companion").get(null)
        companion.javaClass.getMethod("getInstance").invoke(companion)
    }

    private fun token(): String = database.javaClass.getMethod("getToken").invoke(database) as String

    @Test
    fun whenTheTimerRunsOutTheTokenIsRefreshedAndAnnounced() {
        val old = backend.issueToken("0812345678")
        database.javaClass.getMethod("setToken", String::class.java).invoke(database, old)
        val announced = mutableListOf<String?>()
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { announced += intent.getStringExtra("refreshToken") }
        }, IntentFilter("tokenGomo"))

        @Suppress("UNCHECKED_CAST")
        val service = Class.forName("th.com.braravia.android.gomomobile.MainService") as Class<Service>
        Robolectric.buildService(service).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14).plusSeconds(1))

        val end = System.currentTimeMillis() + 5000
        while (announced.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        assertEquals(listOf(token()), announced)
        assertNotEquals(old, token())
        // The stored token is one the stand-in issued for the same subscriber, and the old one is spent.
        assertEquals("0812345678", backend.tokens[token()])
        assertEquals(null, backend.tokens[old])
    }
}
