/*
 * Shows package images in a RecyclerView and reports taps on them by position. Each list element
 * is read as PackageIdData, and its image URL is chosen from the app language and whether the
 * device is a tablet, then loaded with Glide into the item layout. The row count can be capped at
 * two. clickListener is looked up on each tap, so setting it after the adapter is attached still
 * takes effect.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.extension.isTablet
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.glide.GlideRequests
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.databinding.ItemPackagaInsideBinding

/**
 * packageList is untyped, so every element must be a PackageIdData or binding its row throws
 * ClassCastException; limited turns on the two-row cap.
 */
class PackageInsideAdapter(mContext: FragmentActivity, private val packageList: List<*>, private val limited: Boolean) : RecyclerView.Adapter<PackageInsideAdapter.PackageInsideViewHolder>() {

    private val context: Activity = mContext
    var clickListener: CallBackRvClickListener? = null

    inner class PackageInsideViewHolder(val binding: ItemPackagaInsideBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * With limited set the list shows at most two rows: 5 packages give 2, 1 gives 1 and an empty
     * list gives 0. Without it every package gets a row.
     */
    override fun getItemCount(): Int =
            if (limited) {
                if (packageList.size >= 2) {
                    2
                } else {
                    packageList.size
                }
            } else {
                packageList.size
            }

    override fun onBindViewHolder(holder: PackageInsideViewHolder, position: Int) {

        // If any link in the image chain below is null, or the chosen size is missing, the let
        // block is skipped, so neither the load nor the placeholder is applied to this row.
        val data = packageList[position] as PackageIdData
        holder.apply {
            binding.apply {

                // Image language follows the app setting; tablets get the medium image, phones the large one
                when {
                    // Any language code other than en falls to the th images, so a third language
                    // still gets the Thai pictures; for example, th on a phone loads th.large.
                    AppLanguage.getInstance().currentLanguageCode == "en" && context.isTablet() -> {
                        data.packageImages?.app?.en?.medium
                    }
                    AppLanguage.getInstance().currentLanguageCode == "en" && !context.isTablet() -> {
                        data.packageImages?.app?.en?.large
                    }
                    AppLanguage.getInstance().currentLanguageCode != "en" && context.isTablet() -> {
                        data.packageImages?.app?.th?.medium
                    }
                    AppLanguage.getInstance().currentLanguageCode != "en" && !context.isTablet() -> {
                        data.packageImages?.app?.th?.large
                    }
                    else -> {
                        data.packageImages?.app?.th?.large
                    }
                }?.let {
                    (Glide.with(context) as GlideRequests)
                            .load(it)
                            .placeholder(R.drawable.image_item_shop_default)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imageItemPackage)
                }

                imageItemPackage.removePushDownAnim()
                // The tap reports the position captured when this row was bound, and while
                // clickListener is null taps do nothing.
                imageItemPackage.setOnClickListener { clickListener?.onItemClick(position) }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageInsideViewHolder {
        val binding = ItemPackagaInsideBinding.inflate(LayoutInflater.from(parent.context), parent)
        return PackageInsideViewHolder(binding)
    }
}
