/*
 * Wraps a mutable test model for favourite list entries.
 */
package th.com.braravia.android.common.module.profile.operator

/**
 * Every field has a default, so a testModel can be built empty and then filled.
 */
class FavouriteCreator {
    // model class for testing favourite list
    data class testModel(
            var type: String? = null,
            var price: Int = 0,
            var priceUnit : String? = null,
            var headLine : String? = null,
            var desCription : String? = null,
            var packageUsage : Int = 0
    )

}
