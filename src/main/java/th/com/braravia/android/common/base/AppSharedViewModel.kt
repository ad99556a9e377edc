/*
 * Lets shared view models wait on all given Deferred values, returning true only for a non-empty
 * list.
 */
package th.com.braravia.android.common.base

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

abstract class AppSharedViewModel : BaseSharedViewModel() {
    suspend fun <T> callAsync(list: List<Deferred<T>>): Boolean {
        return list.awaitAll().isNotEmpty()
    }
}
