/*
 * Declares an empty internal class that has no members or behavior.
 */
package th.com.braravia.android.network.databaes

internal class Helper
