/*
 * Binds a list of reward records to RecyclerView rows, one row per entry. onCreateViewHolder
 * inflates the item layout, and onBindViewHolder fills it from the record at that position. The
 * date label depends on whether the record's round text is empty. The detail line joins the
 * localized name, the volume value, a unit picked by the current app language, and the round. The
 * last-update date is formatted in the app language, and the status reads used or pending from the
 * redeem flag.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import java.util.Locale
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.module.profile.model.response.data.RewardData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.gomomobile.databinding.ItemRewardListBinding

class ProfileRvRewardAdapter constructor(private val context: Context, private val rewardList: ArrayList<RewardData>) : RecyclerView.Adapter<ProfileRvRewardAdapter.ProfileRewardViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileRewardViewHolder {
        // Passing false for attach lets RecyclerView add the row itself, while the parent still
        // supplies the layout params.
        return ProfileRewardViewHolder(ItemRewardListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ProfileRewardViewHolder, position: Int) {
        val rewardData = rewardList[position]
        val binding: ItemRewardListBinding = holder.binding
        val length = rewardData.round.length

        // An empty round (length 0) picks the plain reward-date label. Any non-empty round, for
        // example "1", picks the estimated-date label.
        if (length < 1) {
            binding.tvReceivedDate.text = context.getString(R.string.profile_text_reward_date)
        } else {
            binding.tvReceivedDate.text = context.getString(R.string.profile_text_reward_estimated_date)
        }

        // The Thai unit is also used for any language other than English
        binding.tvRewardDetail.text = "${rewardData.displayName.localize()} ${rewardData.volumn.value} ${if (AppLanguage.getInstance().currentLanguageCode == "en") rewardData.volumn.unit_en ?: "" else if (AppLanguage.getInstance().currentLanguageCode == "th") rewardData.volumn.unit_th ?: "" else rewardData.volumn.unit_th ?: ""} ${rewardData.round}"
        // The pattern gives day, short month name and year, in a Locale built from the current
        // language code, so month names follow the app language.
        binding.tvRewardDuration.text = rewardData.lastUpdate.formatDate("dd MMM yyyy",Locale(AppLanguage.getInstance().currentLanguageCode))
        // A true redeem flag shows the used text and false shows the pending text.
        when (rewardData.redeem) {
            true -> {
                binding.tvStatusRedeem.text = context.resources.getString(R.string.text_used)
            }
            false -> {
                binding.tvStatusRedeem.text = context.resources.getString(R.string.text_pending)
            }
        }
    }

    override fun getItemCount(): Int {
        return rewardList.size
    }

    /**
     * Holds only the binding, which onBindViewHolder fills for each reused row.
     */
    inner class ProfileRewardViewHolder(val binding: ItemRewardListBinding) : RecyclerView.ViewHolder(binding.root)
}
