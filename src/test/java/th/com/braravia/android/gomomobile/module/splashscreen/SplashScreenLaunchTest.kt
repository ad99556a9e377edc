package th.com.braravia.android.gomomobile.module.splashscreen

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/**
 * The launch check and the auto-login over the mobile network, run from the launcher activity against
 * the backend stand-in. The screens are named by class name.
 */
@RunWith(RobolectricTestRunner::class)
class SplashScreenLaunchTest : SignedInScreens() {
    private val pkg = "th.com.braravia.android.gomomobile."

    @Before
    fun signedOut() = signOut() // as a first start

    /** Starts the manifest's launcher activity, as the phone's launcher does, after the manifest's content
     *  providers (Firebase's init provider), which the device creates at process start and Robolectric does not. */
    private fun launch(): Activity {
        installProviders()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun transport(type: Int) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(type)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    @Test
    fun onWifiTheCheckPassesAndTheLoginScreenOpens() {
        transport(NetworkCapabilities.TRANSPORT_WIFI)
        launch()
        assertEquals(pkg + "module.login.LoginActivity", nextStarted()?.component?.className)
        assertTrue(backend.log.contains("GET /api/config/mobile-check"))
    }

    @Test
    fun anOldVersionIsAskedToUpdateWithTheStoreLink() {
        backend.config().addProperty("minVersion", 100000)
        transport(NetworkCapabilities.TRANSPORT_WIFI)
        launch()
        val dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }!!
        assertTrue(texts(dialog.window!!.decorView).contains(backend.config()["updateMessage"].asString))
    }

    @Test
    fun underMaintenanceTheMaintenanceScreenOpens() {
        backend.config().addProperty("maintenance", true)
        transport(NetworkCapabilities.TRANSPORT_WIFI)
        launch()
        val next = nextStarted()
        assertEquals(pkg + "module.mobilecheck.MobileCheckActivity", next?.component?.className)
        val maintenance = start(next!!)
        maintenance.findViewById<View>(maintenance.resources.getIdentifier("btnClose", "id", maintenance.packageName)).performClick()
        assertTrue(maintenance.isFinishing) // its close button closes the app
    }

    @Test
    fun withNoNetworkTheCrashScreenOpensAndNothingIsAsked() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        launch()
        assertEquals(pkg + "module.crash.CrashActivity", nextStarted()?.component?.className)
        assertTrue(backend.log.isEmpty())
    }

    @Test
    fun onTheMobileNetworkTheSubscriberIsSentToTheRegisterCallback() {
        transport(NetworkCapabilities.TRANSPORT_CELLULAR)
        launch()
        val started = nextStarted()!!
        assertTrue(backend.log.contains("GET /kyc/login/msisdn/"))
        assertEquals(pkg + "module.AppWebViewActivity", started.component?.className)
        val url = started.extras!!.keySet().map { started.extras!!.get(it).toString() }
            .first { it.startsWith(backend.config()["registerCallback"].asString) }
        // The one-time code in the URL is a token the stand-in issued for the SIM's number.
        assertEquals(backend.config()["cellularMsisdn"].asString, backend.tokens[url.substringAfter("code=").substringBefore('&')])
    }
}
