/*
 * Opens the friends page from MainActivity through ProfileActivity and checks what
 * ProfileFriendFragment shows. The referral code and the first invited friend come from the
 * backend; the reward tab reuses the same RecyclerView, and the copy button starts a chooser
 * around a send intent. Intents are read with nextStarted and started by hand at each step.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.main.MainActivity
import th.com.braravia.android.gomomobile.module.home.HomeFragment
import th.com.braravia.android.gomomobile.module.settings.SignedInScreens

/** The friends page opened from the main screen lists the invited friends and rewards and shares the invite link. */
@RunWith(RobolectricTestRunner::class)
class InviteFriendsTest : SignedInScreens() {

    /**
     * Waits until position 0 is laid out; the !! fails the test if it never is.
     */
    private fun RecyclerView.firstRow() = await { findViewHolderForAdapterPosition(0)?.itemView }!!

    @Test
    fun theFriendsPageListsFriendsAndRewardsAndSharesTheLink() {
        installProviders()
        // Clears the static home data so the main screen fetches it again rather than reusing
        // another test's.
        HomeFragment.tabHomeData = null
        backend.subscriber(mobileNo)!!.addProperty("isTourHome", true)
        val main = start(MainActivity::class.java)
        main.view("friendsButton").performClick()
        val profile = start(ProfileActivity::class.java, nextStarted()!!)
        val page = await { profile.supportFragmentManager.fragments.filterIsInstance<ProfileFriendFragment>().firstOrNull { it.view != null } }!!
        val binding = page.binding!!
        assertEquals("P1001", binding.tvReferralCode.text.toString())
        // Malee is the first invited friend in the backend's data for this subscriber.
        assertEquals("Malee", binding.rvFriendList.firstRow().findViewById<TextView>(R.id.tvNameFriends).text.toString())

        // The friend list must be loaded before the reward tab is chosen, so the row read next
        // holds reward data rather than a friend.
        await { page.friendList.takeIf { it.isNotEmpty() } }
        binding.tvRcReward.performClick()
        // The same list now shows rewards, so row 0 is searched for a reward detail view.
        val reward = await { binding.rvFriendList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvRewardDetail) }!!
        assertEquals("Invite bonus 1 GB", reward.text.toString().trim())

        binding.btnCopyCode.performClick()
        // The copy button is expected to start a chooser that wraps the send intent, not the send
        // intent directly.
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text is the backend URL followed by /invite/ and the referral code P1001
        // checked above.
        assertEquals(backend.url + "/invite/P1001", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
