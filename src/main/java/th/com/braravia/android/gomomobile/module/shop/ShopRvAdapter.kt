/*
 * Shows the shop's collection cards in a RecyclerView. Each ShopCollectionData supplies a card's
 * title, description and image, and the card's position picks its background gradient. Each row
 * tap goes through PositionClickListener with this adapter, the row position and the fixed code 5.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.garmelio.PositionClickListener
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.gomomobile.databinding.ItemShopCollectionBinding
import th.com.braravia.android.gomomobile.module.shop.model.ShopCollectionData

class ShopRvAdapter(
    private val items: ArrayList<ShopCollectionData>,
) :
    RecyclerView.Adapter<ShopRvAdapter.ShopViewHolder>() {

    inner class ShopViewHolder(val binding: ItemShopCollectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This field is lateinit, so it must be assigned before anything reads it.
     */
    lateinit var clickListener: CallBackRvClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        val binding = ItemShopCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.tvTitle.setText(item.title)
        binding.tvDescribe.setText(item.describe)
        binding.imageCollection.setImageResource(item.image)
        holder.itemView.removePushDownAnim()
        // The listener is replaced on every bind, so a recycled view always reports its current
        // position.
        holder.itemView.setOnClickListener(PositionClickListener(this, position, 5))

        // Only positions 0, 1 and 2 get a background here. A later position keeps whatever
        // background the recycled view last had, or the layout's default.
        when (position) {
            0 -> // Coin
                binding.container.setBackgroundResource(R.drawable.shape_gradient_shop_coin)
            1 -> // coin set
                binding.container.setBackgroundResource(R.drawable.shape_gradient_shop_package)
            2 -> // PRIVILEGE
                binding.container.setBackgroundResource(R.drawable.shape_gradient_shop_privilege)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object
}
