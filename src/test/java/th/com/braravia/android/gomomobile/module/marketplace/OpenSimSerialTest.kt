package th.com.braravia.android.gomomobile.module.marketplace

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import th.com.braravia.android.common.module.ApiServiceFactory
import java.time.Duration

/**
 * Issue 13, open a SIM: on ScanBarcodeActivity's typed-serial page (BarcodeNumberFragment; the camera page needs
 * a device camera) the serial goes, after a dummy token, to the stand-in's market-place check, which answers
 * with the SIM's number. The screens are named by class name, so this file compiles while they are still out of
 * the build; the tests are skipped until then.
 */
@RunWith(RobolectricTestRunner::class)
class OpenSimSerialTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()
    private val pkg = "th.com.braravia.android.gomomobile.module.marketplace."

    @Before
    fun setUp() {
        backend = Backend().start()
        System.setProperty("gomo.backend", backend.url)
        ApiServiceFactory.clearApis() // the API clients keep the base URL they were built with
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

    private fun served(call: String) = synchronized(backend) { backend.log.contains(call) }

    /** Types [serial] on the typed-serial page and confirms it. */
    @Suppress("UNCHECKED_CAST")
    private fun typeSerial(serial: String): Activity {
        val screen = Robolectric.buildActivity(
            Class.forName(pkg + "ScanBarcodeActivity") as Class<Activity>, Intent()).setup().get()
        (screen as th.com.braravia.android.common.base.EventTabSelectListener).onTabSelect()
        shadowOf(Looper.getMainLooper()).idle()
        val id = { name: String -> screen.resources.getIdentifier(name, "id", screen.packageName) }
        screen.findViewById<EditText>(id("edtNumberBarcode")).setText(serial)
        screen.findViewById<View>(id("btnConfirmBarcode")).performClick()
        return screen
    }

    @Test
    fun typedSerialIsCheckedAndItsNumberKept() {
        val screen = typeSerial("8966012345678")
        assertEquals(true, await { served("POST /api/mobile-number/marketplace-verify").takeIf { it } })
        val fragment = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it.javaClass.name == pkg + "BarcodeNumberFragment" }
        assertEquals("0861112233", await {
            fragment.javaClass.getMethod("getMobileNo").invoke(fragment).toString().takeIf { it.isNotEmpty() }
        })
    }

    @Test
    fun unknownSerialRegistersNothing() {
        typeSerial("8966000000000")
        assertTrue(await { served("POST /api/mobile-number/marketplace-verify").takeIf { it } } == true)
        assertFalse(served("POST /api/register/marketplace"))
        assertEquals(0, synchronized(backend) { backend.state.getAsJsonArray("registrations").size() })
    }
}
