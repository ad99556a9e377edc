/*
 * Drives MainActivity's shop tab under Robolectric against the test backend, whose in-memory
 * subscriber record setUp seeds with one favourite. The first test checks the points in the
 * header, and that the favourites button fetches exactly that favourite and a second press still
 * leaves a single favourites fragment. The second test writes a profile with point mode off into
 * the Room database before launch.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.module.shop.module.inventory.InventoryFavouriteFragment
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeActivity

/**
 * Shop tab: MainActivity's third tab (ShopFragment) shows the stored points in its header, and its
 * favourites button lists the subscriber's favourites that the stand-in keeps (InventoryFavouriteFragment).
 */
@RunWith(RobolectricTestRunner::class)
class ShopFavouriteTest : SignedInScreens() {

    @Before
    fun setUp() {
        installProviders()
        storeProfileAndWallet()
        // The subscriber has made privilege 101 a favourite.
        backend.subscriber(mobileNo)!!.add("favorites", JsonArray().apply {
            // This is the only favourite seeded, so the favourites list is expected to show
            // exactly one item.
            add(JsonObject().apply { addProperty("itemId", "101"); addProperty("itemType", 1) })
        })
    }

    @Test
    fun shopTabShowsThePointsAndTheFavouritesTheStandInKeeps() {
        val main = start(MainActivity::class.java)
        // Index 2 is the third page, the shop tab, and ShopFragment is looked up only after the
        // pager switches to it.
        main.findViewById<ViewPager>(R.id.viewPagerMain).currentItem = 2
        val shop = must { main.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().firstOrNull()?.view }
        // ifEmpty { null } keeps must waiting until the points label is filled in, rather than
        // accepting an empty label.
        assertEquals("1500", must { shop.findViewById<TextView>(R.id.tvPoint).text.toString().ifEmpty { null } })

        shop.findViewById<View>(R.id.tvFavouriteBtn).performClick()
        val list = must { main.findViewById<RecyclerView>(R.id.rvInventoryFavouriteItem)?.takeIf { it.isShown } }
        assertEquals(1, list.adapter!!.itemCount)
        // Shows the list was fetched through the backend's favourite endpoint.
        assertEquals(true, backend.log.contains("POST /api/privilege/favorite"))

        // Asked again, the favourites take the place of the list shown: one list, not one over the other.
        shop.findViewById<View>(R.id.tvFavouriteBtn).performClick()
        // The block never yields a value, so this waits out the given limit and lets the second
        // press settle before the fragments are counted.
        await(1500) { null }
        assertEquals(1, main.supportFragmentManager.fragments.filterIsInstance<InventoryFavouriteFragment>().size)
    }

    /** Point mode off: the privilege entry shows the point conditions; "Close" opens the privileges and is remembered. */
    @Test
    fun closedPointConditionsOpenThePrivilegesAndAreNotAskedAgain() {
        // Written before MainActivity starts, so the shop tab reads isModelPoint = false from the
        // database.
        runBlocking { RevampDatabase.getDatabase(app).revampDao().updateProfileInfo(ProfileInfo(statusId = "1", isMaxSpeed = true,
            isModelPoint = false, isCoinShop = true, isTourHome = true, isTourShop = true, isTourMission = true, isTourToggle = true, smsName = "")) }
        val main = start(MainActivity::class.java)
        main.findViewById<ViewPager>(R.id.viewPagerMain).currentItem = 2
        // Waits until profileInfo is loaded, so the entry's click runs with point mode already
        // known.
        val shop = must { main.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().firstOrNull()?.takeIf { it.profileInfo != null } }
        val entry = (shop.requireView().findViewById<RecyclerView>(R.id.rvCollectionShop).adapter as ShopRvAdapter).clickListener
        // Position 2 is the privilege entry, which with point mode off shows the point conditions
        // dialog.
        entry.onItemClick(2)
        dialog().view("btnNegative").performClick()
        assertEquals(PrivilegeActivity::class.java.name, nextStarted()?.component?.className)
        // No dialog is touched this time, so PrivilegeActivity starting again shows the closed
        // conditions were remembered.
        entry.onItemClick(2)
        assertEquals(PrivilegeActivity::class.java.name, nextStarted()?.component?.className)
    }
}
