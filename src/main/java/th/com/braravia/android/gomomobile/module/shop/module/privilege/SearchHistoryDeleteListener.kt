/*
 * Deletes a saved search when its delete control is tapped; the entry is passed to the view
 * model's deleteSearchValueVM only as its search string, not by position.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData

class SearchHistoryDeleteListener(
    private val activity: SearchActivity,
    private val searchHistory: ArrayList<SearchHistoryData>
) : CallBackRvClickListener {
    override fun onItemClick(position: Int) {
        val privilegeViewModel = activity.privilegeViewModel
        val searchString = searchHistory[position].searchString
        privilegeViewModel.deleteSearchValueVM(activity, searchString)
    }

}
