package th.com.braravia.android.common.utils.urlscheme

class SuperDuperSchemeData(
    orderId: String = "",
    channelRefId: String,
    remark: String? = "",
    payFor: String,
    amount: String,
    payMethod: String,
    bankCode: String = ""
) {
    /**
     * Only remark is kept as a property; the other constructor arguments are not stored.
     */
    val remark: String? = remark
}
