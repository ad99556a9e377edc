package th.com.braravia.android.gomomobile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.net.ServerSocket
import java.time.Duration

/**
 * Token refresh: MainService posts /api/auth/refresh when its 14-minute timer runs out, stores the new
 * token and broadcasts "tokenGomo".
 */
@RunWith(RobolectricTestRunner::class)
class MainServiceRefreshTest : SignedInScreens() {

    /**
     * Read from storage on every call, so a refresh shows up at once.
     */
    private fun token(): String = GomoStringDatabase.getInstance().token

    @Test
    fun whenTheTimerRunsOutTheTokenIsRefreshedAndAnnounced() {
        val old = token()
        val announced = mutableListOf<String?>()
        // Registered before the service starts, so the broadcast cannot be missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { announced += intent.getStringExtra("refreshToken") }
        }, IntentFilter("tokenGomo"))

        Robolectric.buildService(MainService::class.java).create().startCommand(0, 1)
        // Moves the clock just past the 14-minute mark, so the timer fires once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14).plusSeconds(1))

        // The refresh completes off the main thread; this waits until the broadcast arrives.
        await { announced.takeIf { it.isNotEmpty() } }
        // Exactly one broadcast, carrying the token that is now stored.
        assertEquals(listOf(token()), announced)
        assertNotEquals(old, token())
        // The stored token is one the stand-in issued for the same subscriber, and the old one is spent.
        assertEquals("0812345678", backend.tokens[token()])
        assertEquals(null, backend.tokens[old])
    }

    /** A refresh that cannot reach the server is tried again at the next interval. */
    @Test
    fun aRefreshThatFailsIsTriedAgainLater() {
        val old = token()
        // The port is freed as soon as it is picked, so the connection is refused.
        System.setProperty("gomo.backend", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }) // nothing listens there
        Robolectric.buildService(MainService::class.java).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14).plusSeconds(1))
        // Gives the failing attempt time to end; the block never yields a value.
        await(1000) { null }
        assertEquals(old, token())

        System.setProperty("gomo.backend", backend.url)
        // Another full interval, with the backend reachable again, starts the retry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14).plusSeconds(1))
        must { token().takeIf { it != old } }
        assertEquals("0812345678", backend.tokens[token()])
    }
}
