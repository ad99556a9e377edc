/*
 * Declares PaymentUrl, an empty class with no members or constructor parameters.
 */
package th.com.braravia.android.common.module.payment.api

class PaymentUrl
