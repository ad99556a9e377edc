/*
 * Supplies an ItemTouchHelper callback that reports no movement flags, so an attached helper
 * starts no drag or swipe, and the move and swipe hooks do nothing.
 */
package th.com.braravia.android.common.recycelswipe

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class CustomItemTouchHelperCallback : ItemTouchHelper.Callback() {
    // No drag or swipe directions are enabled.
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return 0
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false reports that no item was moved.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
