/*
 * A mutable holder that pairs title and description text with an integer image value.
 */
package th.com.braravia.android.gomomobile.module.shop.model

data class ShopCollectionData(
    var title: String,
    var describe: String,
    var image: Int
)
