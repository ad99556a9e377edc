/*
 * Declares a parameterless annotation that exists only in source and is invisible to reflection.
 */
package th.com.braravia.android.common.utils

@Retention(AnnotationRetention.SOURCE)
annotation class Language
