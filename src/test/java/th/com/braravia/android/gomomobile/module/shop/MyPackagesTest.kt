package th.com.braravia.android.gomomobile.module.shop

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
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
import th.com.braravia.android.gomomobile.module.home.profile.MyPackageActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.time.Duration

/** Issue 10, my packages: MyPackageActivity lists the packages the stand-in holds for the subscriber. */
@RunWith(RobolectricTestRunner::class)
class MyPackagesTest {
    private val backend = Backend().start()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("gomo.backend")
    }

    private fun <T> await(timeoutMs: Long = 8000, done: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
        }
        return done()
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun open(): MyPackageActivity {
        System.setProperty("gomo.backend", backend.url)
        ApiServiceFactory.clearApis()
        GomoStringDatabase.getInstance().initStorage(app, "shop-test")
        GomoStringDatabase.getInstance().token = backend.issueToken("0812345678")
        GomoStringDatabase.getInstance().setMobile("0812345678")
        RevampDatabase.getDatabase(app) // open after login, so the profile the screen fetches is kept

        return Robolectric.buildActivity(MyPackageActivity::class.java, Intent()).setup().get()
    }

    private fun shown(screen: MyPackageActivity, id: Int) = views(screen.window.decorView).filter { it.id == id && it.isShown }

    @Test
    fun listsTheSubscribersPackages() {
        val screen = open()
        val names = await { shown(screen, R.id.tvPackageInsideName).map { (it as TextView).text.toString() }.ifEmpty { null } }
        assertEquals(1, names?.count { "30GB" in it })
    }

    @Test
    fun turnsTheMainPackagesAutoRenewOff() {
        val screen = open()
        await { shown(screen, R.id.layoutRecurring).firstOrNull() }!!.performClick()
        await { ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
            .firstNotNullOfOrNull { it.findViewById<View>(R.id.btnPositive) } }!!.performClick()
        assertEquals("N", await { synchronized(backend) { backend.subscriber("0812345678")!!["recurringFlag"].asString }.takeIf { it == "N" } })
    }
}
