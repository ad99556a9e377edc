/*
 * Declares an empty class with no fields or methods.
 */
package th.com.braravia.android.common.module.payment.api.response.data

class BuyPackageStatus
