/*
 * Turns a tap on a discount row into the activity's discount amount, then has the activity
 * recompute its total price.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import java.util.ArrayList
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.gomomobile.module.shop.module.packages.model.CrystalDiscountModel

class DiscountRvClickListener(val activity: ShopPackageDetailActivity, val discounts: ArrayList<*>) : CallBackRvClickListener {

    override fun onItemClick(position: Int) {
        // Elements must be CrystalDiscountModel; any other element type throws ClassCastException
        // here.
        val item = discounts[position] as CrystalDiscountModel
        activity.discountAmount = item.crystalNumber
        activity.updateTotalPrice()
    }
}
