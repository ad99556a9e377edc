/*
 * Handles a pay-pack tap by finding the package group whose type matches the tapped row. It fills
 * a Bundle with the row's ids, method and payfor, plus the fragment's current filter. It then
 * opens MyPackageDetailActivity from the host fragment with 69. Nothing opens if no host is
 * attached or no group matches.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.os.Bundle
import th.com.braravia.android.common.module.packages.PayPackData
import th.com.braravia.android.gomomobile.module.shop.module.packages.MyPackageDetailActivity

class AdapterPayPackListener(private val adapter: MyPackageListAdapter) : MyPackageInsideAdapter.PayPackCallBack {
    override fun onPayPackClick(data: PayPackData) {
        adapter.payPackHost?.let { me ->
            val fragment = me.fragment
            val packages = me.packages

            for (i in packages) {
                if (data.packageType == i.packageType) {
                    // data.position is used as an index into the matched group's packagesInside.
                    val packageId = i.packagesInside[data.position].packageId

                    val bundle = Bundle()
                    bundle.putInt("KEY_PACKAGE_TYPE", i.packageType)
                    bundle.putString("KEY_MY_PACKAGE_ID", data.packagesId)
                    bundle.putString("KEY_MOBILE_PACKAGE_ID", data.mobilePackageId)
                    bundle.putParcelable("KEY_PACKAGE_ID_DATA", packageId)
                    bundle.putString("KEY_METHOD", data.method)
                    bundle.putString("KEY_PAYFOR", data.payfor)
                    bundle.putString("KEY_CAMPAIGN_ID", fragment.currentFilter)

                    fragment.openActivity(MyPackageDetailActivity::class.java, 69, bundle)
                    // The loop stops at the first matching group, so the activity opens once.
                    break
                }
            }
        }
    }
}
