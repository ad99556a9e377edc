/*
 * Lists package groups that have at least one package, one row per group. Each row shows the group
 * title, a flag icon chosen by packageType and a nested two-column grid of its packages. A tap on
 * a package inside the grid goes to allItemCallback with the group's type, the tapped package and
 * the campaign id. A tap on the row's more label goes to insideClickCallback with the row
 * position. Both callbacks are set after construction, and while one is null its clicks do
 * nothing.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setPushDownAnim
import th.com.braravia.android.common.module.packages.model.response.data.PackageIdData
import th.com.braravia.android.common.module.packages.model.response.data.PackageNewData
import th.com.braravia.android.gomomobile.databinding.ItemAllPackageBinding

class PackageAllAdapter(
    private val activity: FragmentActivity,
    private val dataList: List<PackageNewData>
) :
    RecyclerView.Adapter<PackageAllAdapter.PackageAllViewHolder>() {

    /**
     * Cached by getItemCount and read during binding to find the last row, so it depends on the
     * count being taken before rows are bound.
     */
    private var itemCount: Int = 0
    var insideClickCallback: CallBackRvClickListener? = null
    var allItemCallback: CallBackAllInsideItemClick? = null

    override fun getItemCount(): Int {
        // Counts only entries with a non-empty packageList; binding indexes those same entries
        // by position. A null packageList throws.
        itemCount = dataList.count {
            // Example: groups with list sizes 2, 0 and 5 count as 2 rows, and row 1 then binds the
            // third group.
            it.packageList!!.size > 0
        }
        return itemCount
    }

    override fun onBindViewHolder(holder: PackageAllViewHolder, position: Int) {
        // The filter is rebuilt on every bind, so it matches getItemCount only while dataList
        // keeps the same contents.
        val item = dataList.filter { it.packageList!!.size > 0 }[position]
        holder.binding.apply {

            tvTitlePackage.text = item.packageTitle

            imageFlagPackage.setImageResource(
                when (item.packageType) {
                    3 -> {
                        R.drawable.icon_package_flag_voice
                    }
                    4 -> {
                        R.drawable.icon_package_flag_sms
                    }
                    5 -> {
                        R.drawable.icon_package_flag_roaming
                    }
                    6 -> {
                        R.drawable.icon_package_flag_entertainment
                    }
                    else -> {
                        R.drawable.icon_package_flag_internet
                    }
                }
            )

            item.packageList!!.let {
                // A new inner adapter and grid layout manager are created on each bind, so a
                // recycled row never keeps the previous group's grid.
                val insideAdapter =
                    PackageInsideAdapter(activity, it, true)
                rvInsidePackage.layoutManager = GridLayoutManager(rvInsidePackage.context, 2)
                rvInsidePackage.adapter = insideAdapter

                insideAdapter.notifyDataSetChanged()

                insideAdapter.clickListener = object : CallBackRvClickListener {
                    // This position is an index into this group's packageList, and a null
                    // campaignId is passed on as an empty string.
                    override fun onItemClick(position: Int) {
                        allItemCallback?.run {
                            val packageType = item.packageType
                            val productId = item.packageList!![position]
                            val campaignId = item.campaignId ?: ""
                            openProductDetailPage(packageType, productId, campaignId)
                        }
                    }
                }
            }

            // Hides the divider under the last shown row.
            if (itemCount - 1 == position) {
                viewDivider.setGone()
            }

            tvMore.setPushDownAnim()
            tvMore.setOnClickListener {
                insideClickCallback?.run {
                    // Passes the outer row position, the index among the shown (non-empty) groups.
                    onItemClick(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageAllViewHolder =
        PackageAllViewHolder(
                ItemAllPackageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )


    inner class PackageAllViewHolder(val binding: ItemAllPackageBinding) :
        RecyclerView.ViewHolder(binding.root)

    /** Opens the detail page of a package picked inside a group. */
    interface CallBackAllInsideItemClick {
        fun openProductDetailPage(packageType: Int, productId: PackageIdData, campaignId: String)
    }
}
