/*
 * Reruns a saved search when a history entry is tapped: it resets the activity's page to 1, clears
 * its gathered results, writes the entry's text into the field and requests page 1 for it.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData

class SearchHistoryClickListener(
    private val activity: SearchActivity,
    private val searchHistory: ArrayList<SearchHistoryData>
) : CallBackRvClickListener {
    override fun onItemClick(position: Int) {
        activity.page = 1
        activity.searchItems.clear()
        activity.binding.searchToolbar.run {
            setSearchValue(searchHistory[position].searchString)
            activity.requestPrivilegeSearch(1, searchHistory[position].searchString)
        }
    }
}
