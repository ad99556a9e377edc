/*
 * Writes a wallet built from the backend subscriber's coins, crystals and points into Room, then
 * starts CoinShopActivity. The test waits for the shop's header to show those three values, in
 * that order.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinShopActivity

/** Coin shop: its header shows the coins, crystals and points of the wallet the app stored. */
@RunWith(RobolectricTestRunner::class)
class CoinShopWalletTest : SignedInScreens() {

    @Test
    fun headerShowsTheStoredWallet() {
        val s = synchronized(backend) { backend.subscriber(mobileNo)!! }
        runBlocking {
            // The wallet is stored before the shop starts, so the header has values to show; coin
            // and crystal are passed as strings and point as an int, as ProfileWalletInfo takes
            // them.
            RevampDatabase.getDatabase(app).revampDao().updateWallet(ProfileWalletInfo(coin = s["coins"].asString,
                point = s["points"].asInt, crystal = s["crystals"].asString, level = 1, currentExp = 0, capacityExp = 100))
        }
        val shop = start(CoinShopActivity::class.java)
        // A function rather than a value, so each await round reads the texts anew.
        val header = { listOf("tvCoin", "tvCrystal", "tvPoint").map { (shop.view(it) as TextView).text.toString() } }
        val expected = listOf(s["coins"].asString, s["crystals"].asString, s["points"].asString)
        // On a time-out the current header is compared instead, so a failure shows what was on
        // screen rather than null.
        assertEquals(expected, await { header().takeIf { it == expected } } ?: header())
    }
}
