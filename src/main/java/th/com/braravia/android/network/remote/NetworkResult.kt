/*
 * Sealed root type, so its direct subclasses must share its module and package.
 */
package th.com.braravia.android.network.remote

sealed class NetworkResult
