package th.com.braravia.android.gomomobile.module.login

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens
import th.com.braravia.android.network.databaes.GomoStringDatabase

/**
 * First login: ChooseAvatarActivity lists the stand-in's avatars, the one tapped is saved on the
 * profile, and the user goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseAvatarTest : SignedInScreens() {

    @Test
    fun theAvatarTappedIsSavedAndTheMainScreenOpens() {
        // Logged in by OTP as a subscriber with no avatar yet, stored as the OTP screen stores it.
        GomoStringDatabase.getInstance().apply { token = backend.issueToken("0898765432"); mobile = "0898765432" }
        val screen = start(ChooseAvatarActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rvAvatar)
        // Waiting for position 1 also waits for the avatar list to load.
        val second = await { list.findViewHolderForAdapterPosition(1) }!!
        assertEquals(3, list.adapter!!.itemCount)

        // Tapping the circle selects an avatar. Saving needs the separate button.
        second.itemView.findViewById<View>(R.id.bannerBackgroundCircle).performClick()
        screen.findViewById<View>(R.id.btnSelectedAvatar).performClick()
        // The dialog with a positive button appears once the choice is saved.
        val done = await { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.btnPositive) != null } }!!
        // A02 is the id of the second avatar in the backend's list.
        assertEquals("A02", backend.subscriber("0898765432")!!["avatarId"].asString)

        done.findViewById<View>(R.id.btnPositive).performClick()
        assertEquals("MainActivity", nextStarted()?.component?.className?.substringAfterLast('.'))
    }
}
