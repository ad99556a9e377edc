/*
 * Declares a concrete class with no members and no state of its own.
 */
package th.com.braravia.android.common.base

class BaseEmptyData
