/*
 * Declares an empty abstract base type with no members of its own.
 */
package th.com.braravia.android.common.base

abstract class BaseData
