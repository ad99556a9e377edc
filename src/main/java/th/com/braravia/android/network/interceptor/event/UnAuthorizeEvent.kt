/*
 * Empty marker class with no fields, methods or declared supertype.
 */
package th.com.braravia.android.network.interceptor.event

class UnAuthorizeEvent
