/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package th.com.braravia.android.common.module.packages.api

class PackageUrl
