/*
 * Declares an empty class with no fields or methods to carry data.
 */
package th.com.braravia.android.common.module.payment.api.response.data

class IconPopupData
