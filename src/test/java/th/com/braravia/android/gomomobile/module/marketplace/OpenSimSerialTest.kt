package th.com.braravia.android.gomomobile.module.marketplace

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/**
 * Open a SIM: from StartSimActivity's scan button, on ScanBarcodeActivity's typed-serial page (BarcodeNumberFragment; the camera page needs
 * a device camera) the serial goes, after a dummy token, to the stand-in's market-place check, which answers
 * with the SIM's number. Confirming starts the registration and the identity check (a library of camera screens,
 * whose passed result the test hands back), after which the registration form opens for the SIM's number.
 */
@RunWith(RobolectricTestRunner::class)
class OpenSimSerialTest : SignedInScreens() {
    private val pkg = "th.com.braravia.android.gomomobile.module.marketplace."

    @Before
    fun signedOut() = signOut() // opening a SIM needs no session

    /** Types [serial] on the typed-serial page and confirms it. */
    private fun typeSerial(serial: String): Activity {
        start(Intent(app, Class.forName(pkg + "StartSimActivity"))).view("btnStartBarcode").performClick()
        val screen = start(started(pkg + "ScanBarcodeActivity")!!)
        (screen as th.com.braravia.android.common.base.EventTabSelectListener).onTabSelect()
        shadowOf(Looper.getMainLooper()).idle()
        (screen.view("edtNumberBarcode") as EditText).setText(serial)
        screen.view("btnConfirmBarcode").performClick()
        return screen
    }

    private fun registration() = synchronized(backend) { backend.state.getAsJsonArray("registrations")[0].asJsonObject }

    private fun editText(v: View): EditText? = v as? EditText
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    /** The next activity the app asked for whose class is [name], skipping others (e.g. permission requests). */
    private fun started(name: String): Intent? = await {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == name }
    }

    @Test
    fun typedSerialIsRegisteredUpToTheIdentityCheckAndOnToTheForm() {
        val screen = typeSerial("8966012345678")
        assertEquals(true, await { served("POST /api/mobile-number/marketplace-verify").takeIf { it } })
        val fragment = (screen as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it.javaClass.name == pkg + "BarcodeNumberFragment" }
        assertEquals("0861112233", await {
            fragment.javaClass.getMethod("getMobileNo").invoke(fragment).toString().takeIf { it.isNotEmpty() }
        })

        // The success dialog's button starts the registration; with the camera allowed the identity check opens.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowDialog.getLatestDialog().findViewById<View>(
            screen.resources.getIdentifier("btnPositive", "id", screen.packageName)).performClick()
        assertNotNull(started("th.co.bribeza.kyc_lib.view.CheckKYCActivity"))
        assertTrue(served("POST /api/register/marketplace") && served("GET /api/kyc/token"))
        assertEquals("0861112233", registration()["mobileNo"].asString)

        // The identity-check library (camera screens) reports a passed check of a new registration.
        ValueTemp.kycCallback!!.onResult("01", true)
        val form = started(pkg + "OpenSimActivity")
        assertTrue(served("GET /api/register/check-status"))
        assertEquals("0861112233", form!!.getStringExtra("KEY_MOBILE_NO"))
        assertEquals("GOMO Starter 30 days", form.getStringExtra("KEY_MAIN_PACKAGE_NAME"))

        // The form offers the stand-in's provinces once it has the holder's profile.
        val openSim = start(form)
        val provinces = openSim.view("spinnerProvince") as Spinner
        assertEquals("Bangkok", await { provinces.adapter?.takeIf { it.count > 1 }?.getItem(1)?.toString() })
        assertTrue(served("GET /api/register/address") && served("GET /api/profile/info"))

        // The user picks the address and types the contact details; the summary shows the holder and its
        // confirmation completes the registration, ending on the success screen with the new number.
        for (name in listOf("spinnerProvince", "spinnerDistrict", "spinnerSubDistrict")) {
            val spinner = openSim.view(name) as Spinner
            assertTrue(await { spinner.adapter?.takeIf { it.count > 1 } } != null)
            spinner.setSelection(1)
        }
        assertEquals("10500", await { editText(openSim.view("edtPostalCode"))!!.text.toString().takeIf { it.isNotEmpty() } })
        editText(openSim.view("edtEmail"))!!.setText("anong@mail.example")
        editText(openSim.view("edtPhone"))!!.setText("0861112233")
        openSim.view("btnRegisterNext").performClick()
        val summary = start(started(pkg + "RegisterSummaryActivity")!!)
        assertEquals("Anong", (summary.view("tvSummaryName") as TextView).text.toString())
        summary.view("btnCheckCondition").performClick()
        summary.view("btnSummaryAccept").performClick()
        val success = start(started(pkg + "RegisterSuccessActivity")!!)
        assertEquals("COMPLETED", registration()["status"].asString)
        assertTrue((success.view("tvMobileNo") as TextView).text.contains("086-1112233"))
        // A market-place SIM's success screen also shows the SMS dialog.
        assertNotNull(await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(
            success.resources.getIdentifier("dialog_simple_button_ok", "id", success.packageName)) })
    }

    @Test
    fun unknownSerialRegistersNothing() {
        typeSerial("8966000000000")
        assertTrue(await { served("POST /api/mobile-number/marketplace-verify").takeIf { it } } == true)
        assertFalse(served("POST /api/register/marketplace"))
        assertEquals(0, synchronized(backend) { backend.state.getAsJsonArray("registrations").size() })
    }
}
