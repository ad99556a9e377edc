package th.com.braravia.android.gomomobile.module.shop

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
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
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.time.Duration

/**
 * Issue 11, shop tab: MainActivity's third tab (ShopFragment) shows the stored points in its header, and its
 * favourites button lists the subscriber's favourites that the stand-in keeps (InventoryFavouriteFragment).
 */
@RunWith(RobolectricTestRunner::class)
class ShopFavouriteTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()
    private val mobileNo = "0812345678"

    @Before
    fun setUp() {
        // The manifest's providers (Firebase starts from its init provider), as the device creates them at start.
        for (p in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(p.name) as Class<ContentProvider>, p.authority)
        }
        backend = Backend().start()
        System.setProperty("gomo.backend", backend.url)
        ApiServiceFactory.clearApis() // the API clients keep the base URL they were built with
        GomoStringDatabase.getInstance().initStorage(app, "shop-test")
        GomoStringDatabase.getInstance().token = backend.issueToken(mobileNo)
        GomoStringDatabase.getInstance().setMobile(mobileNo)
        val points = backend.subscriber(mobileNo)!!["points"].asInt
        RevampDatabase.instance = null
        val dao = RevampDatabase.getDatabase(app).revampDao()
        runBlocking {
            dao.updateProfileInfo(ProfileInfo(statusId = "1", isMaxSpeed = true, isModelPoint = true, isCoinShop = true,
                isTourHome = true, isTourShop = true, isTourMission = true, isTourToggle = true, smsName = ""))
            dao.updateWallet(ProfileWalletInfo(coin = "300", point = points, crystal = "20", level = 1, currentExp = 0, capacityExp = 100))
        }
        // The subscriber has made privilege 101 a favourite.
        backend.subscriber(mobileNo)!!.add("favorites", JsonArray().apply {
            add(JsonObject().apply { addProperty("itemId", "101"); addProperty("itemType", 1) })
        })
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("gomo.backend")
    }

    private fun <T> await(timeoutMs: Long = 8000, done: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            runCatching(done).getOrNull()?.let { return it }
            Thread.sleep(20)
        }
        return done()
    }

    private fun <V : View> View.find(name: String): V = findViewById(resources.getIdentifier(name, "id", app.packageName))

    @Test
    fun shopTabShowsThePointsAndTheFavouritesTheStandInKeeps() {
        val main: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.window.decorView.find<ViewPager>("viewPagerMain").currentItem = 2
        val shop = await { main.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().firstOrNull()?.view }!!
        assertEquals("1500", await { shop.find<TextView>("tvPoint").text.toString().ifEmpty { null } })

        shop.find<View>("tvFavouriteBtn").performClick()
        val list = await { main.window.decorView.find<RecyclerView>("rvInventoryFavouriteItem")?.takeIf { it.isShown } }!!
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(true, backend.log.contains("POST /api/privilege/favorite"))
    }
}
