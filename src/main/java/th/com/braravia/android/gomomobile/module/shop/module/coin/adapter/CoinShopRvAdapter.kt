/*
 * Binds a list of coin packages into shop rows: each row shows the coin amount, the price, the
 * package image and an optional sale or promotion flag, and the unit text and flag artwork follow
 * the current app language. The adapter reads the list it is given rather than a copy of it, so a
 * change to that list needs an adapter notify call before the rows update. Tapping a row's buy
 * button reports the row's position to itemClickListener, which the owner sets after construction.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.glide.GlideRequests
import th.com.braravia.android.common.module.packages.model.response.ListCoinsData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatNumber
import th.com.braravia.android.gomomobile.databinding.ItemCoinShopBinding
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinShopActivity

class CoinShopRvAdapter(private val dataList: ArrayList<ListCoinsData>, private val activity: CoinShopActivity) : RecyclerView.Adapter<CoinShopRvAdapter.CoinShopViewHolder>() {

    /**
     * Stays null until the owner assigns it; while it is null, buy taps do nothing because the
     * call is made through the safe-call operator.
     */
    var itemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int = dataList.size

    class CoinShopViewHolder(val binding: ItemCoinShopBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinShopViewHolder {
        val binding = ItemCoinShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoinShopViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CoinShopViewHolder, position: Int) {
        val item = dataList[position]

        holder.binding.apply {
            tvCoins.text = item.coin?.coinValue.toString()

            // Any language code other than en or th falls back to the Thai unit text, and the
            // price unit below follows the same rule; when coin is null the unit field is given
            // null.
            tvCoinsUnit.text = item.coin?.let { coinUnit ->
                when (AppLanguage.getInstance().currentLanguageCode) {
                    "en" -> coinUnit.coinUnitEn.toString()
                    "th" -> coinUnit.coinUnitTh.toString()
                    else -> coinUnit.coinUnitTh.toString()
                }
            }

            // The raw price value goes through formatNumber only when both price and priceValue
            // are present.
            tvPrice.text = item.price?.priceValue?.let { formatNumber(it) }

            tvPriceUnit.text = item.price?.let { priceUnit ->
                when (AppLanguage.getInstance().currentLanguageCode) {
                    "en" -> priceUnit.priceUnitEn.toString()
                    "th" -> priceUnit.priceUnitTh.toString()
                    else -> priceUnit.priceUnitTh.toString()
                }
            }

            (Glide.with(activity) as GlideRequests)
                .load(item.packageImg?.localize())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(imageCoin)

            // Flag S picks sale artwork and P picks promotion artwork; any other value, including
            // null, hides the flag view.
            when (item.flagType) {
                "S" -> {
                    // a recycled holder may have hidden the flag before
                    imvFlag.setVisible()
                    when (AppLanguage.getInstance().currentLanguageCode) {
                        "en" -> imvFlag.setImageResource(R.drawable.icon_flag_sale_en)
                        "th" -> imvFlag.setImageResource(R.drawable.icon_flag_sale_th)
                    }
                }
                "P" -> {
                    imvFlag.setVisible()
                    when (AppLanguage.getInstance().currentLanguageCode) {
                        "en" -> imvFlag.setImageResource(R.drawable.icon_flag_promotion_en)
                        "th" -> imvFlag.setImageResource(R.drawable.icon_flag_promotion_th)
                    }
                }
                else -> imvFlag.setGone()
            }

            // The push-down animation is removed from the buy button, and the click listener is
            // set again on every bind.
            btnBuy.removePushDownAnim()
            // The position captured here is the one from this bind, and the listener passes it on
            // as an index into dataList.
            btnBuy.setOnClickListener { itemClickListener?.onItemClick(position) }
        }
    }
}
