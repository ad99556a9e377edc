/*
 * Builds the fixed set of entries shown in the profile collection, each pairing a localized title
 * with an illustration drawable.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.gomomobile.module.home.profile.model.ProfileCollectionData
import th.com.braravia.android.network.databaes.GomoStringDatabase

object ProfileConvertor {

    private var stringDatabase = GomoStringDatabase.getInstance()

    /**
     * Returns a new list on every call, with five entries in fixed display order: personal info,
     * package info, payment info, usage history and the wifi entry. Titles are resolved from the
     * given context, so they follow its locale.
     */
    fun getCollectionItems(context: Context): ArrayList<ProfileCollectionData> {
        val result = ArrayList<ProfileCollectionData>()
        result.add(
            ProfileCollectionData(
                context.getString(R.string.text_personal_info),
                R.drawable.image_collection_profile
            )
        )
        result.add(
            ProfileCollectionData(
                context.getString(R.string.text_package_info),
                R.drawable.image_collection_package
            )
        )
        result.add(
            ProfileCollectionData(
                context.getString(R.string.text_payment_info),
                R.drawable.image_collection_payment
            )
        )
        result.add(
            ProfileCollectionData(
                context.getString(R.string.text_usage_history),
                R.drawable.image_collection_usage
            )
        )
        result.add(
            ProfileCollectionData(
                context.getString(R.string.text_ais_super_wifi),
                R.drawable.image_collection_ais_super_wifi
            )
        )
        return result
    }


}
