/*
 * Declares a marker interface with no methods for implementers to provide.
 */
package th.com.braravia.android.common.recycelswipe

interface CustomItemTouchHelperListener
