package th.com.braravia.android.gomomobile.module.portout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.time.Duration

/**
 * Issue 13, port-out: the ID-card check (IdcardVerifyActivity opened from the port-out entry) leads to
 * PortOutActivity, whose buttons request and cancel the port-out at the backend stand-in. The screens are named
 * by class name, so this file compiles while they are still out of the build; the tests are skipped until then.
 */
@RunWith(RobolectricTestRunner::class)
class PortOutFlowTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()
    private val pkg = "th.com.braravia.android.gomomobile.module.portout."
    private val mobileNo = "0812345678"

    @Before
    fun setUp() {
        backend = Backend().start()
        System.setProperty("gomo.backend", backend.url)
        ApiServiceFactory.clearApis() // the API clients keep the base URL they were built with
        GomoStringDatabase.getInstance().initStorage(app, "port-out-test")
        GomoStringDatabase.getInstance().token = backend.issueToken(mobileNo)
        GomoStringDatabase.getInstance().setMobile(mobileNo)
    }

    @After
    fun tearDown() {
        if (::backend.isInitialized) backend.stop()
        System.clearProperty("gomo.backend")
    }

    private fun <T> await(timeoutMs: Long = 5000, done: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
        }
        return done()
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    private fun view(activity: Activity, name: String): View =
        activity.findViewById(activity.resources.getIdentifier(name, "id", activity.packageName))

    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    private fun subscriberField(name: String): String? =
        synchronized(backend) { backend.subscriber(mobileNo)!![name]?.asString }

    private fun dialogTitle(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(
        app.resources.getIdentifier("dialog_simple_title", "id", app.packageName))?.text?.toString()

    private fun verifyIdCard(idCard: String): Activity {
        val screen = start(Intent().setClassName(app, pkg + "IdcardVerifyActivity").putExtra("KEY_FROM_ACTIVITY", "REQUEST_PORT_OUT"))
        editText(view(screen, "idno"))!!.setText(idCard)
        view(screen, "c").performClick()
        return screen
    }

    @Test
    fun idCardCheckOpensPortOutWhoseButtonsRequestAndCancel() {
        verifyIdCard("1101700230708")
        val next = await { shadowOf(app).nextStartedActivity }
        assertEquals(pkg + "PortOutActivity", next!!.component!!.className)

        val portOut = start(next)
        view(portOut, "c").performClick()
        assertEquals("REQUESTED", await { subscriberField("portOut")?.takeIf { it == "REQUESTED" } })
        assertEquals(true, await { dialogTitle()?.contains(mobileNo)?.takeIf { it } })

        view(portOut, "b").performClick()
        assertEquals("CANCELLED", await { subscriberField("portOut")?.takeIf { it == "CANCELLED" } })
    }

    @Test
    fun wrongIdCardStaysOnTheCheckAndCountsTheTry() {
        verifyIdCard("1111111111119")
        assertEquals("1", await { subscriberField("idCardTries")?.takeIf { it == "1" } })
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(subscriberField("portOut"))
    }
}
