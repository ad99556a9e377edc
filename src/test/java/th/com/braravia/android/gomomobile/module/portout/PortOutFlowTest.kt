/*
 * Drives the port-out screens and checks what they change in the backend's subscriber record.
 * verifyIdCard starts the ID check marked as reached from the port-out request, types a number and
 * taps its submit view. Each test then reads the next started activity and polls subscriber
 * fields, reading them under the backend's lock as served and headersOf do.
 */
package th.com.braravia.android.gomomobile.module.portout

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/**
 * Port-out: the ID-card check (IdcardVerifyActivity opened from the port-out entry) leads to
 * PortOutActivity, whose buttons request and cancel the port-out at the backend stand-in. The screens are named
 * by class name.
 */
@RunWith(RobolectricTestRunner::class)
class PortOutFlowTest : SignedInScreens() {
    /**
     * Package prefix joined to simple names, because the screens are started and compared by
     * class-name string rather than by class reference.
     */
    private val pkg = "th.com.braravia.android.gomomobile.module.portout."

    /**
     * Depth-first search that returns the first EditText at or below v, since the idno view may be
     * the field itself or a container holding it; null when there is none, which the caller turns
     * into a failure with !!.
     */
    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    /**
     * Reads one string property of the signed-in subscriber's record; null while the property is
     * absent, which lets await keep polling.
     */
    private fun subscriberField(name: String): String? =
        synchronized(backend) { backend.subscriber(mobileNo)!![name]?.asString }

    /**
     * Title of the latest dialog, found by resource name; null when no dialog exists or it lacks
     * that view, so await retries.
     */
    private fun dialogTitle(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(
        app.resources.getIdentifier("dialog_simple_title", "id", app.packageName))?.text?.toString()

    private fun verifyIdCard(idCard: String): Activity {
        // The KEY_FROM_ACTIVITY extra marks the check as coming from the port-out request, and the
        // first test expects that to lead on to PortOutActivity.
        val screen = start(Intent().setClassName(app, pkg + "IdcardVerifyActivity").putExtra("KEY_FROM_ACTIVITY", "REQUEST_PORT_OUT"))
        editText(screen.view("idno"))!!.setText(idCard)
        screen.view("c").performClick()
        return screen
    }

    @Test
    fun idCardCheckOpensPortOutWhoseButtonsRequestAndCancel() {
        verifyIdCard("1101700230708")
        // The next screen starts only after the check has been answered, so the started-activity
        // queue is polled.
        val next = await { shadowOf(app).nextStartedActivity }
        assertEquals(pkg + "PortOutActivity", next!!.component!!.className)

        val portOut = start(next)
        portOut.view("c").performClick()
        // Each await returns the value only once it matches, so a time-out yields null and fails
        // the assertEquals.
        assertEquals("REQUESTED", await { subscriberField("portOut")?.takeIf { it == "REQUESTED" } })
        assertEquals(true, await { dialogTitle()?.contains(mobileNo)?.takeIf { it } })

        portOut.view("b").performClick()
        assertEquals("CANCELLED", await { subscriberField("portOut")?.takeIf { it == "CANCELLED" } })
    }

    @Test
    fun wrongIdCardStaysOnTheCheckAndCountsTheTry() {
        verifyIdCard("1111111111119")
        assertEquals("1", await { subscriberField("idCardTries")?.takeIf { it == "1" } })
        // Read once, right after the try count appears, without waiting for a late start.
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(subscriberField("portOut"))
    }
}
