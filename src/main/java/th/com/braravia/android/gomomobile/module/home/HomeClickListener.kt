/*
 * Turns a click on the home screen into one fixed navigation step, chosen by the action number
 * given at construction. Most numbers open an activity through the fragment's openActivity. Action
 * 4 runs the fragment's condition check instead, and action 2 goes to the help center through the
 * fragment's listener.
 */
package th.com.braravia.android.gomomobile.module.home

import android.os.Bundle
import android.view.View
import th.com.braravia.android.gomomobile.module.home.inbox.InboxActivity
import th.com.braravia.android.gomomobile.module.home.profile.MyPackageActivity
import th.com.braravia.android.gomomobile.module.home.profile.ProfileActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity

/**
 * Handles the home screen's clicks; [action] selects what the click does.
 */
class HomeClickListener(val fragment: HomeFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Actions 3 and 5 both open MyPackageActivity. Any number outside 0 to 6 takes the else
        // branch, which does the same as 0.
        when (action) {
            4 -> fragment.checkConditionAvailable()
            0 -> {
                fragment.openActivity(ProfileActivity::class.java, bundle = Bundle().apply {
                    // HomeFragment.tabHomeData is read when the click happens, so the bundle holds
                    // its value at that moment rather than at construction.
                    putParcelable("KEY_TAB_HOME_DATA", HomeFragment.tabHomeData)
                })
            }
            3 -> fragment.openActivity(MyPackageActivity::class.java)
            5 -> fragment.openActivity(MyPackageActivity::class.java)
            1 -> fragment.openActivity(InboxActivity::class.java)
            6 -> fragment.openActivity(PackageActivity::class.java, bundle = Bundle().apply {
                putInt("KEY_CURRENT_TAP_REGISTER_PACKAGE", 3)
            })
            2 -> fragment.listener.gotoHelpCenter("")
            else -> {
                fragment.openActivity(ProfileActivity::class.java, bundle = Bundle().apply {
                    putParcelable("KEY_TAB_HOME_DATA", HomeFragment.tabHomeData)
                })
            }
        }
    }
}
