/*
 * When an inner row asks to change payment, this opens ProfilePaymentActivity from the host
 * fragment and passes 98.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentActivity
import th.com.braravia.android.gomomobile.module.home.profile.interface_callback.ChangePaymentListener

class AdapterChangePaymentListener(private val adapter: MyPackageListAdapter) : ChangePaymentListener {
    override fun onChangePayment() {
        // While no change-payment host is set, the tap is ignored.
        adapter.changePaymentHost?.let {
            it.fragment.openActivity(ProfilePaymentActivity::class.java, 98)
        }
    }
}
