/*
 * Orders search history newest first by comparing createAt values in reverse, so a null createAt
 * sorts last.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData

class SearchHistoryCreateAtComparator : Comparator<SearchHistoryData> {
    override fun compare(o1: SearchHistoryData, o2: SearchHistoryData): Int =
        compareValues(o2.createAt, o1.createAt)
}
