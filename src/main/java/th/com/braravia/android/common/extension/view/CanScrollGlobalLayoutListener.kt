/*
 * Implements the view-tree global-layout callback, which throws NullPointerException on each call.
 */
package th.com.braravia.android.common.extension.view

import android.view.ViewTreeObserver

class CanScrollGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        throw NullPointerException()
    }

}
