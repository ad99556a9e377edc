/*
 * Row tap handler that puts the tapped packageList item, campaignId, package type 1 and the
 * activity's isFromMyPackage flag into a Bundle. It then opens ShopPackageDetailActivity with
 * request code 69, the code PackagePAYGActivity checks in onActivityResult.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import android.os.Bundle
import android.os.Parcelable
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import java.util.ArrayList

class PackagePAYGExistingClickListener(
    private val activity: PackagePAYGActivity,
    private val packageList: ArrayList<out Parcelable>,
    private val campaignId: String
): CallBackRvClickListener {

    override fun onItemClick(position: Int) {
        val bundle = Bundle().apply {
            putInt("KEY_PACKAGE_TYPE", 1)
            // position must be a valid index into packageList, or this throws
            // IndexOutOfBoundsException.
            putParcelable("KEY_PACKAGE_ID_DATA", packageList[position])
            putString("KEY_CAMPAIGN_ID", campaignId)
            putBoolean("KEY_IS_FROM_MY_PACKAGE", activity.isFromMyPackage)
        }
        activity.openActivity(
            ShopPackageDetailActivity::class.java,
            69,
            bundle
        )
    }
}
