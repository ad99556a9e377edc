/*
 * Swaps the favourites fragment inside the shop container when a tab is picked. Each new fragment
 * gets the shared favouriteItems list from ShopFragment's companion and a type argument: null for
 * all, 0 for packages and 1 for privileges. Each swap uses replace with its own tag and is added
 * to the back stack, so pressing back restores the previous fragment. Each transaction uses the
 * activity's fragment manager, not a child manager of the fragment.
 */
package th.com.braravia.android.gomomobile.module.shop

import com.google.android.material.tabs.TabLayout
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.shop.module.inventory.InventoryFavouriteFragment

class ShopTabSelectedListener(private val shopFragment: ShopFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab, or any position other than 0, 1 or 2, starts no transaction.
        when (tab?.position) {
            0 -> shopFragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.shopContainerView, InventoryFavouriteFragment.newInstance(ShopFragment.favouriteItems, null),
                    "InventoryFavouriteFragment_TYPE_ALL"
                )
                addToBackStack(null)
                commit()
            }
            1 -> shopFragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.shopContainerView, InventoryFavouriteFragment.newInstance(ShopFragment.favouriteItems, 0),
                    "InventoryFavouriteFragment_TYPE_PACKAGE"
                )
                addToBackStack(null)
                commit()
            }
            2 -> shopFragment.requireActivity().supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.shopContainerView, InventoryFavouriteFragment.newInstance(ShopFragment.favouriteItems, 1),
                    "InventoryFavouriteFragment_TYPE_PRIVILEGE"
                )
                addToBackStack(null)
                commit()
            }
        }
    }
}
