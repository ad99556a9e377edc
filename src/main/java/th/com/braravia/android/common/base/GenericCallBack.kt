/*
 * Receives a request's outcome as a Resource, either through onSuccess or through onError.
 */
package th.com.braravia.android.common.base

import th.com.braravia.android.network.remote.Resource

interface GenericCallBack<T> {
    fun onSuccess(resource: Resource<T>)
    fun onError(resource: Resource<T>)
}
