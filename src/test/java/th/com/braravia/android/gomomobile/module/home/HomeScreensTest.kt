package th.com.braravia.android.gomomobile.module.home

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.firebase.MyFirebaseMessagingService
import th.com.braravia.android.gomomobile.module.home.profile.ProfileDetailFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileUsageLocalFragment
import th.com.braravia.android.gomomobile.module.portout.IdcardVerifyActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Issue 9: from the home tab to the profile and the inbox, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()
    private val mobileNo = "0812345678"

    @Before
    fun signIn() {
        for (p in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
        }
        backend = Backend().start()
        System.setProperty("gomo.backend", backend.url)
        ApiServiceFactory.clearApis()
        HomeFragment.tabHomeData = null
        backend.subscriber(mobileNo)!!.addProperty("isTourHome", true)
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

    /** Clicks [id] on the home tab, once it has its data, and starts the screen the app asks for. */
    private fun fromHome(id: Int): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = await {
            main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.binding.v.text.isNotEmpty() }
        }
        while (shadowOf(app).nextStartedActivity != null) Unit
        home.requireView().findViewById<View>(id).performClick()
        return next()
    }

    @Suppress("UNCHECKED_CAST")
    private fun next(): Activity {
        val intent: Intent = await { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private fun RecyclerView.row(position: Int): View = await { findViewHolderForAdapterPosition(position)?.itemView }

    @Test
    fun personalInformationShowsTheSubscribersProfile() {
        val profile = fromHome(R.id.p) as FragmentActivity
        val detail = await {
            profile.supportFragmentManager.fragments.filterIsInstance<ProfileDetailFragment>().firstOrNull { it.view != null }
        }
        detail.binding.rvProfileCollection.row(0).performClick()
        val info = next()
        val name = info.findViewById<TextView>(R.id.tvName)
        await { name.text.takeIf { it.isNotBlank() } }
        assertEquals("Somchai Jaidee", name.text.toString())
        assertEquals("1XXXXXXXXX708", info.findViewById<TextView>(R.id.tvId).text.toString())
        assertEquals("somchai@mail.example", info.findViewById<TextView>(R.id.tvUserEmail).text.toString())
    }

    /** A push for the subscriber is kept by the push service and listed in the inbox opened from home. */
    @Test
    fun theInboxListsThePushedNotification() {
        val payload = """{"contentDetail":{"notificationCategory":"News","alertTh":"ข่าว","actionLink":""}}"""
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("gomo@fcm").addData("alert", "Your bonus data has arrived").addData("payload", payload).build())
        val inbox = fromHome(R.id.l)
        val list = inbox.findViewById<RecyclerView>(R.id.rvInBoxItem)
        val row = await { list.row(0).takeIf { list.adapter!!.itemCount == 1 } }
        assertEquals("Your bonus data has arrived", row.findViewById<TextView>(R.id.tvHeaderTextFull).text.toString())
    }

    /** This month's usage from the stand-in, reached from the profile through the ID-card check. */
    @Test
    fun usageHistoryListsThisMonthsRecords() {
        val record = JsonObject().apply {
            addProperty("date", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
            addProperty("time", "10:15"); addProperty("destination", "internet"); addProperty("countValue", "512")
            addProperty("charge", "0")
        }
        backend.subscriber(mobileNo)!!.add("usageHistory", JsonObject().apply { add("internet", JsonArray().apply { add(record) }) })
        val profile = fromHome(R.id.p) as FragmentActivity
        await { profile.supportFragmentManager.fragments.filterIsInstance<ProfileDetailFragment>().firstOrNull { it.view != null } }
            .binding.rvProfileCollection.row(3).performClick()
        var screen = next()
        if (screen is IdcardVerifyActivity) {
            fun View.edit(): EditText? = this as? EditText ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).edit() } }
            screen.findViewById<View>(screen.resources.getIdentifier("idno", "id", screen.packageName)).edit()!!.setText("1101700230708")
            screen.findViewById<View>(screen.resources.getIdentifier("c", "id", screen.packageName)).performClick()
            screen = next()
        }
        val usage = await {
            (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ProfileUsageLocalFragment>().firstOrNull { it.view != null }
        }
        val row = usage.binding.rvInsideLocalUsage.row(0)
        assertEquals("10:15", row.findViewById<TextView>(R.id.tvUsageTime).text.toString())
        assertEquals("512", row.findViewById<TextView>(R.id.tvColumnSecond).text.toString())
    }

    /** The purchases the stand-in holds, from My Package's history button. */
    @Test
    fun purchaseHistoryListsTheSubscribersPurchases() {
        val myPackage = fromHome(R.id.h)
        myPackage.findViewById<View>(R.id.btnHistory).performClick()
        val row = next().findViewById<RecyclerView>(R.id.recyclerHistoryPurchase).row(0)
        assertEquals("10GB 30 days", row.findViewById<TextView>(R.id.tvHeader).text.toString())
        assertEquals("100", row.findViewById<TextView>(R.id.tvPrice).text.toString())
    }
}
