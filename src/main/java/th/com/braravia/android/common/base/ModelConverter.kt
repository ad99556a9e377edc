/*
 * Declares a class with no members, holding no state or behaviour.
 */
package th.com.braravia.android.common.base

class ModelConverter
