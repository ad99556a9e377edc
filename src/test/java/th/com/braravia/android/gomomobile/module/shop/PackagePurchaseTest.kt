package th.com.braravia.android.gomomobile.module.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.ShopPackageDetailActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase
import java.time.Duration

/** Issue 10: browse the packages (PackageActivity), open one and buy it with coins the stand-in charges. */
@RunWith(RobolectricTestRunner::class)
class PackagePurchaseTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()

    private fun signIn(mobileNo: String) {
        backend = Backend().start()
        System.setProperty("gomo.backend", backend.url)
        ApiServiceFactory.clearApis()
        GomoStringDatabase.getInstance().initStorage(app, "shop-test")
        GomoStringDatabase.getInstance().token = backend.issueToken(mobileNo)
        GomoStringDatabase.getInstance().setMobile(mobileNo)
    }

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

    private fun find(v: View, id: Int): View? = if (v.id == id && v.isShown) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), id) } }

    /** The view [id] in the newest showing dialog that has it. */
    private fun dialogView(id: Int): View? = ShadowDialog.getShownDialogs().reversed()
        .filter { it.isShowing }.firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it, id) } }

    /** Opens the first package of the list and asks to buy it with the default channel (the coin wallet). */
    private fun buyFirstPackage(coins: String): ShopPackageDetailActivity {
        val list = Robolectric.buildActivity(PackageActivity::class.java, Intent()).setup().get()
        await { find(list.window.decorView, R.id.imageItemPackage) }!!.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(ShopPackageDetailActivity::class.java.name, next.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val detail = Robolectric.buildActivity(ShopPackageDetailActivity::class.java, next).setup().get()
        // The wallet the list fetched from the stand-in and the channels both arrive before buying.
        await { detail.binding.n.text.toString().takeIf { it == coins && detail.binding.btnBuyNow.hasOnClickListeners() } }
        detail.binding.btnBuyNow.performClick()
        await { dialogView(R.id.btnPositive) }!!.performClick()
        return detail
    }

    private fun subscriber(mobileNo: String) = synchronized(backend) { backend.subscriber(mobileNo)!! }

    @Test
    fun buysThePackageWithCoinsAndTheStandInChargesAndRecordsIt() {
        signIn("0812345678")
        buyFirstPackage("300")
        val title = await { (dialogView(R.id.tvTitleBuySuccess) as TextView?)?.text?.toString() }
        assertEquals(app.getString(R.string.text_package_item_thank_you_for_buy), title)
        assertEquals(50, subscriber("0812345678")["coins"].asInt)
        assertEquals("PK30", subscriber("0812345678").getAsJsonArray("packages").last().asJsonObject
            .getAsJsonObject("packageId")["id"].asString)
    }

    @Test
    fun tooFewCoinsShowsNotEnoughCoinAndChargesNothing() {
        signIn("0898765432")
        buyFirstPackage("10")
        val text = await { (dialogView(R.id.tvNotEnoughShowing) as TextView?)?.text?.toString() }
        assertEquals(app.getString(R.string.text_not_enough_coin), text)
        assertEquals(10, subscriber("0898765432")["coins"].asInt)
        assertNull(subscriber("0898765432")["packages"])
        assertNotNull(dialogView(R.id.dialogOkBtn))
    }
}
