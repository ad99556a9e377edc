/*
 * Shows a list of ProfileCollectionData entries, each as a title and an image, and reports taps by
 * position to an optional CallBackRvClickListener assigned from outside.
 */
package th.com.braravia.android.gomomobile.module.home.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.gomomobile.databinding.ItemProfileCollectionBinding
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.gomomobile.module.home.profile.model.ProfileCollectionData

/**
 * items is typed as Any, but every element must be a ProfileCollectionData or binding that row
 * throws ClassCastException.
 */
class ProfileRvAdapter(private val items: ArrayList<Any>): RecyclerView.Adapter<ProfileRvAdapter.ProfileViewHolder>(){
    var clickListener: CallBackRvClickListener? = null

    inner class ProfileViewHolder(val binding: ItemProfileCollectionBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val itemBinding = ItemProfileCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        val data = items[position] as ProfileCollectionData
        holder.binding.apply {
            tvTitle.text = data.title
            imageTitle.setImageResource(data.image)
        }
        // The push-down animation is removed from the row before the plain click listener is
        // attached.
        holder.itemView.removePushDownAnim()
        // The lambda captures the position at bind time but reads clickListener at tap time, so a
        // listener assigned after binding still receives taps, and taps are ignored while it is
        // null.
        holder.itemView.setOnClickListener { clickListener?.onItemClick(position) }
    }
}
