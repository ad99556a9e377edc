/*
 * Drives the payment method screens under Robolectric and checks the isDefault flags in backend
 * savedCards. The four tests cover making a card the default from its page, switching the default
 * to a bank via the change of method, adding a card through the gateway, and refusing to switch
 * the current default off. Activities started by a tap are built from nextStarted, and results are
 * handed back with receiveResult. The tall screen qualifier keeps every row on screen, so isShown
 * holds for all of them.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.home.profile.ProfileBankPaymentActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileChangePaymentActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentCreateNewCardActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentDetailActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.module.AppWebViewActivity

/** Payment methods: the default channel set from a card's page or the change of method, and a card added. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // every saved channel is on screen
class PaymentMethodSettingsTest : SignedInScreens() {

    /**
     * Depth-first flattening of a view hierarchy, a view before its children.
     */
    private fun tree(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Only views that match the id and are isShown.
     */
    private fun Activity.shown(id: Int) = tree(window.decorView).filter { it.id == id && it.isShown }

    /** The row (containerCard) whose label [labelId] reads [text], once listed. */
    private fun Activity.row(labelId: Int, text: String): View = await {
        // Pairs labels and rows by position, so each shown containerCard must hold exactly one
        // shown label of labelId. For example, labels [Coins, My Visa, My KBank] with text My Visa
        // give index 1, the second containerCard. indexOf gives -1 when the text is absent, which
        // becomes null so the row is looked up again.
        shown(labelId).map { (it as TextView).text.toString() }.indexOf(text).takeIf { it >= 0 }?.let { shown(R.id.containerCard)[it] }
    } ?: error("no row $text")

    /**
     * Presses the positive button of the newest showing dialog that has one. The !! fails the test
     * if none appears.
     */
    private fun confirm() = await { ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .firstNotNullOfOrNull { it.findViewById<View>(R.id.btnPositive) } }!!.performClick()

    /**
     * Names of this subscriber's saved channels flagged isDefault, using cardType when a card has
     * no cardName. So the card added by the gateway test shows as MASTER.
     */
    private fun defaults() = synchronized(backend) {
        backend.state.getAsJsonObject("savedCards").getAsJsonArray(mobileNo).map { it.asJsonObject }
            .filter { it["isDefault"].asBoolean }.map { it["cardName"]?.asString ?: it["cardType"].asString }
    }

    @Test
    fun setsASavedCardAsTheDefault() {
        val list = start(ProfilePaymentActivity::class.java)
        list.row(R.id.tvCardTitle, "My Visa").performClick()
        val open = nextStarted()!!
        val detail = start(ProfilePaymentDetailActivity::class.java, open)
        // The switch is set directly rather than clicked, then saved and confirmed.
        detail.findViewById<SwitchCompat>(R.id.switchDefaultCard).isChecked = true
        detail.findViewById<View>(R.id.btnSave).performClick()
        confirm()
        // Backend state is read only once the detail screen is finishing, i.e. after its save has
        // completed.
        await { detail.isFinishing.takeIf { it } }
        assertEquals(listOf("My Visa"), defaults())
        // The list gets the detail's result as RESULT_OK. After that, My Visa's row is expected to
        // be the selected one.
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        assertTrue(await { list.row(R.id.tvCardTitle, "My Visa").takeIf { it.isSelected } } != null)
    }

    @Test
    fun changesTheDefaultMethodToABank() {
        // Built with a controller instead of start, so the test can stop the list while the change
        // screens cover it and later restart it, as a back stack would.
        val screen = Robolectric.buildActivity(ProfilePaymentActivity::class.java).setup()
        val list = screen.get()
        await { list.shown(R.id.containerPolicy).firstOrNull() }!!.performClick()
        // The list is paused and stopped while the change of method covers it.
        screen.pause().stop() // covered by the change of method
        val change = start(ProfileChangePaymentActivity::class.java, nextStarted()!!)
        // Rows are found by their localized label text from string resources.
        change.row(R.id.tvPayment, app.getString(R.string.text_payment_internet_mobile_banking)).performClick()
        change.findViewById<View>(R.id.btnConfirmPayment).performClick()
        val bank = start(ProfileBankPaymentActivity::class.java, nextStarted()!!)
        bank.row(R.id.tvPayment, app.getString(R.string.text_payment_kbank)).performClick()
        bank.findViewById<View>(R.id.btnConfirmBankPayment).performClick()
        await { bank.isFinishing.takeIf { it } }
        assertEquals(listOf("My KBank"), defaults())
        // Restarting and resuming the list is what lets it show the new default.
        screen.restart().resume() // back on the list
        assertTrue(await { list.row(R.id.tvCardTitle, "My KBank").takeIf { it.isSelected } } != null)
        // Opened again, the change of method stays: the event that closed it the first time is not handed on again.
        val again = start(ProfileChangePaymentActivity::class.java)
        // Half a second for the reopened screen to close itself if an earlier close event reached
        // it again.
        await(500) { null }
        assertFalse(again.isFinishing)
    }

    @Test
    fun addsACardOnceTheGatewayConfirmsIt() {
        val add = start(ProfilePaymentCreateNewCardActivity::class.java)
        add.findViewById<View>(R.id.btnCreditCard).performClick()
        confirm()
        val page = nextStarted()!!
        assertEquals(AppWebViewActivity::class.java.name, page.component!!.className)
        // The test stands in for the card holder on the gateway's page: the card is typed and the check passes.
        synchronized(backend) {
            // Edits the newest transaction, created by the add-card request. It sets status 1 and
            // a card number before the page hands back.
            backend.state.getAsJsonArray("transactions").last().asJsonObject.run {
                addProperty("statusId", 1); addProperty("cardNumber", "5555444433331111")
            }
        }
        val web = start(AppWebViewActivity::class.java, page)
        val webView = tree(web.window.decorView).filterIsInstance<WebView>().first()
        // The setdefault hand-back URL ends the gateway flow for an added card.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "gomogame://payment/success/setdefault")
        shadowOf(add).receiveResult(page, shadowOf(web).resultCode, shadowOf(web).resultIntent)
        // Receiving the gateway's result closes the add-card screen.
        assertTrue(add.isFinishing)

        val list = start(ProfilePaymentActivity::class.java)
        // The added card is listed under the text_payment_master_card label and is the selected
        // default.
        assertTrue(list.row(R.id.tvCardTitle, app.getString(R.string.text_payment_master_card)).isSelected)
        assertEquals(listOf("MASTER"), defaults())
    }

    /** The default channel can't be switched off on its own page: the app says so and sends nothing. */
    @Test
    fun refusesToSwitchTheDefaultOff() {
        val list = start(ProfilePaymentActivity::class.java)
        // The row that starts selected is the current default.
        await { list.shown(R.id.containerCard).firstOrNull { it.isSelected } }!!.performClick() // the coin wallet
        val detail = start(ProfilePaymentDetailActivity::class.java, nextStarted()!!)
        val switch = detail.findViewById<SwitchCompat>(R.id.switchDefaultCard)
        // Unchecking the default and saving must be refused with a message dialog, whose text
        // dialog() exposes below.
        switch.isChecked = false
        detail.findViewById<View>(R.id.btnSave).performClick()
        val refusal = app.getString(R.string.text_cannot_change_default_card)
        assertEquals(refusal, (dialog().findViewById<View>(R.id.tvMessage) as TextView).text.toString())
        confirm()
        // After the refusal is confirmed the switch is back on, and config-default was never
        // requested from the backend.
        assertTrue(switch.isChecked)
        assertFalse(served("POST /api/payment/card/config-default"))
    }
}
