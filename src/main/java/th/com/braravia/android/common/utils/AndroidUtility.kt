/*
 * Declares an empty class with no members, state or behaviour.
 */
package th.com.braravia.android.common.utils

class AndroidUtility
