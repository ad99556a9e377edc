package th.com.braravia.android.common.widget

import android.app.Activity
import android.view.View

/**
 * Click listener of the widgets' own buttons; key picks what the click does with target:
 * 2 reports a fingerprint-button click (true) to a (Boolean) -> Unit callback, 3 clears a
 * SearchBox, 4 is a SearchBox back button that closes its screen.
 */
class IndexedClickListener(private val key: Int, private val target: Any) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (key) {
            // target must have the type its key expects, or the click throws ClassCastException.
            // An unknown key does nothing.
            2 -> (target as (Boolean) -> Unit).invoke(true)
            3 -> (target as SearchBox).setSearchValue("")
            4 -> (target as Activity).finish()
        }
    }
}
