package th.com.braravia.android.gomomobile.module.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentDetailActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.time.Duration

/** Issue 10: the saved payment channels (ProfilePaymentActivity) and deleting a card from its detail page. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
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

    private fun all(v: View, id: Int): List<View> = (if (v.id == id && v.isShown) listOf(v) else emptyList()) +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), id) } } ?: emptyList())

    private fun titles(a: Activity) = all(a.window.decorView, R.id.tvCardTitle).map { (it as TextView).text.toString() }

    @Test
    fun listsTheSavedCardAndDeletesIt() {
        System.setProperty("gomo.backend", backend.url)
        ApiServiceFactory.clearApis()
        GomoStringDatabase.getInstance().initStorage(app, "shop-test")
        GomoStringDatabase.getInstance().token = backend.issueToken(mobileNo)
        GomoStringDatabase.getInstance().setMobile(mobileNo)

        val list = Robolectric.buildActivity(ProfilePaymentActivity::class.java, Intent()).setup().get()
        await { titles(list).takeIf { "My Visa" in it } }
        all(list.window.decorView, R.id.containerCard)[titles(list).indexOf("My Visa")].performClick()
        val open = shadowOf(app).nextStartedActivity
        val detail = Robolectric.buildActivity(ProfilePaymentDetailActivity::class.java, open).setup().get()
        detail.findViewById<View>(R.id.btnDelete).performClick()
        await { ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
            .firstNotNullOfOrNull { it.findViewById<View>(R.id.btnPositive) } }!!.performClick()
        await { detail.isFinishing.takeIf { it } }

        assertEquals(listOf("BANK1"), synchronized(backend) {
            backend.state.getAsJsonObject("savedCards").getAsJsonArray(mobileNo).map { it.asJsonObject["_id"].asString } })
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).resultIntent)
        assertEquals(listOf("My KBank"), await { titles(list).takeIf { "My Visa" !in it } }?.filter { it.startsWith("My") })
    }
}
