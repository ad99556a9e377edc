/*
 * Declares an interface with no members, so implementing it needs no methods.
 */
package th.com.braravia.android.common.extension.view

interface OnCanScrollListener
