/*
 * Implements the view-tree pre-draw callback, which throws NullPointerException on each call.
 */
package th.com.braravia.android.common.extension.view

import android.view.ViewTreeObserver

class GetSizePreDrawListener : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        throw NullPointerException()
    }
}
