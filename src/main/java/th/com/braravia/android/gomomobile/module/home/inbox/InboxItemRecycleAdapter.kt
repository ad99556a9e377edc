/*
 * Binds inbox notifications to card rows and routes row taps. onBindViewHolder sets each row's
 * category label, title view, date, selection icon and read styling from its NotificationData.
 * showSelector switches between browse mode and edit mode. In browse mode a tap goes to the
 * registered CallBackSelectHistoryListener with the row's position and url. In edit mode a tap
 * flips the item's selected flag, rebinds that row and asks InboxActivity to recount. Selection
 * lives on the items themselves, so a rebind reflects it.
 */
package th.com.braravia.android.gomomobile.module.home.inbox

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setInvisible
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.data.NotificationData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.gomomobile.databinding.ItemInboxMessageBinding

class InboxItemRecycleAdapter(val activity: InboxActivity,
                              private val dataList: ArrayList<NotificationData>,
                              var showSelector: Boolean)
    : RecyclerView.Adapter<InboxItemRecycleAdapter.InboxItemRecycleHolder>() {
    /**
     * This is null until a listener is registered, and browse-mode taps are silently dropped until
     * then.
     */
    var listener: CallBackSelectHistoryListener? = null

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun registerCallBackSelectHistoryListner(listener: CallBackSelectHistoryListener) {
        this.listener = listener
    }

    inner class InboxItemRecycleHolder(val binding: ItemInboxMessageBinding): RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxItemRecycleHolder {
        val binding = ItemInboxMessageBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_inbox_message, parent, false))
        return InboxItemRecycleHolder(binding)
    }

    override fun onBindViewHolder(holder: InboxItemRecycleHolder, position: Int) {
        with(holder) {
            val inboxItem = dataList[position]
            // Unknown categories fall back to the News label with the gift image removed from
            // layout (gone). The known non-gift categories only hide it (invisible), so it keeps
            // its space.
            when (inboxItem.category) {
                "News" -> {
                    binding.tvMessageTypeNews.setVisible()
                    binding.tvMessageTypePromotion.setGone()
                    binding.inboxGiftImage.setInvisible()
                }
                "Promotion" -> {
                    binding.tvMessageTypeNews.setGone()
                    binding.tvMessageTypePromotion.setVisible()
                    binding.inboxGiftImage.setInvisible()
                }
                "Gift" -> {
                    binding.tvMessageTypeNews.setGone()
                    binding.tvMessageTypePromotion.setGone()
                    binding.inboxGiftImage.setVisible()
                }
                else -> {
                    binding.tvMessageTypeNews.setVisible()
                    binding.tvMessageTypePromotion.setGone()
                    binding.inboxGiftImage.setGone()
                }
            }
            val lang = AppLanguage.getInstance().currentLanguageCode
            // An empty url means a plain notification: only the full header is shown, and the sub
            // text and read-more header are hidden. Any other url shows the read-more header with
            // the sub text.
            if (inboxItem.url == "") {
                binding.tvHeaderTextReadMore.setGone()
                binding.tvSubText.setGone()
                binding.tvHeaderTextFull.setVisible() // it's just text header not have ReadMore with full text header
                // Any language code other than en gets the Thai title.
                if (lang == "en") binding.tvHeaderTextFull.text = inboxItem.titleEn
                else binding.tvHeaderTextFull.text = inboxItem.titleTh
            } else {
                binding.tvHeaderTextFull.setGone()
                binding.tvSubText.setVisible()
                binding.tvHeaderTextReadMore.setVisible()
                if (lang == "en") binding.tvHeaderTextReadMore.text = inboxItem.titleEn
                else binding.tvHeaderTextReadMore.text = inboxItem.titleTh
            }

            // The date is formatted with the current app language as locale. The pattern dd MMM yy
            // gives a two-digit day, an abbreviated month name and a two-digit year.
            val locale = Locale(AppLanguage.getInstance().currentLanguageCode)
            binding.inboxDate.text = inboxItem.createAt.formatDate("dd MMM yy", locale)
                // Every view is set in both directions because holders are recycled, and the same
                // holds for the icon, background and badge below.
                if (showSelector) binding.selectedBtn.setVisible() else binding.selectedBtn.setGone()
            if (inboxItem.selected) {
                binding.selectedImage.setImageResource(R.drawable.icon_select_discount)
            } else {
                binding.selectedImage.setImageResource(R.drawable.icon_unselect_discount)
            }
            val isReaded = inboxItem.isReaded
            // A new listener is attached on every bind, capturing this item and the position it
            // was bound at.
            binding.itemContainer.setOnClickListener(InboxItemClickListener(item = inboxItem, index = position))
            if (isReaded){
                binding.itemContainer.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.background_white)))
                binding.badgeUnRead.setGone()
            } else {
                binding.itemContainer.setCardBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.color_inbox_item_bg)))
                binding.badgeUnRead.setVisible()
            }

        }
    }
    override fun getItemCount(): Int = dataList.size

    /**
     * In edit mode a row click toggles the row's selection and recounts; otherwise it reports the
     * row to the registered listener to open the notification.
     */
    inner class InboxItemClickListener(val item: NotificationData, val index: Int) : View.OnClickListener {
        override fun onClick(view: View?) {
            // showSelector is read at tap time, not bind time, so switching mode changes tap
            // behaviour even for rows not yet rebound.
            if (showSelector) {
                item.selected = !item.selected
                // Rebinding only this row swaps its selection icon. updateSelectedCount runs after
                // the flag change, so the count includes it.
                notifyItemChanged(index)
                activity.updateSelectedCount()
            } else {
                listener?.onNotificationClicked(index, item.url)
            }
        }
    }
}
