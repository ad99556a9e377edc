package th.com.braravia.android.gomomobile.module.shop

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.ShopPackageDetailActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase

/** Browse the packages (PackageActivity), open one and buy it with coins the stand-in charges. */
@RunWith(RobolectricTestRunner::class)
class PackagePurchaseTest : SignedInScreens() {

    /** Signs [number] in instead, as the login stores it. */
    private fun signInAs(number: String) = GomoStringDatabase.getInstance().run {
        token = backend.issueToken(number)
        mobile = number
    }

    /** Opens the first package of the list. */
    private fun openFirstPackage(): ShopPackageDetailActivity {
        val list = start(PackageActivity::class.java)
        await(8000) { list.window.decorView.shown(R.id.imageItemPackage).firstOrNull() }!!.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ShopPackageDetailActivity::class.java.name, next.component!!.className)
        return start(ShopPackageDetailActivity::class.java, next)
    }

    /** Opens the first package of the list and asks to buy it with the default channel (the coin wallet). */
    private fun buyFirstPackage(coins: String): ShopPackageDetailActivity {
        val detail = openFirstPackage()
        // The wallet the list fetched from the stand-in and the channels both arrive before buying.
        await(8000) { detail.binding.n.text.toString().takeIf { it == coins && detail.binding.btnBuyNow.hasOnClickListeners() } }
        detail.binding.btnBuyNow.performClick()
        await(8000) { dialogShown(R.id.btnPositive) }!!.performClick()
        return detail
    }

    private fun subscriber(mobileNo: String) = synchronized(backend) { backend.subscriber(mobileNo)!! }

    @Test
    fun buysThePackageWithCoinsAndTheStandInChargesAndRecordsIt() {
        buyFirstPackage("300")
        val title = await(8000) { (dialogShown(R.id.tvTitleBuySuccess) as TextView?)?.text?.toString() }
        assertEquals(app.getString(R.string.text_package_item_thank_you_for_buy), title)
        assertEquals(50, subscriber("0812345678")["coins"].asInt)
        assertEquals("PK30", subscriber("0812345678").getAsJsonArray("packages").last().asJsonObject
            .getAsJsonObject("packageId")["id"].asString)
    }

    /** The list shows every group that has packages, also one after an empty group, and a group's "More" picks a tab
     *  after the list has refreshed the wallet. */
    @Test
    fun theListShowsEachGroupWithPackagesAndItsMorePicksATab() {
        synchronized(backend) {
            backend.state.getAsJsonObject("packageCatalogue").getAsJsonArray("ontopForBuyPackages").add(JsonParser.parseString(
                """{"id": "PK5", "type": 3, "subType": 4, "templateId": "T5", "price": 20, "duration": 7,
                   "displayName": {"th": "SMS 50", "en": "SMS 50"}, "recurringFlagPackage": "N"}"""))
        }
        val list = start(PackageActivity::class.java)
        val groups = listOf(R.string.text_most_popular_data_package_main, R.string.text_most_popular_data_package,
            R.string.text_most_popular_sms_package).map { app.getString(it) }
        assertEquals(groups, must { list.window.decorView.shown(R.id.tvTitlePackage).map { (it as TextView).text.toString() }
            .takeIf { it.size == groups.size } })
        await(2500) { null } // the wallet is refreshed two seconds after the list loads
        list.window.decorView.shown(R.id.tvMore)[1].performClick()
        assertEquals(1, must { list.findViewById<TabLayout>(R.id.tabLayout).selectedTabPosition.takeIf { it == 1 } })
    }

    @Test
    fun tooFewCoinsShowsNotEnoughCoinAndChargesNothing() {
        signInAs("0898765432")
        buyFirstPackage("10")
        val text = await(8000) { (dialogShown(R.id.tvNotEnoughShowing) as TextView?)?.text?.toString() }
        assertEquals(app.getString(R.string.text_not_enough_coin), text)
        assertEquals(10, subscriber("0898765432")["coins"].asInt)
        assertNull(subscriber("0898765432")["packages"])
        assertNotNull(dialogShown(R.id.dialogOkBtn))
    }

    /** A row drawn for a discount above the limit (500 crystals) and then reused for one within it (50) is drawn in colour. */
    @Test
    fun aRowReusedForAUsableDiscountIsNotGreyed() {
        val rows = openFirstPackage().findViewById<RecyclerView>(R.id.rvDiscount)
        val adapter = must { rows.adapter }
        val row = adapter.createViewHolder(rows, 0)
        adapter.bindViewHolder(row, 2)
        adapter.bindViewHolder(row, 0)
        assertNotEquals(app.getColor(R.color.color_package_discount_unused),
            row.itemView.findViewById<TextView>(R.id.tvExchange).currentTextColor)
    }
}
