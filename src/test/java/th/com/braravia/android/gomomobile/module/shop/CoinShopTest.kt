/*
 * Buys one coin pack end to end and checks the subscriber's coin balance in the backend.
 * orderCoins goes from the shop's buy button through the quantity dialog and the payment screen to
 * the gateway page intent. returnFromGateway starts that page, feeds it the success redirect and
 * passes its result to the payment screen, which then asks for the outcome. The paid test marks
 * the last transaction with statusId 1 before returning, while the unpaid test leaves it
 * unchanged.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.AppWebViewActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinRecurringPaymentActivity
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinShopActivity

/**
 * Buy coins: CoinShopActivity -> quantity dialog -> CoinRecurringPaymentActivity, paid with the saved bank
 * app through the payment gateway's page (AppWebViewActivity), whose redirect back makes the app ask for the outcome.
 */
@RunWith(RobolectricTestRunner::class)
class CoinShopTest : SignedInScreens() {

    /**
     * Every view in the tree under v, v first, in depth-first order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Views of all showing dialogs with the newest dialog first, so a search finds the top
     * dialog's views before older ones.
     */
    private fun dialogViews() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().flatMap { views(it.window!!.decorView) }

    /** Orders one pack of 100 coins with the bank app; returns the payment screen and the gateway page it opened. */
    private fun orderCoins(): Pair<Activity, Intent> {
        val shop = start(CoinShopActivity::class.java)
        // shown keeps only visible views, so this waits until a buy button is actually on screen
        // and taps the first.
        await(8000) { shop.window.decorView.shown(R.id.btnBuy).firstOrNull() }!!.performClick()
        await(8000) { dialogShown(R.id.btnConformBuyCoin) }!!.performClick()
        // The quantity dialog's confirmation is expected to start the payment screen, which is
        // built from that intent so it receives its extras.
        val pay = start(CoinRecurringPaymentActivity::class.java, shadowOf(app).nextStartedActivity)
        val titles = { pay.window.decorView.shown(R.id.tvCardTitle).map { (it as TextView).text.toString() } }
        // Card titles load asynchronously, so the test waits until the expected saved card's title
        // is listed.
        await(8000) { titles().takeIf { "My KBank" in it } }
        // Taps the card container at the same index as the matching title, which relies on titles
        // and containers being listed in the same order.
        pay.window.decorView.shown(R.id.containerCard)[titles().indexOf("My KBank")].performClick()
        pay.findViewById<View>(R.id.btnConfirmPayment).performClick()
        val page = await(8000) { shadowOf(app).nextStartedActivity }!!
        assertEquals(AppWebViewActivity::class.java.name, page.component!!.className)
        return pay to page
    }

    /** The gateway page sends the app back with its success redirect; the screen then asks for the outcome. */
    private fun returnFromGateway(pay: Activity, page: Intent) {
        val web = start(AppWebViewActivity::class.java, page)
        val webView = views(web.window.decorView).filterIsInstance<WebView>().first()
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "gomogame://payment/success/recharge")
        // The page's result code and intent are passed to the payment screen by hand, because the
        // two activities were built separately.
        shadowOf(pay).receiveResult(page, shadowOf(web).resultCode, shadowOf(web).resultIntent)
    }

    private fun coins() = synchronized(backend) { backend.subscriber(mobileNo)!!["coins"].asInt }

    @Test
    fun paidTopUpCreditsTheCoins() {
        val (pay, page) = orderCoins()
        // The newest transaction is the order just placed; statusId 1 on it is what the paid test
        // relies on for a successful outcome.
        synchronized(backend) { backend.state.getAsJsonArray("transactions").last().asJsonObject.addProperty("statusId", 1) }
        returnFromGateway(pay, page)
        await(8000) { dialogShown(R.id.btnConfirm) }!!
        // 400 is the starting 300, which the unpaid test keeps, plus the one pack of 100.
        assertEquals(400, coins())
    }

    @Test
    fun unpaidTopUpShowsTheFailureAndCreditsNothing() {
        val (pay, page) = orderCoins()
        returnFromGateway(pay, page)
        val failed = app.getString(R.string.text_buy_coin_failed)
        // Searches every text view of the showing dialogs for the failure string; a time-out gives
        // null and fails the comparison.
        assertEquals(failed, await(8000) { dialogViews().filterIsInstance<TextView>().map { it.text.toString() }.firstOrNull { it == failed } })
        assertEquals(300, coins())
    }
}
