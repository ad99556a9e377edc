/*
 * Sorts profile packages by the price of their packageId.
 */
package th.com.braravia.android.common.module.profile.operator

import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageMobileData

// orders packages by price, highest first
class PackagePriceComparator : Comparator<ProfilePackageMobileData>{

    override fun compare(o1: ProfilePackageMobileData, o2: ProfilePackageMobileData): Int {
        // Swapping o2 and o1 reverses the order, and compareValues ranks null below any value, so
        // a package with no packageId or no price sorts last.
        return compareValues(o2.packageId?.price, o1.packageId?.price)
    }
}
