/*
 * Pairs a title string with an integer image value as one immutable record.
 */
package th.com.braravia.android.gomomobile.module.home.profile.model

data class ProfileCollectionData(
    val title: String,
    val image: Int,
)
