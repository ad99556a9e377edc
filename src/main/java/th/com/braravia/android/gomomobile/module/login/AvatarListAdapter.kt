/*
 * Shows a RecyclerView list of avatars and tracks which one is selected. Each row loads its
 * avatar's thumbnail and gets a pink circle background if selected, or a white one otherwise. A
 * tap changes the selection flags in items, redraws every row and then passes the tapped position
 * to clickListener.
 */
package th.com.braravia.android.gomomobile.module.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.utils.loadImage
import th.com.braravia.android.gomomobile.databinding.ItemAvatarListBinding

class AvatarListAdapter : RecyclerView.Adapter<AvatarListAdapter.AvatarListHolder>() {
    /**
     * Must be assigned before the list is laid out, or reading it throws. Every element is cast to
     * AvatarWithSelectedStatus.
     */
    lateinit var items: ArrayList<Any>


    var clickListener: ChooseAvatarItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarListHolder {
        val binding = ItemAvatarListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AvatarListHolder(binding)
    }

    override fun onBindViewHolder(holder: AvatarListHolder, position: Int) {
        val item = (items[position]) as AvatarWithSelectedStatus?

        with(holder.binding) {
            imgAvatar.loadImage(item!!.avatarData.path.thumbnail)

            if (item.selected == true) {
                bannerBackgroundCircle.setBackgroundResource(R.drawable.shape_pink_circle)
            } else {
                bannerBackgroundCircle.setBackgroundResource(R.drawable.shape_white_circle)
            }

            // Only the tapped avatar stays marked as selected
            bannerBackgroundCircle.setOnClickListener {
                items.forEach { (it as AvatarWithSelectedStatus).selected = false }
                item.selected = true
                // Rebinding every row is what turns the previously selected row's circle back to
                // white.
                notifyDataSetChanged()
                // Position is the one captured when this row was bound.
                clickListener?.onItemClick(position)
            }

        }
    }

    override fun getItemCount() = items.size

    inner class AvatarListHolder(val binding: ItemAvatarListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
