/*
 * Declares one no-argument callback, onTabSelect, for implementers to define.
 */
package th.com.braravia.android.common.base

interface EventTabSelectListener {
    fun onTabSelect()
}
