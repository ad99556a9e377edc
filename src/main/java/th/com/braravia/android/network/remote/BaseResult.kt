/*
 * Abstract NetworkResult subtype, covariant in T, that declares no members.
 */
package th.com.braravia.android.network.remote

abstract class BaseResult<out T> : NetworkResult()
