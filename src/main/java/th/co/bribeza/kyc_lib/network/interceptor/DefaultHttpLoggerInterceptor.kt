/*
 * Declares an empty internal class with no members or behaviour.
 */
package th.co.bribeza.kyc_lib.network.interceptor

internal class DefaultHttpLoggerInterceptor {
}
