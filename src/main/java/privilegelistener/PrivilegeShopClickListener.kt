package privilegelistener

import android.view.View
import th.com.braravia.android.gomomobile.module.shop.module.privilege.adapter.PrivilegeShopAdapter

/**
 * Click on a privilege shop row: action 0 is the price button of a point item, action 1 the claim
 * container of a privilege item. Both open the item at the bound position through the adapter's
 * listener.
 */
class PrivilegeShopClickListener(
    private val adapter: PrivilegeShopAdapter,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Any other action does nothing. So does a missing listener.
            0, 1 -> adapter.itemClickListener?.onItemClick(position)
        }
    }
}
