/*
 * Opens MyPackageActivity for the signed-in subscriber and checks the package names it lists and
 * turning the main package's auto-renew off. Each step gets up to 8 seconds, because the screen
 * loads its content asynchronously.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.gomomobile.module.home.profile.MyPackageActivity
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/** My packages: MyPackageActivity lists the packages the stand-in holds for the subscriber. */
@RunWith(RobolectricTestRunner::class)
class MyPackagesTest : SignedInScreens() {

    private fun open(): MyPackageActivity {
        RevampDatabase.getDatabase(app) // open after login, so the profile the screen fetches is kept
        return start(MyPackageActivity::class.java)
    }

    private fun shown(screen: MyPackageActivity, id: Int) = screen.window.decorView.shown(id)

    @Test
    fun listsTheSubscribersPackages() {
        val screen = open()
        // ifEmpty maps an empty list to null, so this waits until names are shown. The assertion
        // then wants exactly one name containing 30GB.
        val names = await(8000) { shown(screen, R.id.tvPackageInsideName).map { (it as TextView).text.toString() }.ifEmpty { null } }
        assertEquals(1, names?.count { "30GB" in it })
        assertEquals(null, dialogShown(R.id.dialog_simple_button_ok)) // every request answered: no error dialog
    }

    @Test
    fun turnsTheMainPackagesAutoRenewOff() {
        val screen = open()
        // The first shown layoutRecurring is the main package's renewal control. Its positive
        // dialog button confirms turning renewal off.
        await(8000) { shown(screen, R.id.layoutRecurring).firstOrNull() }!!.performClick()
        await(8000) { dialogShown(R.id.btnPositive) }!!.performClick()
        // Here the flag sits on the subscriber object itself, not on a package, unlike MP3's
        // recurringDetail in the checkout test.
        assertEquals("N", await(8000) { synchronized(backend) { backend.subscriber(mobileNo)!!["recurringFlag"].asString }.takeIf { it == "N" } })
    }
}
