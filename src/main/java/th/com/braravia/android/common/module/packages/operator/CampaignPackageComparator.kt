package th.com.braravia.android.common.module.packages.operator

import th.com.braravia.android.common.module.packages.model.response.data.CampaignPackageData

// orders campaign packages by priority, lowest priority first, so the top campaign comes last
class CampaignPackageComparator : Comparator<CampaignPackageData> {

    /**
     * The operands are swapped, so the order is descending by priority number; a priority that is
     * not a number sorts first.
     */
    override fun compare(o1: CampaignPackageData, o2: CampaignPackageData): Int {
        // E.g. "1", "x", "3" sort as "3", "1", "x": swapping the operands also puts a non-number
        // last.
        return compareValues(o2.priority?.toIntOrNull(), o1.priority?.toIntOrNull())
    }
}
