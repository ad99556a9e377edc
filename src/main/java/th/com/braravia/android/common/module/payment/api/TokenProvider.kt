package th.com.braravia.android.common.module.payment.api

/**
 * Supplies the bearer token that PaymentApiService.Builder's services send, read on every request.
 */
interface TokenProvider {
    /**
     * Read once per request, so a changed token applies to the next call without rebuilding the
     * client.
     */
    fun getToken(): String
}
