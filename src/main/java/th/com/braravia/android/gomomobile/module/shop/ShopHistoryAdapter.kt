/*
 * Renders ProfileHistoryData purchase records into item_history rows for a RecyclerView.
 * onBindViewHolder first resets the price, free label and row click, then sets the buy-again
 * button, date, payment details, banner art and price colours from data.type and the amount unit.
 * Taps go through ShopHistoryClickListener, which gets the adapter, the row position and an action
 * code: 0 for the buy-again button and 1 for a whole-row tap on type-2 rows. The two public
 * listener fields are lateinit and must be assigned before anything reads them.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.view.gone
import th.com.braravia.android.common.extension.view.visible
import th.com.braravia.android.common.module.profile.model.response.data.ProfileHistoryData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.gomomobile.databinding.ItemHistoryBinding

class ShopHistoryAdapter(
    private val context: Context,
    private val dataList: ArrayList<ProfileHistoryData>
) :
    RecyclerView.Adapter<ShopHistoryAdapter.ShopHistoryViewHolder>() {

    /**
     * Reading either field before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var firstItemListener: CallBackRvClickListener
    lateinit var secondItemListener: CallBackRvClickListener

    inner class ShopHistoryViewHolder(val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with attachToRoot false, so the RecyclerView parent supplies layout params while
     * RecyclerView itself attaches the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopHistoryViewHolder {
        val binding = ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopHistoryViewHolder(binding)
    }

    /**
     * Rows are recycled, so views that only some types change are reset here first. The price is
     * shown, the free label hidden and the row click cleared, because only type 2 changes these.
     */
    override fun onBindViewHolder(holder: ShopHistoryViewHolder, position: Int) {
        val data = dataList[position]
        val binding = holder.binding
        with(binding) {
            tvHeader.text = data.displayName.localize()
            tvDescription.text = data.detail.localize()
            // A quantity of 3 shows as "X 3".
            tvMultiply.text = "X ${data.quantity}"
            tvPrice.text = data.amount.value
            tvPrice.visible()
            tvFree.gone()
            holder.itemView.setOnClickListener(null)

            // buy again button
            btnBuyAgain.setOnClickListener(ShopHistoryClickListener(this@ShopHistoryAdapter, position, 0))
            // Retry rows get the pink gradient. Other rows get a gray border and are made
            // non-clickable. Both branches make the button visible, and the type check below
            // settles its final visibility.
            if (data.isRetry) {
                btnBuyAgain.visible()
                btnBuyAgain.setBackgroundResource(R.drawable.round_gradient_pink)

            } else {
                btnBuyAgain.visible()
                btnBuyAgain.setBackgroundResource(R.drawable.shape_border_round_gray)
                btnBuyAgain.isClickable = false
            }
            // Types 2 and 4 always hide the button, even for retry rows. For example, a type-4 row
            // with isRetry true ends up with the button gone.
            if (data.type != 2 && data.type != 4) {
                btnBuyAgain.visible()
            } else {
                btnBuyAgain.gone()
            }

            // bottom date
            tvDate.text = data.createdAt.formatDate(
                "dd MMM yy",
                Locale(AppLanguage.getInstance().currentLanguageCode)
            )

            // payment transaction
            if (data.type == 0) {
                // At this point both payment containers show only for type 0. The type-1 branch
                // further down makes them visible again with blanked text.
                coinPaymentContainer.visible()
            } else {
                coinPaymentContainer.gone()
            }
            if (data.type == 0) {
                coinPaymentNumberContainer.visible()
            } else {
                coinPaymentNumberContainer.gone()
            }


            // Maps the payment-method code to a localized label. A code outside these five gets no
            // label text.
            val paymentMethodName = when (data.method) {
                "RLP" -> context.getString(R.string.text_payment_rabbit_line_pay)
                "COIN" -> context.getString(R.string.text_shop_coin_unit)
                "INTERNET_BANKING" -> context.getString(R.string.text_payment_internet_banking)
                "DEBIT_CARD" -> context.getString(R.string.text_payment_debit_card)
                "CREDIT_CARD" -> context.getString(R.string.text_payment_credit_card)
                else -> ""
            }
            tvCoinPaymentType.text = paymentMethodName
            tvCoinPaymentNumber.text = data.transactionId

            // There is no else branch, so a type other than 0, 1, 2 or 4 leaves the unit icon,
            // banner image and price colours as the recycled view last had them.
            when (data.type) {
                4 -> {
                    imgShopType.setImageResource(R.drawable.image_banner_history_package)
                    // The unit is matched by uppercasing, so "coins" matches COINS. A null unit
                    // falls to the money-icon branch.
                    when (data.amount.unit?.uppercase()) {
                        "COIN", "COINS" -> {

                            imgUnit.setImageResource(R.drawable.icon_coin_unit)
                            tvPrice.setStartColor(context.resources.getColor(R.color.color_gradient_shop_coin_light))
                            tvPrice.setEndColor(context.resources.getColor(R.color.color_gradient_shop_coin_dark))
                        }
                        else -> {
                            imgUnit.setImageResource(R.drawable.icon_money_unit)
                            tvPrice.setStartColor(context.resources.getColor(R.color.color_banner_gradient_package_light))
                            tvPrice.setEndColor(context.resources.getColor(R.color.color_banner_gradient_package_dark))
                        }
                    }
                }
                2 -> {
                    imgUnit.setImageResource(R.drawable.icon_point_unit)
                    imgShopType.setImageResource(R.drawable.image_banner_history_privilege)
                    tvPrice.setStartColor(context.resources.getColor(R.color.base_gradient_pink_light))
                    tvPrice.setEndColor(context.resources.getColor(R.color.base_gradient_pink_dark))
                    // Only the PRIVILEGE category swaps the price for a gradient free label. The
                    // reset at the top of the bind shows the price again when this view is reused.
                    if (data.categoryType == "PRIVILEGE") {
                        tvPrice.gone()
                        tvFree.visible()
                        tvFree.setStartColor(context.resources.getColor(R.color.base_gradient_pink_light))
                        tvFree.setEndColor(context.resources.getColor(R.color.base_gradient_pink_dark))
                        tvFree.text = context.getString(R.string.text_free)
                    }
                    // Type 2 is the only type whose whole row is tappable, and it uses action code
                    // 1.
                    holder.itemView.setOnClickListener(
                        ShopHistoryClickListener(
                            this@ShopHistoryAdapter,
                            position,
                            1
                        )
                    )
                }
                0 -> {
                    imgUnit.setImageResource(R.drawable.icon_money_unit)
                    imgShopType.setImageResource(R.drawable.image_banner_history_coin)
                    tvPrice.setStartColor(context.resources.getColor(R.color.color_banner_gradient_package_light))
                    tvPrice.setEndColor(context.resources.getColor(R.color.color_banner_gradient_package_dark))
                }
                1 -> {
                    imgShopType.setImageResource(R.drawable.image_banner_history_package)
                    // Uses the same uppercase unit matching as type 4, with an extra crystal case
                    // checked first. A null or unknown unit gets the money icon.
                    when (data.amount.unit?.uppercase()) {
                        "CRYSTAL", "CRYSTALS" -> {
                            imgUnit.setImageResource(R.drawable.icon_crystal_unit)
                            tvPrice.setStartColor(context.resources.getColor(R.color.color_gradient_shop_privilege_light))
                            tvPrice.setEndColor(context.resources.getColor(R.color.color_gradient_shop_privilege_dark))
                        }
                        "COIN", "COINS" -> {
                            imgUnit.setImageResource(R.drawable.icon_coin_unit)
                            tvPrice.setStartColor(context.resources.getColor(R.color.color_gradient_shop_coin_light))
                            tvPrice.setEndColor(context.resources.getColor(R.color.color_gradient_shop_coin_dark))
                        }
                        else -> {
                            imgUnit.setImageResource(R.drawable.icon_money_unit)
                            tvPrice.setStartColor(context.resources.getColor(R.color.color_banner_gradient_package_light))
                            tvPrice.setEndColor(context.resources.getColor(R.color.color_banner_gradient_package_dark))
                        }
                    }

                    // เอาข้อมูลการชำระเงินออก ทั้ง header Description
                    coinPaymentContainer.visible()
                    // The containers stay visible, but every heading and value is set to a single
                    // space. This blanks them while keeping their layout space, and it overwrites
                    // the payment method and transaction id set above.
                    coinPaymentNumberContainer.visible()
                    tvCoinPaymentChannelHead.text = " "
                    tvCoinPaymentType.text = " "
                    tvCoinPaymentNumberHead.text = " "
                    tvCoinPaymentNumber.text = " "
                }
            }
        }
    }

    /**
     * Counts the same list the constructor received, so changes to that list appear only after the
     * adapter is notified.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }
}
