/*
 * Wraps a mutable data model for one entry in the history list.
 */
package th.com.braravia.android.common.module.profile.operator

/**
 * shopType, buyAmount and price start at 0 and the text fields start at null, so a
 * HistoryDataModel can be built with no arguments.
 */
class HistoryCreator {


    // model class for history list
    data class HistoryDataModel(
            var shopType: Int = 0,
            var header: String? = null,
            var desciption: String? = null,
            var paymentType : String? = null,
            var coinNumber : String? = null,
            var date : String? = null,
            var buyAmount : Int = 0,
            var price : Int = 0


    )
}
