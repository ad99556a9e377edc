package th.com.braravia.android.common.module.packages.operator

import android.content.Context
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData
import th.com.braravia.android.common.module.packages.model.response.data.RoamingFilterData
import th.com.braravia.android.common.module.sub.StringData

/**
 * Builds what the package screens show around the package groups: the tab titles and the country
 * list of the roaming filter.
 */
object PackageCreator {

    /**
     * Title of the tab of a package group. The types are the ones PackageListCallback gives its
     * groups (1 main data, 2 data on-top, 3 voice, 4 SMS, 5 roaming, 6 entertainment); any other
     * value, such as the default tab 0, is the "all" tab.
     */
    @JvmStatic
    fun createTitle(context: Context, packageType: Int): String = context.getString(
        when (packageType) {
            1 -> R.string.text_package_tab_internet_main
            2 -> R.string.text_package_tab_internet_ontop
            3 -> R.string.text_package_tab_call_ontop
            4 -> R.string.text_package_tab_sms_ontop
            5 -> R.string.text_package_tab_roaming
            6 -> R.string.text_package_tab_entertainment_ontop
            else -> R.string.text_package_tab_all
        }
    )

    /**
     * One entry per country named by the roaming packages (type 5 or 6) of the list, in the order
     * met, each with the flag image of the first package naming it.
     */
    @JvmStatic
    fun createRoamingFilterList(packages: List<PackageIdData>): List<RoamingFilterData> {
        // Order is first appearance; each call builds a new list.
        val countries = ArrayList<RoamingFilterData>()
        // Types 5 and 6 both feed the filter; other packages' countries are ignored.
        packages.filter { it.type == 5 || it.type == 6 }.forEach { packageIdData ->
            packageIdData.countries.orEmpty().forEach { country ->
                val known = countries.any { it.displayName.en == country.en && it.displayName.th == country.th }
                // A country counts as seen only if both names match, so the same English name with
                // another Thai one adds a second entry; one non-empty name is enough to be listed.
                if (!known && !(country.en.isNullOrEmpty() && country.th.isNullOrEmpty())) {
                    // The flag is the package's, not the country's: a later package naming the
                    // same country does not change it.
                    countries.add(
                        RoamingFilterData(
                            displayName = StringData(en = country.en, th = country.th),
                            imageFlag = packageIdData.flagImage.orEmpty()
                        )
                    )
                }
            }
        }
        return countries
    }
}
