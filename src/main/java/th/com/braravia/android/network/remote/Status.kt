/*
 * Names the three states a request can be in: succeeded, failed or still loading.
 */
package th.com.braravia.android.network.remote

enum class Status {
    SUCCESS, ERROR, LOADING
}
