package th.com.braravia.android.gomomobile.module.shop.module.privilege

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/**
 * Privileges: PrivilegeActivity lists the first point category's items; an item opens
 * PrivilegeShopDetailActivity, whose exchange takes the item's points at the stand-in and shows the code it issued.
 * The search screen (opened from the privilege screen) finds items, keeps the text in its history and deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class PrivilegeRedeemTest : SignedInScreens() {

    @Before
    fun setUp() = storeProfileAndWallet() // the profile (point mode on) and wallet, as the app stores them

    private fun points() = synchronized(backend) { backend.subscriber(mobileNo)!!["points"].asInt }

    /**
     * The id is looked up with getIdentifier in the app's package, so a name stands in for a
     * generated R field.
     */
    private fun <V : View> View.find(name: String): V = findViewById(resources.getIdentifier(name, "id", app.packageName))
    /**
     * Searching from the decor view covers every view in the activity's window.
     */
    private fun <V : View> Activity.find(name: String): V = window.decorView.find(name)

    /** The item view at [position] of the list, once the list shows it. */
    private fun Activity.item(list: String, position: Int): View? =
        find<RecyclerView>(list).takeIf { it.isShown }?.findViewHolderForAdapterPosition(position)?.itemView

    private fun openSearch(): Activity {
        val privileges = start(PrivilegeActivity::class.java)
        // Waiting for the first item means the privilege screen has loaded before its search icon
        // is clicked.
        must { privileges.item("rvAllPrivilegeShop", 0) }
        privileges.find<View>("imgSearch").performClick()
        return start(must { shadowOf(app).nextStartedActivity })
    }

    private fun search(screen: Activity, text: String) {
        val box = screen.find<ViewGroup>("searchToolbar")
        // Depth-first, this returns the first EditText found inside the toolbar, however deeply it
        // is nested.
        fun edit(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        // An empty query is set without the newline, so clearing the box does not submit a search.
        edit(box)!!.setText(if (text.isEmpty()) "" else text + "\n") // the keyboard's enter submits
    }

    /** Opens the first point category's item at [position] and confirms its exchange; gives the confirm dialog. */
    private fun exchange(position: Int, price: String): Dialog {
        val privileges = start(PrivilegeActivity::class.java)
        // Clicking an item's point price container opens its detail screen.
        must { privileges.item("rvAllPrivilegeShop", position) }.find<View>("pointPriceContainer").performClick()
        val detail = start(must { shadowOf(app).nextStartedActivity })
        // ifEmpty turns blank text into null, which keeps must retrying until the detail has
        // loaded; for example, the first item must show "300 points".
        assertEquals(price, must { detail.find<TextView>("tvUnitPoint").text.toString().ifEmpty { null } })
        detail.find<View>("btnExchangeNow").performClick()
        // The latest dialog is taken as the confirm dialog. It is returned so callers can tell a
        // later dialog apart by identity.
        return ShadowDialog.getLatestDialog().also { it.find<View>("btnPositive").performClick() }
    }

    /**
     * The id is resolved through the dialog's own context resources.
     */
    private fun <V : View> Dialog.find(name: String): V = findViewById(context.resources.getIdentifier(name, "id", app.packageName))

    @Test
    fun exchangingAPointPrivilegeTakesItsPointsAndShowsTheIssuedCode() {
        val before = points()
        val confirm = exchange(0, "300 points")
        // Waits for a showing dialog other than the confirm dialog, which is the one with the
        // issued code.
        val code = must { ShadowDialog.getLatestDialog().takeIf { it !== confirm && it.isShowing } }
            .find<TextView>("txtPrivilegeShopCode")
        val issued = synchronized(backend) { backend.subscriber(mobileNo)!!["redemptions"].asJsonArray }
        assertEquals(1, issued.size())
        assertEquals(issued[0].asJsonObject["msgBarcode"].asString, code.text.toString())
        assertEquals(before - 300, points())
    }

    /** A point category tab lists that category's items. */
    @Test
    fun aPointCategoryTabListsItsItems() {
        val privileges = start(PrivilegeActivity::class.java)
        must { privileges.item("rvAllPrivilegeShop", 0) }
        must { privileges.find<com.google.android.material.tabs.TabLayout>("pagerTab").getTabAt(1) }.select()
        assertEquals("Sky Lounge", must {
            // The != "Coffee Corner" check keeps must waiting until the list has replaced the
            // first category's item; for example, tab 1 must show "Sky Lounge".
            privileges.item("rvAllPrivilegeShop", 0)?.find<TextView>("tvPrivilegeTitle")?.text?.toString()?.takeIf { it != "Coffee Corner" } })
    }

    @Test
    fun aPrivilegeDearerThanThePointsHeldIsNotExchanged() {
        val before = points()
        val confirm = exchange(1, "2000 points")
        val refusal = must { ShadowDialog.getLatestDialog().takeIf { it !== confirm && it.isShowing } }
        assertEquals(app.getString(th.co.braravia.android.GOMOThailand.R.string.text_not_enough_point),
            refusal.find<TextView>("tvNotEnoughShowing").text.toString())
        // This half-second pause lets any request the refusal sent reach the log before the log is
        // checked for a barcode POST.
        await(500) { null }
        assertTrue(backend.log.none { it == "POST /api/privilege/barcode" })
        assertEquals(before, points())
    }

    @Test
    fun searchShowsMatchesAndKeepsTheTextInAHistoryThatCanBeDeleted() {
        val screen = openSearch()
        search(screen, "lounge")
        assertNotNull(must { screen.item("rvResult", 0) })
        assertEquals(1, screen.find<RecyclerView>("rvResult").adapter!!.itemCount)
        assertTrue(backend.log.any { it == "GET /api/privilege/search" })

        search(screen, "") // an emptied box shows the history again
        val row = must { screen.item("rvSearchHistory", 0) }
        assertEquals("lounge", row.find<TextView>("tvSearchDataText").text.toString())
        row.find<View>("iconClear").performClick()
        // takeIf keeps must retrying until the adapter reflects the deleted entry.
        assertEquals(0, must { screen.find<RecyclerView>("rvSearchHistory").adapter!!.itemCount.takeIf { it == 0 } })
    }

    @Test
    fun aSearchThatMatchesNothingSaysSoWithoutTheOtherSearchesResults() {
        val screen = openSearch()
        search(screen, "lounge")
        assertNotNull(must { screen.item("rvResult", 0) })
        search(screen, "submarine")
        val text = must { screen.find<TextView>("notFoundText").takeIf { it.isShown }?.text?.toString() }
        // The message must quote the query in single quotes; the whole text is passed as the
        // assertion message.
        assertTrue(text, text!!.contains("'submarine'"))
        assertFalse(screen.find<RecyclerView>("rvResult").isShown)
        search(screen, "lounge") // a later match no longer says not found
        assertNotNull(must { screen.item("rvResult", 0) })
        assertFalse(screen.find<TextView>("notFoundText").isShown)
    }
}
