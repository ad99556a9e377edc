/*
 * A marker interface typed by response, with no members to implement.
 */
package th.co.bribeza.kyc_lib.network.remote

internal interface NetworkResponseCallBackLib<T>
