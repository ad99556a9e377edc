/*
 * Three mutually exclusive states a result can be in: succeeded, failed, or still loading.
 */
package th.co.bribeza.kyc_lib.network.remote

enum class Status {
    SUCCESS, ERROR, LOADING
}
