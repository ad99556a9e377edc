package th.com.braravia.android.gomomobile.module.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.gomomobile.module.AppWebViewActivity
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinRecurringPaymentActivity
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinShopActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.time.Duration

/**
 * Issue 10, buy coins: CoinShopActivity -> quantity dialog -> CoinRecurringPaymentActivity, paid with the saved bank
 * app through the payment gateway's page (AppWebViewActivity), whose redirect back makes the app ask for the outcome.
 */
@RunWith(RobolectricTestRunner::class)
class CoinShopTest {
    private val backend = Backend().start()
    private val app get() = RuntimeEnvironment.getApplication()
    private val mobileNo = "0812345678"

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("gomo.backend")
    }

    private fun <T> await(timeoutMs: Long = 8000, done: () -> T?): T? {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done()?.let { return it }
            Thread.sleep(20)
        }
        return done()
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun all(v: View, id: Int) = views(v).filter { it.id == id && it.isShown }

    private fun dialogViews() = ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().flatMap { views(it.window!!.decorView) }

    private fun dialogView(id: Int): View? = dialogViews().firstOrNull { it.id == id && it.isShown }

    /** Orders one pack of 100 coins with the bank app; returns the payment screen and the gateway page it opened. */
    private fun orderCoins(): Pair<Activity, Intent> {
        System.setProperty("gomo.backend", backend.url)
        ApiServiceFactory.clearApis()
        GomoStringDatabase.getInstance().initStorage(app, "shop-test")
        GomoStringDatabase.getInstance().token = backend.issueToken(mobileNo)
        GomoStringDatabase.getInstance().setMobile(mobileNo)

        val shop = Robolectric.buildActivity(CoinShopActivity::class.java, Intent()).setup().get()
        await { all(shop.window.decorView, R.id.btnBuy).firstOrNull() }!!.performClick()
        await { dialogView(R.id.btnConformBuyCoin) }!!.performClick()
        val payIntent = shadowOf(app).nextStartedActivity
        val pay = Robolectric.buildActivity(CoinRecurringPaymentActivity::class.java, payIntent).setup().get()
        val titles = { all(pay.window.decorView, R.id.tvCardTitle).map { (it as TextView).text.toString() } }
        await { titles().takeIf { "My KBank" in it } }
        all(pay.window.decorView, R.id.containerCard)[titles().indexOf("My KBank")].performClick()
        pay.findViewById<View>(R.id.btnConfirmPayment).performClick()
        val page = await { shadowOf(app).nextStartedActivity }!!
        assertEquals(AppWebViewActivity::class.java.name, page.component!!.className)
        return pay to page
    }

    /** The gateway page sends the app back with its success redirect; the screen then asks for the outcome. */
    private fun returnFromGateway(pay: Activity, page: Intent) {
        val web = Robolectric.buildActivity(AppWebViewActivity::class.java, page).setup().get()
        val webView = views(web.window.decorView).filterIsInstance<WebView>().first()
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "gomogame://payment/success/recharge")
        shadowOf(pay).receiveResult(page, shadowOf(web).resultCode, shadowOf(web).resultIntent)
    }

    private fun coins() = synchronized(backend) { backend.subscriber(mobileNo)!!["coins"].asInt }

    @Test
    fun paidTopUpCreditsTheCoins() {
        val (pay, page) = orderCoins()
        synchronized(backend) { backend.state.getAsJsonArray("transactions").last().asJsonObject.addProperty("statusId", 1) }
        returnFromGateway(pay, page)
        await { dialogView(R.id.btnConfirm) }!!
        assertEquals(400, coins())
    }

    @Test
    fun unpaidTopUpShowsTheFailureAndCreditsNothing() {
        val (pay, page) = orderCoins()
        returnFromGateway(pay, page)
        val failed = app.getString(R.string.text_buy_coin_failed)
        assertEquals(failed, await { dialogViews().filterIsInstance<TextView>().map { it.text.toString() }.firstOrNull { it == failed } })
        assertEquals(300, coins())
    }
}
