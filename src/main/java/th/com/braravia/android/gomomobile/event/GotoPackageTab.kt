/*
 * Declares an event type that carries one tab index, fixed at construction.
 */
package th.com.braravia.android.gomomobile.event

class GotoPackageTab(val tabIndex : Int)
