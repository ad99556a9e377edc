/*
 * Binds a mixed list of favourite entries into a RecyclerView, picking one of two row layouts from
 * each entry's itemType. onCreateViewHolder inflates the layout for that type and stores its
 * binding in the matching holder field. onBindViewHolder reads that field back to fill the row.
 * Type 0 rows load a package image chosen by app language and device size, and get a
 * position-based click listener. Type 1 rows load the entry's banner image.
 */
package th.com.braravia.android.gomomobile.module.shop.module.inventory

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.garmelio.PositionClickListener
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.isTablet
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.glide.GlideRequests
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteList
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.loadImage
import th.com.braravia.android.gomomobile.databinding.ItemPackagaInsideBinding
import th.com.braravia.android.gomomobile.databinding.ItemPrivilegeShopBinding

class RvInventoryFavouriteAdapter(
    val context: Context,
    val dataList: ArrayList<FavouriteList>
) : RecyclerView.Adapter<RvInventoryFavouriteAdapter.RvInventoryFavouriteHolder>() {

    var clickCallback: FavouriteClickAdapter? = null

    /**
     * Callback contract that receives the adapter position of a tapped favourite.
     */
    interface FavouriteClickAdapter{
        fun onFavouriteClick(position: Int)
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes straight from the entry. A null itemType throws here, and any value other
        // than 0 or 1 makes onCreateViewHolder throw.
        return dataList[position].itemType!!
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvInventoryFavouriteHolder {
        // Each holder gets exactly one of its two binding fields set, matching the view type, so
        // onBindViewHolder can find it through itemViewType.
        when (viewType) {
            0 -> {
                val binding = ItemPackagaInsideBinding.inflate(LayoutInflater.from(parent.context),parent, false)
                val holder = RvInventoryFavouriteHolder(binding.root)
                holder.packageBinding = binding
                return holder
            }
            1 -> {
                val binding = ItemPrivilegeShopBinding.inflate(LayoutInflater.from(parent.context),parent, false)
                val holder = RvInventoryFavouriteHolder(binding.root)
                holder.privilegeBinding = binding
                return holder
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    @SuppressLint("ClickableViewAccessibility", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RvInventoryFavouriteHolder, position: Int) {
        val data = dataList[position]
        // Dispatches on the holder's view type rather than on the data. The two agree because both
        // come from getItemViewType for this position.
        when (holder.itemViewType) {
            0 -> with(holder){
                packageBinding?.apply {
                    //-- Load Package Image
                    val languageCode = AppLanguage.getInstance().currentLanguageCode
                    // English picks the en images and any other language code picks the th images.
                    // Tablets get the medium size and phones the large one. For example, a phone
                    // with code en gets packageImages.app.en.large.
                    val appImage = when{
                        languageCode == "en" && context.isTablet() -> data.packageImages?.app?.en?.medium // English tablet
                        languageCode == "en" && !context.isTablet() -> data.packageImages?.app?.en?.large // English smartphone
                        languageCode != "en" && context.isTablet() -> data.packageImages?.app?.th?.medium // Thai tablet
                        languageCode != "en" && !context.isTablet() -> data.packageImages?.app?.th?.large // Thai smartphone
                        else -> data.packageImages?.app?.th?.large
                    }

                    // When no image URL resolves, no Glide request is made for this row.
                    if (appImage != null){
                        (Glide.with(context) as GlideRequests).load(appImage)
                            .placeholder(R.drawable.image_item_shop_default)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(this.imageItemPackage)
                    }

                    imageItemPackage.apply {
                        // The listener is rebuilt on every bind with the current position, so a
                        // recycled view reports the row it now shows.
                        removePushDownAnim()
                        setOnClickListener(PositionClickListener(this@RvInventoryFavouriteAdapter, position, 7))
                    }
                }
            }

            1 -> with(holder){
                privilegeBinding?.apply {
                    imageTitle.loadImage(data.imageBanner)
                }
            }
        }
    }

    /**
     * Declared inner, so each holder keeps a reference to its adapter instance.
     */
    inner class RvInventoryFavouriteHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Null unless the holder was created for view type 1.
         */
        var privilegeBinding: ItemPrivilegeShopBinding? = null
        /**
         * Null unless the holder was created for view type 0.
         */
        var packageBinding: ItemPackagaInsideBinding? = null
    }
}
