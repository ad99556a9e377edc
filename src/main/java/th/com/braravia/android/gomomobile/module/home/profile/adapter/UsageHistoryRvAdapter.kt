/*
 * Fills usage-history rows in a RecyclerView from a list. Date, time and charge are set the same
 * way for every row. The mode decides the second column: mode 0 shows the count value alone and
 * hides the lower line. Any other mode shows the destination, with a lower line holding the count
 * value and the localized unit.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.view.gone
import th.com.braravia.android.common.module.profile.model.response.data.UsageHistory
import th.com.braravia.android.gomomobile.databinding.ItemUsageHistoryBinding

/**
 * mode is fixed at construction, so every row in one adapter uses the same column layout.
 */
class UsageHistoryRvAdapter (val mode: Int, private val dataList: ArrayList<UsageHistory>) : RecyclerView.Adapter<UsageHistoryRvAdapter.UsageHistoryViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageHistoryViewHolder {
        return UsageHistoryViewHolder(ItemUsageHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: UsageHistoryViewHolder, position: Int) {
        val usageHistory = dataList[position]
        val binding = holder.binding

        binding.tvUsageDate.text = usageHistory.date
        binding.tvUsageTime.text = usageHistory.time
        // The charge is formatted to one decimal place in the default locale, for example 2.04
        // gives "2.0". A null charge passes null to the formatter, which prints "null".
        binding.tvColumnThird.text = String.format("%.1f", usageHistory.charge?.toDouble())

        // Only 0 selects the count-only layout, and every other mode value takes the destination
        // layout.
        if (mode == 0) {
            binding.tvColumnSecond.text = usageHistory.countValue.toString()
            binding.tvColumnSecondDown.gone()
        } else {
            binding.tvColumnSecond.text = usageHistory.destination

            // The text is the count value, a space, then the localized unit.
            binding.tvColumnSecondDown.text = "${usageHistory.countValue} ${usageHistory.countUnit?.localize()}"
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class UsageHistoryViewHolder(val binding: ItemUsageHistoryBinding) : RecyclerView.ViewHolder(binding.root)
}
