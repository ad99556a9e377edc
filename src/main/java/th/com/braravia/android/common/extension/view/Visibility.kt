/*
 * Shorthands that set a view's visibility to GONE or VISIBLE.
 */
package th.com.braravia.android.common.extension.view

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
