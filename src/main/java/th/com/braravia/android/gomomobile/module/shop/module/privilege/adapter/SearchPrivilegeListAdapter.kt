package th.com.braravia.android.gomomobile.module.shop.module.privilege.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import app.garmelio.PositionClickListener

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.makeGrayscale
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.glide.GlideRequests
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeInfoList
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.databinding.ItemPrivilegeShopBinding
import th.com.braravia.android.gomomobile.module.shop.module.privilege.SearchPrivilegeItemClickListener

/**
 * The price container is always hidden here; enabled only matters when searchType is "POINT",
 * where false greys the item out.
 */
class SearchPrivilegeListAdapter(
    private val context: Context,
    private val dataList: ArrayList<PrivilegeInfoList>,
    val searchType: String?,
    val enabled: Boolean
) : RecyclerView.Adapter<SearchPrivilegeListAdapter.SearchPrivilegeListHolder>() {
    // set item click listener
    var itemClickListener: SearchPrivilegeItemClickListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: SearchPrivilegeListHolder, position: Int) {
        val itemData = dataList[position]

        val view = holder.binding

        val pointPriceContainer = view.pointPriceContainer
        val imageTitle = view.imageTitle
        val tvClaim = view.tvClaim
        val tvPrivilegeDescribe = view.tvPrivilegeDescribe
        val tvPrivilegeTitle = view.tvPrivilegeTitle

        pointPriceContainer.setGone()

        // The grey styling is never reset, so a recycled holder may keep it when bound to an item
        // that should not be greyed out.
        if (searchType == "POINT" && !enabled) {
            imageTitle.makeGrayscale()
            view.pointImage.makeGrayscale()
            tvClaim.setTextColor(context.resources.getColor(R.color.color_package_discount_unused))
            view.priceValue.setTextColor(context.resources.getColor(R.color.color_package_discount_unused))
            view.priceUnit.setTextColor(context.resources.getColor(R.color.color_package_discount_unused))
            view.pointPriceContainer.setBackgroundResource(R.drawable.shape_stroke_button_gray)
        }

        // check language
        when (AppLanguage.getInstance().currentLanguageCode) {
            "en" -> {
                tvPrivilegeTitle.text = itemData.brandNameEN
                tvPrivilegeDescribe.text = itemData.featureEN
            }
            "th" -> {
                tvPrivilegeTitle.text = itemData.brandNameTH
                tvPrivilegeDescribe.text = itemData.featureTH
            }
        }

        // The whole row reports a click for the bound position with action code 3.
        holder.itemView.setOnClickListener(
            PositionClickListener(
                this,
                position,
                3
            )
        )
        (Glide.with(context) as GlideRequests).asDrawable().load(itemData.image)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .into(imageTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchPrivilegeListHolder {
        val binding = ItemPrivilegeShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchPrivilegeListHolder(binding)
    }

    class SearchPrivilegeListHolder(val binding: ItemPrivilegeShopBinding) :
        RecyclerView.ViewHolder(binding.root)
}
