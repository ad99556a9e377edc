package th.com.braravia.android.gomomobile.module.shop

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.ShopPackageDetailActivity

/**
 * Favourites: the package detail's favourite button adds the package to the favourites the stand-in
 * keeps for the subscriber; the shop tab's favourites list it beside the subscriber's privilege (all, package and
 * privilege tabs), and the package's dialog there removes it, after which the list shows what remains.
 */
@RunWith(RobolectricTestRunner::class)
class FavouriteAddRemoveTest : SignedInScreens() {

    @Before
    fun shop() {
        installProviders()
        storeProfileAndWallet()
        favourite("101", 1) // the subscriber has made privilege 101 a favourite
    }

    /**
     * Appends an item to the subscriber's favourites and creates the array on first use; these
     * tests use type 1 for a privilege and 0 for a package.
     */
    private fun favourite(id: String, type: Int) = synchronized(backend) {
        val s = backend.subscriber(mobileNo)!!
        (s.getAsJsonArray("favorites") ?: JsonArray().also { s.add("favorites", it) })
            .add(JsonObject().apply { addProperty("itemId", id); addProperty("itemType", type) })
    }

    private fun favourites() = synchronized(backend) {
        // Pairs of item id and type, in stored order.
        backend.subscriber(mobileNo)!!.getAsJsonArray("favorites").map { it.asJsonObject["itemId"].asString to it.asJsonObject["itemType"].asInt }
    }

    /** The first package of the package list (PK30), opened as its row opens it, once its favourites are in. */
    private fun packageDetail(): ShopPackageDetailActivity {
        val list = start(PackageActivity::class.java)
        must { list.window.decorView.shown(R.id.imageItemPackage).first() }.performClick()
        val detail = start(nextStarted()!!) as ShopPackageDetailActivity
        // The detail fetches the favourites with this POST; the short pause after it lets the
        // button reflect them.
        must { served("POST /api/privilege/favorite").takeIf { it } }
        await(300) { null }
        return detail
    }

    /** The favourites list of the shop tab's [tab] (0 all, 1 package, 2 privilege). */
    private fun FragmentActivity.favouritesTab(tab: Int, tag: String): RecyclerView {
        val shop = supportFragmentManager.fragments.filterIsInstance<ShopFragment>().first()
        // Selecting the tab creates its fragment, which is then found by its tag.
        shop.binding.pagerTab.getTabAt(tab)!!.select()
        return must { supportFragmentManager.findFragmentByTag(tag)!!.requireView().shown(R.id.rvInventoryFavouriteItem).first() } as RecyclerView
    }

    @Test
    fun aPackageAddedFromItsDetailIsListedInTheShopTabAndRemovedThroughItsDialog() {
        // `c` is the favourite button.
        val button = packageDetail().binding.c
        assertEquals(true, button.isEnabled)
        button.performClick()
        // The new package is appended after the privilege that was already there.
        assertEquals(listOf("101" to 1, "PK30" to 0), must { favourites().takeIf { it.size == 2 } })
        must { (!button.isEnabled).takeIf { it } } // the package is in the favourites now

        val main = start(MainActivity::class.java)
        // Page 2 of the main pager is the shop tab.
        main.findViewById<ViewPager>(R.id.viewPagerMain).currentItem = 2
        must { main.supportFragmentManager.fragments.filterIsInstance<ShopFragment>().first().view }
            .findViewById<View>(R.id.tvFavouriteBtn).performClick()
        // The all tab lists both favourites.
        assertEquals(2, must { main.window.decorView.shown(R.id.rvInventoryFavouriteItem).first() as RecyclerView }.adapter!!.itemCount)
        assertEquals(1, main.favouritesTab(2, "InventoryFavouriteFragment_TYPE_PRIVILEGE").adapter!!.itemCount)
        val packages = main.favouritesTab(1, "InventoryFavouriteFragment_TYPE_PACKAGE")
        assertEquals(1, packages.adapter!!.itemCount)

        // Tapping the package's image opens its favourite dialog.
        must { packages.findViewHolderForAdapterPosition(0)!!.itemView.shown(R.id.imageItemPackage).first() }.performClick()
        must { dialogShown(R.id.dialogRemoveFavouriteBtn) }.performClick()
        assertEquals(listOf("101" to 1), must { favourites().takeIf { it.size == 1 } })
        must { dialogShown(R.id.dialogOkBtn) } // the removal is confirmed
        // With its only package removed, the package tab shows its not-found image.
        val left = must { main.supportFragmentManager.findFragmentByTag("InventoryFavouriteFragment_TYPE_PACKAGE")!!.requireView()
            .shown(R.id.imgInventoryItemNotFound).first() }
        assertEquals(View.VISIBLE, left.visibility)
    }

    @Test
    fun aPackageAlreadyInTheFavouritesOpensWithItsButtonOff() {
        favourite("PK30", 0)
        val button = packageDetail().binding.c
        must { (!button.isEnabled).takeIf { it } }
        // Opening the detail adds nothing, so the list still holds the privilege and PK30.
        assertEquals(2, favourites().size)
    }
}
