/*
 * Declares an empty class with no properties, methods or constructor parameters.
 */
package th.com.braravia.android.common.utils.urlscheme

class RlpUrlSchemeData
