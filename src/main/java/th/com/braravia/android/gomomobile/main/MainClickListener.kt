/*
 * Maps an action code fixed at construction to what a click does in MainActivity. Code 0 opens the
 * settings menu, and 1 asks the profile view model for the help URL without opening anything here.
 * Code 2 opens ProfileActivity. Every other code opens the chat bot web view, or first fetches the
 * chat bot URL when none is cached.
 */
package th.com.braravia.android.gomomobile.main

import android.os.Bundle
import android.view.View
import th.com.braravia.android.gomomobile.module.helpcenter.HelpChatWebViewActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileActivity

class MainClickListener(
    private val activity: MainActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // MainActivity's companion object is the implicit receiver while this call runs.
                with(MainActivity) { activity.showSettingsMenu() }
            }
            1 -> {
                activity.profileViewModel.getHelpUrl()
            }
            2 -> {
                val bundle = Bundle()
                bundle.putInt("KEY_CURRENT_PAGE_PROFILE", 1)
                activity.openActivity(
                    ProfileActivity::class.java,
                    bundle = bundle
                )
            }
            else -> {
                // Without a cached chat bot URL, ask for one first
                if (activity.chatBotText.isEmpty()) {
                    activity.profileViewModel.getChatBotURL()
                } else {
                    val bundle = Bundle()
                    // MainResultHandler uses the same CHAT_BOT key when it opens this activity
                    // after fetching the text.
                    bundle.putString("CHAT_BOT", activity.chatBotText)
                    activity.openActivity(
                        HelpChatWebViewActivity::class.java,
                        bundle = bundle
                    )
                }
            }
        }
    }
}
