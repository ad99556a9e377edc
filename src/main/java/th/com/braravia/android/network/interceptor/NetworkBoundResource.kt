/*
 * Declares an abstract class with two type parameters and no members.
 */
package th.com.braravia.android.network.interceptor

abstract class NetworkBoundResource<ResultType, RequestType>
