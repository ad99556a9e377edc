/*
 * Checks the saved channels list and the card detail screen against savedCards in backend state.
 * Deleting My Visa from its detail page leaves only BANK1, and the list drops it once the detail's
 * result is delivered. In Thai, the detail shows the expiry year in the Buddhist calendar.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.app.Activity
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentDetailActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/** The saved payment channels (ProfilePaymentActivity) and deleting a card from its detail page. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest : SignedInScreens() {

    private fun titles(a: Activity) = a.window.decorView.shown(R.id.tvCardTitle).map { (it as TextView).text.toString() }

    @Test
    fun listsTheSavedCardAndDeletesIt() {
        val list = start(ProfilePaymentActivity::class.java)
        await(8000) { titles(list).takeIf { "My Visa" in it } }
        // Rows and titles are matched by their position among shown views, so My Visa's index in
        // titles picks its containerCard.
        list.window.decorView.shown(R.id.containerCard)[titles(list).indexOf("My Visa")].performClick()
        val open = shadowOf(app).nextStartedActivity
        val detail = start(ProfilePaymentDetailActivity::class.java, open)
        detail.findViewById<View>(R.id.btnDelete).performClick()
        await(8000) { dialogShown(R.id.btnPositive) }!!.performClick()
        // The detail screen finishes once the delete has been confirmed.
        await(8000) { detail.isFinishing.takeIf { it } }

        // Only the entry with _id BANK1 remains in the subscriber's savedCards.
        assertEquals(listOf("BANK1"), synchronized(backend) {
            backend.state.getAsJsonObject("savedCards").getAsJsonArray(mobileNo).map { it.asJsonObject["_id"].asString } })
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        // Only titles starting with My are compared, so other listed rows don't enter the
        // comparison.
        assertEquals(listOf("My KBank"), await(8000) { titles(list).takeIf { "My Visa" !in it } }?.filter { it.startsWith("My") })
    }

    /** In Thai the card's two-digit expiry year ("12/29") shows in the Buddhist calendar. */
    @Test
    fun aThaiCardDetailShowsTheBuddhistExpiryYear() {
        // The language is set before the list starts, so both screens render in Thai.
        AppLanguage.getInstance().currentLanguageCode = "th"
        val list = start(ProfilePaymentActivity::class.java)
        await(8000) { titles(list).takeIf { "My Visa" in it } }
        list.window.decorView.shown(R.id.containerCard)[titles(list).indexOf("My Visa")].performClick()
        val detail = start(ProfilePaymentDetailActivity::class.java, shadowOf(app).nextStartedActivity)
        // Expiry year 29 means 2029, and 2029 + 543 = 2572 in the Buddhist calendar. ifEmpty keeps
        // the check waiting until the field is filled.
        assertEquals("2572", must { detail.findViewById<TextView>(R.id.edtExpireYear).text.toString().ifEmpty { null } })
    }
}
