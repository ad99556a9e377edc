package th.com.braravia.android.common.module.packages.operator

import th.com.braravia.android.common.module.packages.model.response.data.CampaignPackageData

// orders campaign packages for display, top priority (lowest number) first
class CampaignPackageItemComparator : Comparator<CampaignPackageData> {

    /**
     * Ascending by priority number; a priority that is not a number sorts first.
     */
    override fun compare(o1: CampaignPackageData, o2: CampaignPackageData): Int {
        // E.g. "2", "x", "1" sort as "x", "1", "2"; "01" ties with "1".
        return compareValues(o1.priority?.toIntOrNull(), o2.priority?.toIntOrNull())
    }
}
