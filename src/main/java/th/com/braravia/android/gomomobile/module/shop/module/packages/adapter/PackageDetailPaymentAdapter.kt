/*
 * Binds saved payment channels (cards and a coin option) into rows for a package detail screen,
 * where at most one row is checked through each item's isCheckedCard flag. onBindViewHolder draws
 * each row from its CreditCardData and the shared myCoin balance, then wires the row container to
 * a PaymentItemClickListener that receives this adapter, the item, the binding and the position.
 * selectItem clears every flag, checks the chosen item, rebinds the list and then reports the
 * position to clickListener.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listener.PaymentItemClickListener
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.extension.formatNumber
import th.com.braravia.android.common.extension.view.dpToPx
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.module.payment.operator.PaymentCreator
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.databinding.ItemPackagePaymentChannelBinding

class PackageDetailPaymentAdapter(
    private val context: Context,
    private val dataList: ArrayList<CreditCardData>,
    var myCoin: String
) : RecyclerView.Adapter<PackageDetailPaymentAdapter.PackageDetailPaymentViewHolder>() {

    /**
     * One-shot latch: the first bound row whose isDefault is true is auto-checked and this flips
     * to false, so later rebinds do not force the default card back on after the user picks
     * another card; nothing sets it back to true.
     */
    private var defaultPending = true
    var clickListener: CallBackRvClickListener? = null

    inner class PackageDetailPaymentViewHolder(val binding: ItemPackagePaymentChannelBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: PackageDetailPaymentViewHolder, position: Int) {
        with(holder.binding) {
            val itemData = dataList[position]
            // card number
            itemData.cardNumber?.let {
                // Only values longer than 10 characters are masked and shown; a value of 10
                // characters or fewer leaves the field blank, just as a null one does.
                if (it.length > 10) {
                    tvCardNumber.text = PaymentCreator.formatMaskedCardNumber(it)
                } else {
                    tvCardNumber.text = ""
                }
            } ?: run {
                tvCardNumber.text = ""
            }

            val brandName = itemData.cardName + " | "
            val paymentMethod = PaymentCreator.getPaymentBrandName(itemData.cardType ?: "")

            // The label prefix is the card's own name if it has one, else the brand name derived
            // from cardType, else nothing; e.g. cardName "Work" gives "Work | " followed by the
            // upper-case label for method.
            when {
                itemData.cardName?.isNotEmpty() == true -> {
                    tvCardName.text = brandName +
                        PaymentCreator.getPaymentLabelUpperCase(context, itemData.method ?: "")
                }

                paymentMethod.isNotEmpty() -> {
                    tvCardName.text = paymentMethod + " | " +
                        PaymentCreator.getPaymentLabelUpperCase(context, itemData.method ?: "")
                }

                else -> {
                    tvCardName.text = PaymentCreator.getPaymentLabelUpperCase(context, itemData.method ?: "")
                }
            }

            // If formatNumber throws on myCoin, the raw string is shown instead, so a non-numeric
            // balance still renders.
            try {
                tvCoin.text = myCoin.formatNumber()
            } catch (ex: Exception) {
                tvCoin.text = myCoin
            }

            if (itemData.cardType == "COIN") {
                linearTypeCoin.setVisible()
            } else {
                linearTypeCoin.setGone()
            }
            if (itemData.cardType == "COIN") {
                linearTypeGeneral.setGone()
            } else {
                linearTypeGeneral.setVisible()
            }
            // card holder image
            imgHolderCard.setImageResource(when (itemData.cardType + "") {
                "BAY" -> R.drawable.icon_holder_payment_bay
                "BBL" -> R.drawable.icon_holder_payment_bbl
                "JCB" -> R.drawable.icon_payment_jcb
                "KTB" -> R.drawable.icon_holder_payment_ktb
                "RLP" -> R.drawable.icon_payment_rlp
                "MASTER" -> R.drawable.icon_payment_master_card
                "SCB" -> R.drawable.icon_holder_payment_scb
                "COIN" -> R.drawable.icon_coin_payment_v2
                "KBANK" -> R.drawable.icon_holder_payment_kbank
                "UNION_PAY" -> R.drawable.icon_payment_union_pay
                else -> R.drawable.image_payment_visa_small
            })

            // Only MASTER and VISA get a bottom padding (16dp and 18dp); other card types leave
            // the view's current padding as it is.
            if (itemData.cardType == "MASTER") {
                imgHolderCard.setPadding(0, 0, 0, 16.dpToPx().toInt())
            } else if (itemData.cardType == "VISA") {
                imgHolderCard.setPadding(0, 0, 0, 18.dpToPx().toInt())
            }

            // Setting isCheckedCard here matters, not just the images, because the block below
            // repaints the row from that flag and would otherwise undo this.
            if (itemData.isDefault == true && defaultPending) {
                defaultPending = false
                itemData.isCheckedCard = true
                selectedImage.setImageResource(R.drawable.icon_selected_payment)
                selectContainer.setBackgroundResource(R.drawable.round_card_stoke_pink)
            }

            // The default-card badge is the Thai image for language code "th" and the English one
            // for any other code.
            if (AppLanguage.getInstance().currentLanguageCode == "th") {
                imgCheckPoint.setImageResource(R.drawable.icon_default_card_th)
            } else {
                imgCheckPoint.setImageResource(R.drawable.icon_default_card_en)
            }

            if (itemData.isDefault == true) {
                imgCheckPoint.setVisible()
            } else {
                imgCheckPoint.setGone()
            }

            // Each bind repaints the row from its flag, so a recycled holder never keeps another
            // row's checked look.
            if (itemData.isCheckedCard) {
                selectContainer.setBackgroundResource(R.drawable.round_card_stoke_pink)
                selectedImage.setImageResource(R.drawable.icon_selected_payment)
            } else {
                selectContainer.setBackgroundResource(R.drawable.round_card_white)
                selectedImage.setImageResource(R.drawable.icon_unselect_discount)
            }

            // A new listener is made on every bind with this row's position and binding; this
            // adapter passes 1 as the last value.
            selectContainer.setOnClickListener(PaymentItemClickListener(this@PackageDetailPaymentAdapter, itemData, this, position, 1))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,  itemView: Int
    ): PackageDetailPaymentViewHolder {

        return PackageDetailPaymentViewHolder(
            ItemPackagePaymentChannelBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Single selection: every channel is unchecked before the chosen one is checked, the list is
     * rebound, then the listener hears of the new choice.
     */
    fun selectItem(item: CreditCardData, binding: ItemPackagePaymentChannelBinding, position: Int) {
        dataList.forEach { it.isCheckedCard = false }
        item.isCheckedCard = true
        binding.selectContainer.setBackgroundResource(R.drawable.round_card_stoke_pink)
        binding.selectedImage.setImageResource(R.drawable.icon_selected_payment)
        // Painting the binding directly gives immediate feedback; the full rebind is what clears
        // the previously checked row, which onBindViewHolder repaints white from its now-false
        // flag.
        notifyDataSetChanged()
        clickListener?.onItemClick(position)
    }

    /** Rebinds every row, e.g. after myCoin changed. */
    fun refresh() = notifyDataSetChanged()

}
