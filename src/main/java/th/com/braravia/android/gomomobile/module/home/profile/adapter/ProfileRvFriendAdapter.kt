/*
 * Lists friends with their display name and a status line whose text and colour depend on whether
 * isActive reads as true through tryToBool. A null friends list gives zero rows. The status label
 * is picked per row from the app's current language code, with Thai text for "th" and English
 * otherwise.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.tryToBool
import th.com.braravia.android.common.module.profile.model.response.data.FriendData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.databinding.ItemFriendListBinding

class ProfileRvFriendAdapter(private val context: Context, private val friends: ArrayList<FriendData>?): RecyclerView.Adapter<ProfileRvFriendAdapter.ProfileFriendsViewHolder>(){

    inner class ProfileFriendsViewHolder(val binding: ItemFriendListBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileFriendsViewHolder {
        val itemBinding = ItemFriendListBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ProfileFriendsViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = friends?.size ?: 0

    override fun onBindViewHolder(holder: ProfileFriendsViewHolder, position: Int) {

        // Whenever getItemCount has reported rows the list is non-null, so the safe call only
        // matters for a null list.
        val friend = friends?.get(position)

        holder.binding.apply {
            tvNameFriends.text = friend?.displayName
            // tryToBool is applied to a possibly null isActive; true gives the active label in the
            // pink dark colour, anything else gives the invited label in the unused-discount
            // colour.
            if (friend?.isActive.tryToBool()) {
                // The language is read on every bind, so rows bound after a language change show
                // the new labels while rows already on screen keep theirs until rebound.
                tvStatusFriends.text = if (AppLanguage.instance.currentLanguageCode == "th") "ใช้งาน" else "Active"
                tvStatusFriends.setTextColor(ContextCompat.getColor(context, R.color.base_gradient_pink_dark))
            } else {
                tvStatusFriends.text = if (AppLanguage.instance.currentLanguageCode == "th") "ชวนแล้ว" else "Invited"
                tvStatusFriends.setTextColor(ContextCompat.getColor(context, R.color.color_package_discount_unused))
            }
        }

    }
}
