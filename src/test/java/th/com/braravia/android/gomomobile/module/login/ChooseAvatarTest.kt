package th.com.braravia.android.gomomobile.module.login

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.time.Duration

/**
 * Issue 8, first login: ChooseAvatarActivity lists the stand-in's avatars, the one tapped is saved on the
 * profile, and the user goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseAvatarTest {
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

    private fun <T> await(done: () -> T?): T? {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
        }
        return done()
    }

    @Test
    fun theAvatarTappedIsSavedAndTheMainScreenOpens() {
        // Logged in by OTP as a subscriber with no avatar yet, stored as the OTP screen stores it.
        GomoStringDatabase.getInstance().apply { token = backend.issueToken("0898765432"); mobile = "0898765432" }
        val screen = Robolectric.buildActivity(ChooseAvatarActivity::class.java,
            Intent(app, ChooseAvatarActivity::class.java)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvAvatar)
        val second = await { list.findViewHolderForAdapterPosition(1) }!!
        assertEquals(3, list.adapter!!.itemCount)

        second.itemView.findViewById<View>(R.id.bannerBackgroundCircle).performClick()
        screen.findViewById<View>(R.id.btnSelectedAvatar).performClick()
        val done = await { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.btnPositive) != null } }!!
        assertEquals("A02", backend.subscriber("0898765432")!!["avatarId"].asString)

        done.findViewById<View>(R.id.btnPositive).performClick()
        assertEquals("MainActivity", await { shadowOf(app).nextStartedActivity }?.component?.className?.substringAfterLast('.'))
    }
}
