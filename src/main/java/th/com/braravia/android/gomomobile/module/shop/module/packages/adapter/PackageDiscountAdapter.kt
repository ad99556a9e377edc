/*
 * Shows crystal-to-coin exchange options as rows of which the user can select one, greying out any
 * option whose crystalNumber is above crystalLimit. onBindViewHolder paints each row from its
 * CrystalDiscountModel and attaches a PaymentItemClickListener only to selectable rows. selectItem
 * clears every isSelected flag, sets the chosen one, rebinds all rows and passes the position to
 * clickListener. The selected look is recomputed from isSelected on each bind.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listener.PaymentItemClickListener
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ItemCrytalDiscountBinding
import th.com.braravia.android.gomomobile.module.shop.module.packages.model.CrystalDiscountModel

class PackageDiscountAdapter(
    private val activity: AppRevampActivity<*>,
    private val dataList: ArrayList<CrystalDiscountModel>,
    private val crystalLimit: Int
) : RecyclerView.Adapter<PackageDiscountAdapter.PackageDiscountHolder>() {

    var clickListener: CallBackRvClickListener? = null

    fun selectItem(
        model: CrystalDiscountModel,
        binding: ItemCrytalDiscountBinding,
        position: Int
    ) {
        // Every flag is cleared first, so at most one model is selected; the binding painted here
        // is then repainted by the notifyDataSetChanged rebind, where onBindViewHolder shows the
        // selected row pink from its flag.
        dataList.forEach {
            it.isSelected = false
        }
        model.isSelected = true
        binding.selectContainer.setBackgroundResource(R.drawable.round_card_white)
        binding.selectedImage.setImageResource(R.drawable.icon_unselect_discount)
        notifyDataSetChanged()
        clickListener?.onItemClick(position)
    }

    inner class PackageDiscountHolder(val binding: ItemCrytalDiscountBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: PackageDiscountHolder, position: Int) {
        with(holder.binding) {
            val itemData = dataList[position]
            // Both texts show the same crystalNumber value.
            crystalText.text = itemData.crystalNumber.toString()
            coinText.text = itemData.crystalNumber.toString()
            // The icon is reset to unselected before branching, so a greyed row always shows it,
            // whatever its isSelected flag says.
            selectedImage.setImageResource(R.drawable.icon_unselect_discount)

            // A greyed row drops any click listener left on a recycled holder, and a selectable
            // row sets its colours and icons back, so a recycled holder keeps no grey.
            if (itemData.crystalNumber > crystalLimit) {
                // Reached only when crystalNumber exceeds crystalLimit, so the limit itself is
                // allowed: with a limit of 50, a 50-crystal row stays selectable while a
                // 60-crystal row is greyed.
                selectContainer.setOnClickListener(null)
                selectContainer.setBackgroundResource(R.drawable.round_card_white)
                imgCrytalUnit.setImageResource(R.drawable.image_crystal_unit_gray)
                // Greyed rows use the same unused colour for both gradient ends, which gives a
                // flat tint on the crystal and coin texts.
                crystalText.setStartColor(activity.resources.getColor(R.color.color_package_discount_unused))
                crystalText.setEndColor(activity.resources.getColor(R.color.color_package_discount_unused))
                coinText.setStartColor(activity.resources.getColor(R.color.color_package_discount_unused))
                coinText.setEndColor(activity.resources.getColor(R.color.color_package_discount_unused))
                tvExchange.setTextColor(activity.resources.getColor(R.color.color_package_discount_unused))
                imgCoinUnit.setImageResource(R.drawable.icon_coin_unit_gray)
            } else {
                imgCrytalUnit.setImageResource(R.drawable.icon_crystal_unit)
                crystalText.setStartColor(activity.resources.getColor(R.color.color_gradient_shop_privilege_light))
                crystalText.setEndColor(activity.resources.getColor(R.color.color_gradient_shop_privilege_dark))
                coinText.setStartColor(activity.resources.getColor(R.color.color_gradient_shop_coin_light))
                coinText.setEndColor(activity.resources.getColor(R.color.color_gradient_shop_coin_dark))
                tvExchange.setTextColor(activity.resources.getColor(R.color.base_black_100_percent))
                imgCoinUnit.setImageResource(R.drawable.icon_coin_unit)
                // Only selectable rows reflect isSelected: a pink card and the selected icon when
                // it is set, white with the unselected icon otherwise.
                if (itemData.isSelected) {
                    selectContainer.setBackgroundResource(R.drawable.round_card_pink_radius_16)
                    selectedImage.setImageResource(R.drawable.icon_select_discount)
                } else {
                    selectContainer.setBackgroundResource(R.drawable.round_card_white)
                    selectedImage.setImageResource(R.drawable.icon_unselect_discount)
                }

                // This adapter passes 2 as the last value to PaymentItemClickListener, where the
                // payment adapter passes 1.
                selectContainer.setOnClickListener(PaymentItemClickListener(this@PackageDiscountAdapter, itemData, this, position, 2))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PackageDiscountHolder {

        return PackageDiscountHolder(
            ItemCrytalDiscountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
