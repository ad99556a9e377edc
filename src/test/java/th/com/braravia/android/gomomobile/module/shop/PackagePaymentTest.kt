/*
 * Follows a package purchase through the payment gateway. buyWith opens the first package, picks a
 * saved channel by its label prefix and confirms. Each test then takes the next started intent and
 * builds that activity itself. Results also travel by hand: receiveResult passes CvvActivity's or
 * AppWebViewActivity's result to the detail screen. Robolectric does not route results between
 * activities built separately. The tests read, and sometimes edit, the last transaction in backend
 * state, and compare the subscriber's package count before and after.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.AppWebViewActivity
import th.com.braravia.android.gomomobile.module.home.profile.CvvActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.ShopPackageDetailActivity

/**
 * Pay for a package through the payment gateway from ShopPackageDetailActivity: with a saved card
 * (CvvActivity asks its CVV) or with the saved bank app. The gateway's page hands the app back with a URL scheme;
 * the screen then asks the stand-in for the transaction, which is unpaid unless the test itself marks it paid.
 */
@RunWith(RobolectricTestRunner::class)
class PackagePaymentTest : SignedInScreens() {

    /**
     * Depth-first list of a view and all its descendants.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Collects the text of every TextView in every showing dialog, across stacked dialogs, so a
     * string resource can be matched without knowing which dialog shows it.
     */
    private fun dialogTexts() = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { views(it.window!!.decorView) }.filterIsInstance<TextView>().map { it.text.toString() }

    /** Opens the first package of the list, picks the saved channel [card] and confirms buying with it. */
    private fun buyWith(card: String): ShopPackageDetailActivity {
        val list = start(PackageActivity::class.java)
        // The first shown package image opens the detail screen, whose intent nextStarted returns.
        await { views(list.window.decorView).firstOrNull { it.id == R.id.imageItemPackage && it.isShown } }!!.performClick()
        // setup() takes the detail through create, start and resume, so its lists load as on a
        // device.
        val detail = Robolectric.buildActivity(ShopPackageDetailActivity::class.java, nextStarted()).setup().get()
        // A channel row is a selectContainer inside rvPaymentChannel holding a TextView that
        // starts with card, e.g. "My Visa". error names the missing label if none appears.
        val row = await {
            views(detail.view("rvPaymentChannel")).filter { it.id == R.id.selectContainer }
                .firstOrNull { r -> views(r).any { (it as? TextView)?.text?.startsWith(card) == true } }
        } ?: error("no channel $card")
        row.performClick()
        // The confirmation dialog exists only after Buy now is pressed. Its positive button then
        // starts the payment and the next activity.
        detail.binding.btnBuyNow.performClick()
        await { dialogView(R.id.btnPositive) }!!.performClick()
        return detail
    }

    /** The gateway page sends the app back with [scheme]; the detail screen gets the page's result. */
    private fun returnFromGateway(detail: Activity, page: Intent, scheme: String) {
        // Checks the intent opens the gateway page before building that activity.
        assertEquals(AppWebViewActivity::class.java.name, page.component!!.className)
        val web = Robolectric.buildActivity(AppWebViewActivity::class.java, page).setup().get()
        val webView = views(web.window.decorView).filterIsInstance<WebView>().first()
        // Calls the WebView client as if the page had navigated to the app's hand-back URL.
        // Whatever result the client sets on the web activity is delivered to the detail screen
        // next.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, scheme)
        shadowOf(detail).receiveResult(page, shadowOf(web).resultCode, shadowOf(web).resultIntent)
    }

    /**
     * last() takes the transaction appended most recently, the one the purchase under test
     * created.
     */
    private fun transaction() = synchronized(backend) { backend.state.getAsJsonArray("transactions").last().asJsonObject }

    private fun packages() = synchronized(backend) { backend.subscriber(mobileNo)!!.getAsJsonArray("packages").map { it.asJsonObject } }

    /** The view [id] in the newest showing dialog that has it. */
    private fun dialogView(id: Int): View? = ShadowDialog.getShownDialogs().reversed().filter { it.isShowing }
        .firstNotNullOfOrNull { d -> views(d.window!!.decorView).firstOrNull { it.id == id && it.isShown } }

    @Test
    fun savedCardAfterItsCvvPaysAndGivesThePackage() {
        // The count is taken before buying, so the final check is relative to what the subscriber
        // already held.
        val owned = packages().size
        val detail = buyWith("My Visa")
        val cvvIntent = nextStarted()!!
        assertEquals(CvvActivity::class.java.name, cvvIntent.component!!.className)
        val cvv = Robolectric.buildActivity(CvvActivity::class.java, cvvIntent).setup().get()
        (cvv.view("edtCvv") as EditText).setText("123")
        cvv.view("btnConfirmCvv").performClick()
        // Hands CvvActivity's result to the detail screen, which then starts the gateway page read
        // as the next started intent.
        shadowOf(detail).receiveResult(cvvIntent, shadowOf(cvv).resultCode, shadowOf(cvv).resultIntent)

        val page = nextStarted()!!
        val meta = transaction().getAsJsonObject("metaData")
        // The transaction records a credit payment with card reference REF1 and, in its metaData,
        // the CVV typed above.
        assertEquals("credit" to "REF1", transaction()["method"].asString to meta["cardRef"].asString)
        assertEquals("123", meta["cvv"].asString)
        // Setting statusId to 1 before the hand-back marks the transaction paid. The bank-app test
        // leaves it unset and sees the unpaid outcome.
        synchronized(backend) { transaction().addProperty("statusId", 1) }
        returnFromGateway(detail, page, "gomogame://payment/success/package")

        val thanks = app.getString(R.string.text_package_item_thank_you_for_buy)
        assertEquals(thanks, await { dialogTexts().firstOrNull { it == thanks } })
        // Exactly one package more than before, with PK30 appended last.
        assertEquals(owned + 1, packages().size)
        assertEquals("PK30", packages().last().getAsJsonObject("packageId")["id"].asString)
    }

    @Test
    fun bankAppHandBackOfAnUnpaidPaymentWaitsAndGivesNothing() {
        val owned = packages().size
        val detail = buyWith("My KBank")
        val page = nextStarted()!!
        assertEquals("bank" to "kbank", transaction()["method"].asString to transaction().getAsJsonObject("metaData")["bankCode"].asString)
        // The bank app's hand-back carries the transaction id as a query parameter of its own
        // scheme.
        returnFromGateway(detail, page, "kbank.kplus://payment?transactionId=${transaction()["transactionId"].asString}")

        val wait = app.getString(R.string.text_payment_title_wait_confirm)
        assertEquals(wait, await { dialogTexts().firstOrNull { it == wait } })
        // The screen asked the backend for this transaction's status. Since statusId was never
        // set, no package was added.
        assertEquals(true, served("GET /api/payment/super-duper/${transaction()["transactionId"].asString}"))
        assertEquals(owned, packages().size)
    }
}
