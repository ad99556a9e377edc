package th.com.braravia.android.gomomobile.module.login

import android.app.Service
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.time.Duration

/**
 * Token refresh: the main screen starts MainService, which 14 minutes on posts /api/auth/refresh with the
 * stored token and keeps the new one, so the session goes on with a token the server takes.
 */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest : SignedInScreens() {

    @Test
    fun theServiceTheMainScreenStartsRefreshesTheToken() {
        // MainActivity needs the manifest's content providers created first, as they would be at
        // process start.
        installProviders()
        val old = GomoStringDatabase.getInstance().token
        start(MainActivity::class.java)
        // Each nextStartedService call takes one recorded start; other services started earlier
        // are skipped and dropped, and the sequence ends at the first null.
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .firstOrNull { it.component?.className == "th.com.braravia.android.gomomobile.MainService" }
            ?: error("MainActivity started no MainService")
        // Robolectric records the start; the service runs as the system would run it.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(intent.component!!.className) as Class<Service>, intent).create().startCommand(0, 1)
        // 14 minutes and one second of main-looper time, so a refresh due at exactly 14 minutes
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14).plusSeconds(1))

        // The refresh answer is stored off the main thread, so poll until the stored token differs
        // from the old one.
        val new = await { GomoStringDatabase.getInstance().token.takeIf { it != old } } ?: error("no refresh")
        // The refresh carries the old token itself as the Authorization header, compared whole.
        assertEquals(old, headersOf("POST /api/auth/refresh").getFirst("Authorization"))
        assertEquals(mobileNo, backend.tokens[new])
        // Issuing the new token retires the old one at the backend.
        assertNull(backend.tokens[old])
    }
}
