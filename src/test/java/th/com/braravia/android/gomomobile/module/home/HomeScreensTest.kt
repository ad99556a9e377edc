/*
 * Drives screens reached from MainActivity's home tab against the test backend. fromHome starts
 * the main screen, waits until the home fragment has filled its bound text, drops any intents
 * already recorded, clicks one view and starts whatever the click asked for; next and row then
 * follow later clicks and wait for list rows. The tests edit the subscriber's backend record
 * before opening a screen and check what the screens then show: the personal information with its
 * masked ID, the inbox built from pushes, this month's usage and the purchase history.
 */
package th.com.braravia.android.gomomobile.module.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.firebase.MyFirebaseMessagingService
import th.com.braravia.android.gomomobile.module.home.profile.ProfileDetailFragment
import th.com.braravia.android.gomomobile.module.home.profile.ProfileUsageLocalFragment
import th.com.braravia.android.gomomobile.module.portout.IdcardVerifyActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** From the home tab to the profile and the inbox, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest : SignedInScreens() {

    /**
     * Runs before every test so each begins with providers installed, no static home data left
     * from an earlier test, and the isTourHome flag set on the subscriber.
     */
    @Before
    fun home() {
        installProviders()
        HomeFragment.tabHomeData = null
        backend.subscriber(mobileNo)!!.addProperty("isTourHome", true)
    }

    /** Clicks [id] on the home tab, once it has its data, and starts the screen the app asks for. */
    private fun fromHome(id: Int): Activity {
        val main = start(MainActivity::class.java)
        // Waits until a home fragment has text in the bound field it checks, so the click below
        // lands on a tab that already has its data.
        val home = must {
            main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull { it.binding.v.text.isNotEmpty() }
        }
        // Robolectric's nextStartedActivity removes the intent it returns, so this loop empties
        // the queue and next() can only see the intent the following click records.
        while (shadowOf(app).nextStartedActivity != null) Unit
        home.requireView().findViewById<View>(id).performClick()
        return next()
    }

    /**
     * Waits until an intent has been recorded and starts its activity, so each call follows
     * exactly one navigation.
     */
    private fun next(): Activity = start(must { shadowOf(app).nextStartedActivity })

    /**
     * A holder exists only once the list has laid out that position, so this waits for it instead
     * of reading an empty list.
     */
    private fun RecyclerView.row(position: Int): View = must { findViewHolderForAdapterPosition(position)?.itemView }

    @Test
    fun personalInformationShowsTheSubscribersProfile() {
        val profile = fromHome(R.id.p) as FragmentActivity
        val detail = must {
            profile.supportFragmentManager.fragments.filterIsInstance<ProfileDetailFragment>().firstOrNull { it.view != null }
        }
        // The first row of the profile list leads to personal information.
        detail.binding.rvProfileCollection.row(0).performClick()
        val info = next()
        val name = info.findViewById<TextView>(R.id.tvName)
        // The name arrives after the screen starts, so the text is awaited before any assertion.
        must { name.text.takeIf { it.isNotBlank() } }
        assertEquals("Somchai Jaidee", name.text.toString())
        // The ID is shown with only its first and last three characters; the usage test types the
        // full 13-digit number 1101700230708, which masks to this.
        assertEquals("1XXXXXXXXX708", info.findViewById<TextView>(R.id.tvId).text.toString())
        assertEquals("somchai@mail.example", info.findViewById<TextView>(R.id.tvUserEmail).text.toString())
    }

    /** A passport number shorter than an ID card is masked as far as it goes, and a switch stored on opens nothing. */
    @Test
    fun personalInformationOfAPassportHolderWithEmailOn() {
        // A 9-character ID such as AB1234567 keeps only its first character and becomes AXXXXXXXX.
        backend.subscriber(mobileNo)!!.addProperty("idCard", "AB1234567")
        // The flag is stored before the screen opens, so the switch is expected to start checked
        // from the stored value.
        GomoStringDatabase.getInstance().setFlag(true)
        val profile = fromHome(R.id.p) as FragmentActivity
        must { profile.supportFragmentManager.fragments.filterIsInstance<ProfileDetailFragment>().firstOrNull { it.view != null } }
            .binding.rvProfileCollection.row(0).performClick()
        val info = next()
        val id = info.findViewById<TextView>(R.id.tvId)
        assertEquals("AXXXXXXXX", must { id.text.toString().takeIf { it.isNotBlank() } })
        assertTrue(info.findViewById<CompoundButton>(R.id.swtEmail).isChecked)
        // If anything were started by the switch being set, an intent would appear within the wait
        // and this assertion would fail.
        assertEquals(null, await(500) { shadowOf(app).nextStartedActivity })
    }

    /** A push for the subscriber is kept by the push service and listed in the inbox opened from home. */
    @Test
    fun theInboxListsThePushedNotification() {
        // Both pushes share this payload; only the alert differs between them.
        val payload = """{"contentDetail":{"notificationCategory":"News","alertTh":"ข่าว","actionLink":""}}"""
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("gomo@fcm").addData("alert", "Your bonus data has arrived").addData("payload", payload).build())
        // A push with no alert keeps an empty title, not the word "null".
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("gomo@fcm").addData("payload", payload).build())
        val inbox = fromHome(R.id.l)
        val list = inbox.findViewById<RecyclerView>(R.id.rvInBoxItem)
        // Both pushes must be listed before titles are read: the wait holds until the adapter has
        // two items and the second row is laid out.
        must { list.row(1).takeIf { list.adapter!!.itemCount == 2 } }
        val titles = (0..1).map { list.row(it).findViewById<TextView>(R.id.tvHeaderTextFull).text.toString() }
        // Compared as a set because the test does not fix which push is listed first.
        assertEquals(setOf("Your bonus data has arrived", ""), titles.toSet())
    }

    /** This month's usage from the stand-in, reached from the profile through the ID-card check. */
    @Test
    fun usageHistoryListsThisMonthsRecords() {
        val record = JsonObject().apply {
            // Today's date puts the record in the current month, which the usage screen lists.
            addProperty("date", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
            addProperty("time", "10:15"); addProperty("destination", "internet"); addProperty("countValue", "512")
            addProperty("charge", "0")
        }
        // The dateless copy is also sent, so the single listed row proves it was dropped.
        val undated = record.deepCopy().apply { remove("date") } // a record without a date is left out
        backend.subscriber(mobileNo)!!.add("usageHistory", JsonObject().apply { add("internet", JsonArray().apply { add(record); add(undated) }) })
        val profile = fromHome(R.id.p) as FragmentActivity
        must { profile.supportFragmentManager.fragments.filterIsInstance<ProfileDetailFragment>().firstOrNull { it.view != null } }
            .binding.rvProfileCollection.row(3).performClick()
        var screen = next()
        // The ID-card check may or may not come first; when it does, the ID is typed and
        // submitted, and the screen after it is taken instead.
        if (screen is IdcardVerifyActivity) {
            // Searches a view and its descendants depth first for the first EditText, since the
            // view found by that id may be a container rather than the input itself.
            fun View.edit(): EditText? = this as? EditText ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).edit() } }
            // Ids are looked up by name at runtime through getIdentifier instead of R.id
            // constants.
            screen.findViewById<View>(screen.resources.getIdentifier("idno", "id", screen.packageName)).edit()!!.setText("1101700230708")
            screen.findViewById<View>(screen.resources.getIdentifier("c", "id", screen.packageName)).performClick()
            screen = next()
        }
        val usage = must {
            (screen as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ProfileUsageLocalFragment>().firstOrNull { it.view != null }
        }
        val row = usage.binding.rvInsideLocalUsage.row(0)
        // One item, not two, because the undated record is left out.
        assertEquals(1, usage.binding.rvInsideLocalUsage.adapter!!.itemCount)
        assertEquals("10:15", row.findViewById<TextView>(R.id.tvUsageTime).text.toString())
        assertEquals("512", row.findViewById<TextView>(R.id.tvColumnSecond).text.toString())
    }

    /** The purchases the stand-in holds, from My Package's history button. */
    @Test
    fun purchaseHistoryListsTheSubscribersPurchases() {
        val myPackage = fromHome(R.id.h)
        must { myPackage.findViewById<View>(R.id.btnHistory).takeIf { it.isShown } }.performClick()
        // The history button starts a new screen whose first purchase row is read.
        val row = next().findViewById<RecyclerView>(R.id.recyclerHistoryPurchase).row(0)
        assertEquals("10GB 30 days", row.findViewById<TextView>(R.id.tvHeader).text.toString())
        assertEquals("100", row.findViewById<TextView>(R.id.tvPrice).text.toString())
    }
}
