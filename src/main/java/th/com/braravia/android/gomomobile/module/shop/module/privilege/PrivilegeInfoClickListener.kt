/*
 * Opens the privilege detail screen for a tapped result, passing the item's id and USSD number,
 * the activity's wallet points and a category flag in a bundle.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import android.os.Bundle
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeInfoList

class PrivilegeInfoClickListener(
    private val activity: SearchActivity,
    private val privilegeInfoList: List<PrivilegeInfoList>
): CallBackRvClickListener {
    override fun onItemClick(position: Int) {
        val bundle: Bundle = Bundle()
        bundle.putInt(
            "KEY_PRIVILEGE_INFO_ID",
            privilegeInfoList[position].privInfoId!!.toInt()
        )
        bundle.putString("KEY_USSD_NO", privilegeInfoList[position].ussdNo)
        bundle.putInt("KEY_WALLET_POINT", activity.walletPoint)
        // The flag is 0 only when categoryType is exactly "POINT" and 1 otherwise; a null
        // categoryType becomes the text "null" here and gives 1.
        bundle.putInt(
            "KEY_CATEGORY_TYPE",
            if (activity.categoryType.toString() != "POINT") 1 else 0
        )
        activity.openActivity(
            PrivilegeShopDetailActivity::class.java,
            -1,
            bundle
        )
    }
}
