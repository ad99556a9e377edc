package th.com.braravia.android.gomomobile.module.home

import android.app.Dialog
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/** The home tab of MainActivity against the stand-in, for the subscriber signed in as login leaves it. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest : SignedInScreens() {
    private val subscriber get() = backend.subscriber(mobileNo)!!

    @Before
    fun home() {
        installProviders()
        HomeFragment.tabHomeData = null
        subscriber.addProperty("isTourHome", true)
    }

    /** Starts the main screen and waits until its home tab shows the fetched usage. */
    private fun homeTab(): HomeFragment {
        val main = start(MainActivity::class.java)
        return must {
            main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
                .firstOrNull { it.view != null && it.binding.v.text.isNotEmpty() && it.binding.pointEarnPointText.text.isNotEmpty() }
        }
    }

    private fun dialogWith(id: Int): View = must { (ShadowDialog.getLatestDialog() as Dialog?)?.findViewById<View>(id) }

    @Test
    fun theDashboardShowsTheSubscribersOwnNumbers() {
        subscriber.addProperty("isModelPoint", true) // points activated: the home tab shows them in place of coins
        val home = homeTab().binding
        assertEquals("7.5 GB", home.v.text.toString())
        assertEquals("60 min", home.y.text.toString())
        assertEquals("1500", home.pointEarnPointText.text.toString())
        assertEquals("3", home.pointEarnLevelText.text.toString())
        assertEquals(View.VISIBLE, home.containerPoint.visibility)
        assertEquals(View.GONE, home.containerNormal.visibility)
        assertEquals("300", home.coinText.text.toString())
        assertEquals("Somchai", home.containerName.text.toString())
        val wallet = RevampDatabase.getDatabase(RuntimeEnvironment.getApplication()).revampDao().loadWallet()
        wallet.observeForever { }
        assertEquals("20", must { wallet.value }.crystal)
    }

    /** With the internet used up the home tab offers emergency internet; confirming it borrows a package. */
    @Test
    fun emergencyInternetFromTheHomeDialogIsRecordedByTheStandIn() {
        subscriber.getAsJsonObject("usage").getAsJsonObject("internet").addProperty("usage", 10)
        val home = homeTab()
        assertEquals(View.VISIBLE, home.binding.c.visibility)
        home.binding.c.performClick()
        dialogWith(R.id.btnPositive).performClick()
        assertNotNull(dialogWith(R.id.btnOk))
        assertEquals(true, subscriber["emergencyOutstanding"].asBoolean)
        assertEquals(1, subscriber["emergencyLoans"].asInt)
    }

    /** Once the quota is used up the stand-in refuses (406) and the home tab says the quota is full. */
    @Test
    fun aLoanBeyondTheQuotaShowsTheQuotaFullWarning() {
        subscriber.getAsJsonObject("usage").getAsJsonObject("internet").addProperty("usage", 10)
        subscriber.addProperty("emergencyLoans", 2)
        val home = homeTab()
        home.binding.c.performClick()
        dialogWith(R.id.btnPositive).performClick()
        val title = home.getString(R.string.text_warning_usage_emergency_full_title)
        must {
            val found = ArrayList<View>()
            (ShadowDialog.getLatestDialog() as Dialog?)?.window?.decorView?.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
            found.firstOrNull()
        }
        assertEquals(2, subscriber["emergencyLoans"].asInt)
    }
}
