package privilegelistener

import android.view.View
import th.com.braravia.android.gomomobile.module.shop.module.privilege.adapter.SearchHistoryAdapter

/**
 * Click on a search history row: action 0 is the clear icon (deletes the entry), action 1 the row
 * itself (runs the stored search again). Both report the bound position.
 */
class SearchHistoryClickListener(
    private val adapter: SearchHistoryAdapter,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An action other than 0 or 1 is ignored. A missing listener is skipped.
        when (action) {
            0 -> adapter.clearClickListener?.onItemClick(position)
            1 -> adapter.itemClickListener?.onItemClick(position)
        }
    }
}
