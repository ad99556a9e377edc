package th.com.braravia.android.gomomobile.module.home

import android.app.Dialog
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.time.Duration

/** Issue 9: the home tab of MainActivity against the stand-in, for the subscriber signed in as login leaves it. */
@RunWith(RobolectricTestRunner::class)
class HomeDashboardTest {
    private lateinit var backend: Backend
    private val mobileNo = "0812345678"
    private val subscriber get() = backend.subscriber(mobileNo)!!

    @Before
    fun signIn() {
        // The manifest's providers (Firebase starts from its init provider), as the device creates them at start.
        val app = RuntimeEnvironment.getApplication()
        for (p in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
        }
        backend = Backend().start()
        System.setProperty("gomo.backend", backend.url)
        ApiServiceFactory.clearApis()
        HomeFragment.tabHomeData = null
        subscriber.addProperty("isTourHome", true)
        GomoStringDatabase.getInstance().token = backend.issueToken(mobileNo)
        GomoStringDatabase.getInstance().mobile = mobileNo
    }

    @After
    fun stop() = backend.stop()

    private fun <T> await(timeoutMs: Long = 10_000, done: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            runCatching(done).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        return done() ?: error("timed out")
    }

    /** Starts the main screen and waits until its home tab shows the fetched usage. */
    private fun home(): HomeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return await {
            main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>()
                .firstOrNull { it.view != null && it.binding.v.text.isNotEmpty() && it.binding.pointEarnPointText.text.isNotEmpty() }
        }
    }

    private fun dialogWith(id: Int): View = await { (ShadowDialog.getLatestDialog() as Dialog?)?.findViewById<View>(id) }

    @Test
    fun theDashboardShowsTheSubscribersOwnNumbers() {
        val home = home().binding
        assertEquals("7.5 GB", home.v.text.toString())
        assertEquals("60 min", home.y.text.toString())
        assertEquals("1500", home.pointEarnPointText.text.toString())
        assertEquals("3", home.pointEarnLevelText.text.toString())
        assertEquals(View.VISIBLE, home.containerPoint.visibility)
        assertEquals("300", home.coinText.text.toString())
        assertEquals("Somchai", home.containerName.text.toString())
        val wallet = RevampDatabase.getDatabase(RuntimeEnvironment.getApplication()).revampDao().loadWallet()
        wallet.observeForever { }
        assertEquals("20", await { wallet.value }.crystal)
    }

    /** With the internet used up the home tab offers emergency internet; confirming it borrows a package. */
    @Test
    fun emergencyInternetFromTheHomeDialogIsRecordedByTheStandIn() {
        subscriber.getAsJsonObject("usage").getAsJsonObject("internet").addProperty("usage", 10)
        val home = home()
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
        val home = home()
        home.binding.c.performClick()
        dialogWith(R.id.btnPositive).performClick()
        val title = home.getString(R.string.text_warning_usage_emergency_full_title)
        await {
            val found = ArrayList<View>()
            (ShadowDialog.getLatestDialog() as Dialog?)?.window?.decorView?.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
            found.firstOrNull()
        }
        assertEquals(2, subscriber["emergencyLoans"].asInt)
    }
}
