/*
 * Declares BuyPackagePayfor, an empty singleton object with no members.
 */
package th.com.braravia.android.common.module.payment.api.request

object BuyPackagePayfor
