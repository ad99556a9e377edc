/*
 * Rebuilds the shop fragment's history list when a filter tab is picked. It clears the filtered
 * and displayed lists and resets paging to page 0. It then copies the matching entries from
 * allHistory by type, toggles the no-data view, and calls initRvHistory to show the first page.
 */
package th.com.braravia.android.gomomobile.module.shop

import com.google.android.material.tabs.TabLayout
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible

class ShopFilterTabSelectedListener(private val shopFragment: ShopFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabSelected(tab: TabLayout.Tab?) {
        shopFragment.run {
            filteredHistory.clear()
            displayedHistory.clear()
            pageIndex = 0
            // Position 0 keeps every entry, position 2 merges types 1 and 4, and positions 1 and 3
            // each keep one type. A null tab or any other position leaves the filtered list empty,
            // so the no-data view shows.
            when (tab?.position) {
                0 -> filteredHistory.addAll(allHistory)
                1 -> filteredHistory.addAll( allHistory.filter { it.type == 0 } )
                2 -> filteredHistory.addAll( allHistory.filter { it.type == 1 || it.type == 4 } )
                3 -> filteredHistory.addAll( allHistory.filter { it.type == 2 } )
            }

            val setNoData = binding.linearNoData
            if (shopFragment.filteredHistory.size == 0) {
                setNoData.setVisible()
            } else {
                setNoData.setGone()
            }

            initRvHistory()
        }
    }
}
