/*
 * Gives results a validateResult method that always returns null, reporting no exception.
 */
package th.com.braravia.android.common.base

abstract class NetworkResult {
    fun validateResult(): Exception? {
        return null
    }
}
