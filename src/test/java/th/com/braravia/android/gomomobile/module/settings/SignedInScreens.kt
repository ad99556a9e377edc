package th.com.braravia.android.gomomobile.module.settings

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import stubs.backend.Backend
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.time.Duration

/** The settings tests' common ground: the stand-in, a subscriber signed in as the login stores it, and screen driving. */
abstract class SignedInScreens {
    lateinit var backend: Backend
    val app get() = RuntimeEnvironment.getApplication()
    val mobileNo = "0812345678"

    @Before
    fun signIn() {
        // Must run before anything opens Room.
        RevampDatabase.instance = null // a fresh Room database: none left from an earlier test in this JVM
        backend = Backend().start()
        // The backend's URL is set before any API is built.
        System.setProperty("gomo.backend", backend.url)
        // Drops APIs built with an earlier test's URL, so the next ones use this one.
        ApiServiceFactory.clearApis()
        AppLanguage.getInstance().currentLanguageCode = "en"
        GomoStringDatabase.getInstance().run {
            // Storage is initialised under the device key before any value is set.
            initStorage(app, "test-device")
            setDefaultVersionCode()
            mobile = mobileNo
            // A token the backend knows, tied to mobileNo.
            token = backend.issueToken(mobileNo)
        }
    }

    @After
    fun stop() {
        backend.stop()
        // The requests still on their way now fail at once; their answers reach this test's screens, not the next one's.
        await(500) { null }
        // Cleared only after the wait, so late requests still resolve to this test's backend.
        System.clearProperty("gomo.backend")
    }

    /**
     * Polls about every 120 ms (100 ms of main-looper time, then 20 ms real sleep for network
     * threads); the timeout is wall time.
     */
    fun <T> await(timeoutMs: Long = 5000, done: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
        }
        // One last try after the deadline; null means timed out.
        return done()
    }

    /** Creates the manifest's content providers as the device does at process start (Firebase starts from one). */
    fun installProviders() {
        // orEmpty: a manifest with no providers gives null.
        for (p in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty())
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
    }

    /**
     * setup() runs the activity up to resumed and visible.
     */
    fun <A : Activity> start(cls: Class<A>, intent: Intent = Intent(app, cls)): A =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Consumes the intent it returns; a second call gets the next one.
     */
    fun nextStarted(timeoutMs: Long = 5000): Intent? = await(timeoutMs) { shadowOf(app).nextStartedActivity }

    /**
     * Under the backend lock because its server thread appends to the log.
     */
    fun served(request: String): Boolean = synchronized(backend) { request in backend.log }

    /** The headers of the last request to [request] ("METHOD /path"). */
    fun headersOf(request: String) = synchronized(backend) { backend.headerLog[backend.log.lastIndexOf(request)] }

    fun Activity.view(id: String): View =
        findViewById(resources.getIdentifier(id, "id", packageName)) ?: error("no view $id on ${javaClass.simpleName}")

    /** The dialog on top, once it shows. */
    fun dialog(): Dialog = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } } ?: error("no dialog")

    fun Dialog.view(id: String): View = findViewById(context.resources.getIdentifier(id, "id", context.packageName))

    /** As await, with a [done] that throws (a view not made yet) taken as not done; fails the test on time-out. */
    fun <T> must(timeoutMs: Long = 10_000, done: () -> T?): T =
        await(timeoutMs) { runCatching(done).getOrNull() } ?: error("timed out; the stand-in served ${backend.log}")

    /** Starts the activity [intent] names (e.g. the one the app asked for). */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity = start(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    /** The signed-in subscriber's profile (point mode on) and wallet in Room, as the app stores the profile and wallet answers. */
    fun storeProfileAndWallet(coin: String = "300", crystal: String = "20") {
        // The wallet's points come from the backend, so both sides agree.
        val points = synchronized(backend) { backend.subscriber(mobileNo)!!["points"].asInt }
        val dao = RevampDatabase.getDatabase(app).revampDao()
        runBlocking {
            dao.updateProfileInfo(ProfileInfo(statusId = "1", isMaxSpeed = true, isModelPoint = true, isCoinShop = true,
                isTourHome = true, isTourShop = true, isTourMission = true, isTourToggle = true, smsName = ""))
            dao.updateWallet(ProfileWalletInfo(coin = coin, point = points, crystal = crystal, level = 1, currentExp = 0, capacityExp = 100))
        }
    }

    /** The views [id] under this one that show, in layout order. */
    fun View.shown(id: Int): List<View> = (if (this.id == id && isShown) listOf(this) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).shown(id) } } ?: emptyList())

    /** The view [id] that shows in the newest showing dialog that has one. */
    fun dialogShown(id: Int): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .firstNotNullOfOrNull { it.window?.decorView?.shown(id)?.firstOrNull() }

    /** For the jobs that start signed out: storage under a new device key holds no token and no number (the
     *  version code as the app stores it at start). */
    fun signOut() {
        // A new device key gives storage with no token and no number.
        GomoStringDatabase.getInstance().run {
            initStorage(app, "signed-out-device")
            setDefaultVersionCode()
        }
    }
}
