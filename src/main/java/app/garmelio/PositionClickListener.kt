/*
 * One click class serves several adapters, two payment activities and a bottom navigation bar.
 * target is typed Any and cast in each branch, so a which value paired with the wrong target kind
 * throws ClassCastException on click. Every numbered branch passes pos to a nullable callback and
 * silently does nothing when that callback is null. Any which value outside 0 to 10 treats the
 * target as a FluidBottomNavigation.
 */
package app.garmelio

import android.os.SystemClock
import android.view.View
import kotlin.math.abs
import th.com.braravia.android.common.widget.bottomnavigation.FluidBottomNavigation
import th.com.braravia.android.gomomobile.module.home.profile.ProfileBankPaymentActivity
import th.com.braravia.android.gomomobile.module.home.profile.adapter.MyPackageListAdapter
import th.com.braravia.android.gomomobile.module.home.profile.adapter.ProfileRvAdapter
import th.com.braravia.android.gomomobile.module.shop.ShopRvAdapter
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinBankingPaymentActivity
import th.com.braravia.android.gomomobile.module.shop.module.coin.adapter.CoinShopRvAdapter
import th.com.braravia.android.gomomobile.module.shop.module.inventory.RvInventoryFavouriteAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageAllAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackageInsideAdapter
import th.com.braravia.android.gomomobile.module.shop.module.packages.adapter.PackagePAYGAdapter
import th.com.braravia.android.gomomobile.module.shop.module.privilege.adapter.SearchPrivilegeListAdapter

// Forwards a row click at [pos] to the listener of [target]; [which] selects the target kind.
internal class PositionClickListener(
    private val target: Any,
    private val pos: Int,
    private val which: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (which) {

            0 -> {
                val adapter = target as MyPackageListAdapter
                // The row's "see more" click goes to the host that charges the package.
                adapter.chargeHost?.onSeeMoreClick(pos)
            }

            1 -> {
                val adapter = target as ProfileRvAdapter
                adapter.clickListener?.onItemClick(pos)
            }

            2 -> {
                val adapter = target as CoinShopRvAdapter
                adapter.itemClickListener?.onItemClick(pos)
            }

            // POINT items only react while the adapter is enabled
            3 -> {
                val adapter = target as SearchPrivilegeListAdapter
                // Exact string match: for any other searchType the click is forwarded whether or
                // not the adapter is enabled.
                if (adapter.searchType == "POINT") {
                    if (adapter.enabled) {
                        adapter.itemClickListener?.onItemClick(pos)
                    }
                } else {
                    adapter.itemClickListener?.onItemClick(pos)
                }
            }

            4 -> {
                val activity = target as ProfileBankPaymentActivity
                // Activity targets route through the listener the activity set on its payment
                // adapter.
                activity.coinPaymentRvAdapter.callBackListener?.onItemClick(pos)
            }

            5 -> {
                val adapter = target as ShopRvAdapter
                adapter.clickListener?.onItemClick(pos)
            }

            6 -> {
                val activity = target as CoinBankingPaymentActivity
                activity.coinPaymentRvAdapter.callBackListener?.onItemClick(pos)
            }

            7 -> {
                val adapter = target as RvInventoryFavouriteAdapter
                adapter.clickCallback?.onFavouriteClick(pos)
            }

            8 -> {
                val adapter = target as PackageAllAdapter
                // Only this branch shifts the position, so a click on row 0 is reported as 1.
                adapter.insideClickCallback?.onItemClick(pos + 1)
            }

            9 -> {
                val adapter = target as PackageInsideAdapter
                adapter.clickListener?.onItemClick(pos)
            }

            10 -> {
                val adapter = target as PackagePAYGAdapter
                adapter.clickListener?.onItemClick(pos)
            }

            else -> {
                // Reached for every which value not matched above.
                val fluid = target as FluidBottomNavigation
                // Ignore taps within 250 ms of the previous one
                val now = SystemClock.uptimeMillis()
                // The absolute difference also covers a lastClickTime ahead of now. With last 1000
                // and now 1200 the gap is 200 and the tap is dropped; at 1251 it is 251 and the
                // tab switches. A gap of exactly 250 is still dropped.
                if (abs(fluid.lastClickTime - now) > 250L) {
                    fluid.switchTabNavigation(pos)
                    // Updated only when a switch happens, so dropped taps do not extend the
                    // window.
                    fluid.lastClickTime = now
                }
            }
        }
    }
}
