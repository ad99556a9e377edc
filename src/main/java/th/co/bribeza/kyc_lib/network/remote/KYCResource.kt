package th.co.bribeza.kyc_lib.network.remote

/**
 * A generic class that describes a data with a status
 */
data class KYCResource<out T>(val status: Status, val data: T?, val message: String?) {
    /**
     * Empty companion object.
     */
    companion object
}
