package th.com.braravia.android.common.utils.urlscheme

/**
 * A payment result read back from the web view's scheme URL. The payment-request fields default to
 * empty, since a result carries only what its URL holds.
 */
class SuperDuperSchemeData(
    val orderId: String = "",
    channelRefId: String = "",
    remark: String? = "",
    payFor: String = "",
    amount: String = "",
    payMethod: String = "",
    bankCode: String = "",
    // Present only when the result URL carries one; the gateway log is queried with it.
    val transactionId: String? = null,
    val type: String = "",
    val paymentMethod: String? = null,
    val result: String = "",
    val errorCode: String = "",
    val signatureFromCoin: String = "",
    val language: String = ""
) {
    /**
     * Of the payment-request arguments only remark is kept as a property; the others are not stored.
     */
    val remark: String? = remark
}
