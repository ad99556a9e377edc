/*
 * Binds each privilege in dataList to a row that shows localized brand and feature text, the item
 * image loaded through Glide with full disk caching, and a bottom container showing either a point
 * price or a claim label. The viewType and enabled flags are fixed at construction and apply to
 * every row. They decide the row mode and whether the container gets a PrivilegeShopClickListener
 * carrying this adapter, the row position and a mode code. itemClickListener is public so the
 * caller can assign it after construction.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import privilegelistener.PrivilegeShopClickListener

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.extension.view.makeGrayscale
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.glide.GlideRequests
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeInfoList
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.databinding.ItemPrivilegeShopBinding
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeActivity

class PrivilegeShopAdapter(
    private val activity: PrivilegeActivity,
    private val dataList: ArrayList<PrivilegeInfoList>,
    private val viewType: Int,
    private val enabled: Boolean
) : RecyclerView.Adapter<PrivilegeShopAdapter.PrivilegeShopAdapterHolder>() {
    // set item click listener
    var itemClickListener: CallBackRvClickListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: PrivilegeShopAdapterHolder, position: Int) {
        val itemData = dataList[position]
        val view = holder.binding
        // check language
        when (AppLanguage.getInstance().currentLanguageCode) {
            "en" -> {
                view.tvPrivilegeTitle.text = itemData.brandNameEN
                view.tvPrivilegeDescribe.text = itemData.featureEN
            }
            "th" -> {
                view.tvPrivilegeTitle.text = itemData.brandNameTH
                view.tvPrivilegeDescribe.text = itemData.featureTH
            }
        }
        // This is the constructor's viewType, not the one RecyclerView passes to
        // onCreateViewHolder, so all rows share one mode: 0 is price and anything else is claim.
        if (viewType == 0) {
            // price viewType
            val tvClaim = view.tvClaim
            val pointPriceContainer = view.pointPriceContainer
            val priceValue = view.priceValue

            tvClaim.setGone()
            view.priceUnit.setVisible()
            priceValue.setVisible()

            // A disabled price row is grayed, its texts get the unused color, and its container
            // gets the gray stroke shape. No click listener is attached in that case.
            if (!enabled) {
                view.imageTitle.makeGrayscale()
                view.pointImage.makeGrayscale()
                tvClaim.setTextColor(
                    activity.resources.getColor(
                        R.color.color_package_discount_unused
                    )
                )
                priceValue.setTextColor(
                    activity.resources.getColor(
                        R.color.color_package_discount_unused
                    )
                )
                view.priceUnit.setTextColor(
                    activity.resources.getColor(
                        R.color.color_package_discount_unused
                    )
                )
                pointPriceContainer.setBackgroundResource(R.drawable.shape_stroke_button_gray)
            } else {
                // removePushDownAnim runs before the listener is attached. A price tap is reported
                // with code 0.
                pointPriceContainer.removePushDownAnim()
                pointPriceContainer.setOnClickListener(
                    PrivilegeShopClickListener(
                        this,
                        position,
                        0
                    )
                )
            }
        } else {
            // claim viewType
            view.tvClaim.setVisible()
            view.priceUnit.setGone()
            view.priceValue.setGone()
            // Claim rows are clickable whatever enabled is, and are reported with code 1.
            view.pointPriceContainer.removePushDownAnim()
            view.pointPriceContainer.setOnClickListener(
                PrivilegeShopClickListener(
                    this,
                    position,
                    1
                )
            )
        }
        // This is set in both modes, but in claim mode priceValue is gone. If points or its value
        // is null, Kotlin's nullable toString writes "null".
        view.priceValue.text = itemData.points?.value.toString()
        (Glide.with(activity) as GlideRequests).asDrawable().load(itemData.image)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
            .into(view.imageTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivilegeShopAdapterHolder {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        val binding = ItemPrivilegeShopBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PrivilegeShopAdapterHolder(binding)
    }

    class PrivilegeShopAdapterHolder(val binding: ItemPrivilegeShopBinding) :
        RecyclerView.ViewHolder(binding.root)
}
