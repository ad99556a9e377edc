/*
 * Drives MyPackageActivity and MyPackageDetailActivity under Robolectric, then reads the
 * subscriber JSON in the inherited backend's state to check what each action changed. Each test
 * first waits until at least one package name is listed, then taps a control on the list. Pay now
 * opens the checkout screen, cancel removes the reserved package, and the on-top row's renewal
 * control asks for confirmation in a dialog. A wallet row is written to the local database before
 * every test. Backend state is only read inside synchronized(backend) blocks, so the app's
 * requests cannot change it mid-read.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.gomomobile.module.home.profile.MyPackageActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.gomomobile.module.shop.module.packages.MyPackageDetailActivity

/** My packages: paying a package that waits for payment (checkout), cancelling a reserved one, on-top renewal. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp") // every package is on screen
class MyPackageCheckoutTest : SignedInScreens() {

    @Before
    fun storeWallet() {
        // updateWallet runs inside runBlocking so the Room write has completed before any test
        // starts a screen that reads the wallet.
        runBlocking {
            RevampDatabase.getDatabase(app).revampDao().updateWallet(ProfileWalletInfo(coin = "300", point = 1500,
                crystal = "20", level = 1, currentExp = 0, capacityExp = 100))
        }
    }

    /**
     * Flattens the hierarchy depth first, each view before its children. A view that is not a
     * ViewGroup yields a one-element list.
     */
    private fun tree(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps only views that match the id and are isShown, so hidden copies of the same row layout
     * are skipped.
     */
    private fun Activity.shown(id: Int) = tree(window.decorView).filter { it.id == id && it.isShown }

    private fun Activity.names() = shown(R.id.tvPackageInsideName).map { (it as TextView).text.toString() }

    /**
     * ifEmpty turns an empty name list into null, so this returns only once the list has drawn at
     * least one package.
     */
    private fun myPackages() = start(MyPackageActivity::class.java).also { s -> await { s.names().ifEmpty { null } } }

    /**
     * Gives null when the subscriber holds no package with this id, which the cancel test relies
     * on. It throws if the subscriber has no packages array at all.
     */
    private fun held(id: String) = synchronized(backend) {
        backend.subscriber(mobileNo)!!.getAsJsonArray("packages").map { it.asJsonObject }.firstOrNull { it["id"].asString == id }
    }

    /**
     * Searches showing dialogs newest first, so when dialogs are stacked the top one's view wins.
     * The !! fails the test if no dialog ever has the id.
     */
    private fun dialogView(id: Int) = await { ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed()
        .firstNotNullOfOrNull { it.findViewById<View>(id) } }!!

    @Test
    fun paysTheWaitingPackageWithCoins() {
        val screen = myPackages()
        await { screen.shown(R.id.btnPayNow).singleOrNull() }!!.performClick()
        val checkout = start(MyPackageDetailActivity::class.java, nextStarted()!!)
        // Buy now is pressed only after three things hold: the wallet is loaded, the discount
        // request has been served and the button is shown. This gets a 20 second limit.
        await(20_000) { checkout.takeIf { it.walletInfo != null && served("POST /api/payment/package-discount") && it.shown(R.id.btnBuyNow).isNotEmpty() } }!!
            .findViewById<View>(R.id.btnBuyNow).performClick()
        assertEquals("50GB 30 days", (dialogView(R.id.tvNetShowSpeed) as TextView).text.toString())
        // After paying, the subscriber's coins in backend state are 0 and MP2 no longer has its
        // one-time flag set.
        assertEquals(0, synchronized(backend) { backend.subscriber(mobileNo)!!["coins"].asInt })
        assertEquals(false, held("MP2")!!["isShouldShowOneTime"].asBoolean)
    }

    @Test
    fun cancelsThePackageReservedForTheNextCycle() {
        val screen = myPackages()
        await { screen.shown(R.id.btnCancelPackage).singleOrNull() }!!.performClick()
        // Waits for a non-empty list without the cancelled name, so an empty list seen during the
        // reload is not taken as the result.
        await { screen.names().takeIf { "50GB 30 days" !in it && it.isNotEmpty() } }
        assertEquals(null, held("MP2"))
        assertFalse("50GB 30 days" in screen.names())
    }

    @Test
    fun turnsTheOnTopPackagesRenewalOn() {
        val screen = myPackages()
        // the on-top package's, below the main one's
        await { screen.shown(R.id.layoutRecurring).takeIf { it.size == 2 } }!!.last().performClick()
        // Confirming the dialog is what sends the change. The next line waits until MP3's
        // recurringDetail.recurringFlag reads Y in backend state.
        dialogView(R.id.btnPositive).performClick()
        assertEquals("Y", await { held("MP3")!!.getAsJsonObject("recurringDetail")["recurringFlag"].asString.takeIf { it == "Y" } })
        // The last switchRecurring belongs to the on-top package, matching the last
        // layoutRecurring tapped above.
        assertEquals(true, await { (screen.shown(R.id.switchRecurring).last() as CompoundButton).isChecked.takeIf { it } })
    }
}
