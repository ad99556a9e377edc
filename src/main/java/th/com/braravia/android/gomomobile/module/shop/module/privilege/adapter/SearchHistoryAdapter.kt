/*
 * Lists search history entries by their searchString and attaches two SearchHistoryClickListener
 * instances to each row, each carrying this adapter and the row position: code 0 on the clear icon
 * and code 1 on the whole row. itemClickListener and clearClickListener are assigned by the owner
 * after construction, as the search callback does.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import privilegelistener.SearchHistoryClickListener

import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData
import th.com.braravia.android.gomomobile.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter(context: Context, private val historyItems: ArrayList<SearchHistoryData>) : RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryHolder>() {
    // set item click listener
    var itemClickListener: CallBackRvClickListener? = null
    var clearClickListener: CallBackRvClickListener? = null

    override fun getItemCount(): Int {
        return historyItems.size
    }

    override fun onBindViewHolder(holder: SearchHistoryHolder, position: Int) {
        val itemData = historyItems[position]

        val view = holder.binding
        view.tvSearchDataText.text = itemData.searchString
        // The position is fixed when the row is bound, so rows must be rebound after an entry is
        // removed for later taps to match the list.
        view.iconClear.setOnClickListener(
            SearchHistoryClickListener(this, position, 0)
        )

        holder.itemView.setOnClickListener(
            SearchHistoryClickListener(
                this,
                position,
                1
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryHolder {
        val binding = ItemSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchHistoryHolder(binding)
    }

    class SearchHistoryHolder(val binding: ItemSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
