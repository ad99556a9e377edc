/*
 * Shows saved payment entries (cards, coin balance, banking methods) as rows with a title, a
 * method label, an icon, a masked number and badges, and turns clicks into a selection. Selection
 * state lives in each CreditCardData's isCheckedCard, inside the cardList that the caller passes
 * in and shares. A click goes through CoinMethodClickListener to onCardClicked, which updates
 * those flags, redraws every row and then reports the position to callBackListener. The
 * constructor flags isMultiSelect, isCardSelectable and excludeInternetBanking choose between
 * single choice, multiple choice and click-only behaviour, and pendingDefaultSelect limits
 * auto-checking of the default card to one time.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.extension.view.dpToPx
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setInvisible
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.module.payment.operator.PaymentCreator
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.gomomobile.databinding.ItemCoinCreditPaymentBinding

class CoinMethodPaymentRvAdapter(
    val context: Context,
    val cardList: ArrayList<CreditCardData>,
    private val isMultiSelect: Boolean,
    private val excludeInternetBanking: Boolean,
    private val coin: String,
    private val isCardSelectable: Boolean
) :
    RecyclerView.Adapter<CoinMethodPaymentRvAdapter.CoinCreditPaymentViewHolder>() {


    var callBackListener: CallBackRvClickListener? = null
    /**
     * Starts true and is cleared the first time a default card row is bound in single-select mode.
     * Nothing sets it back, so the default card is auto-checked only once per adapter, even after
     * later rebinds.
     */
    private var pendingDefaultSelect: Boolean = true

    fun setCallBackRvClickListener(callBackListener: CallBackRvClickListener) {
        this.callBackListener = callBackListener
    }

    override fun getItemCount(): Int = cardList.size


    inner class CoinCreditPaymentViewHolder(val binding: ItemCoinCreditPaymentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinCreditPaymentViewHolder {
        val itemBinding = ItemCoinCreditPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoinCreditPaymentViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CoinCreditPaymentViewHolder, position: Int) {
        val holderPosition = holder
        val item = cardList[position]

        with(holderPosition.binding) {
            // When cardName is null or empty, the title comes from cardType instead. A null
            // cardType is passed on as "".
            tvCardTitle.text = if (item.cardName.isNullOrEmpty()) {
                PaymentCreator.getPaymentLabel(context, item.cardType ?: "")
            }else{
                item.cardName
            }

            // A null method becomes "", which falls to the else branch along with unknown methods,
            // so the label is empty.
            tvCardType.text = when (item.method ?: "") {
                "CREDIT_CARD" -> context.getString(R.string.text_payment_credit_card)
                "DEBIT_CARD" -> context.getString(R.string.text_payment_debit_card)
                "RLP" -> context.getString(R.string.text_payment_personal_wallet)
                "QRP" -> context.getString(R.string.text_payment_promtpay)
                "INTERNET_BANKING" -> context.getString(R.string.text_payment_internet_banking)
                "COIN" -> context.getString(R.string.text_shop_coin_unit)
                "MASTER" -> context.getString(R.string.text_payment_master_card)
                "VISA" -> context.getString(R.string.text_payment_visa)
                "SCB" -> context.getString(R.string.text_payment_scb)
                "KTB" -> context.getString(R.string.text_payment_ktb)
                "BBL" -> context.getString(R.string.text_payment_bbl)
                "BAY" -> context.getString(R.string.text_payment_bay)
                "KBANK" -> context.getString(R.string.text_payment_kbank)
                else -> ""
            }

            imageFlagCard.setImageResource(PaymentCreator.getPaymentIconRes(item.cardType ?: ""))
            // Methods with no branch here (RLP, QRP and others) leave tvCardNumber and the coin
            // text as the recycled view last had them; containerBalanceCoin is hidden for every row first.
            containerBalanceCoin.setGone()
            when (cardList[position].method ?: "") {
                "CREDIT_CARD", "DEBIT_CARD" -> {
                    tvCardNumber.text = PaymentCreator.formatMaskedCardNumber(
                        cardList[position].cardNumber ?: ""
                    )
                    tvCardNumber.setVisible()
                }
                "RLP" -> {
                }
                "INTERNET_BANKING" -> {
                    tvCardNumber.setInvisible()
                }

                "COIN" -> {
                    tvCoinBalance.text = coin
                    containerBalanceCoin.setVisible()
                    tvCardNumber.setGone()
                }
            }

            // Only MASTER and VISA set a top padding. Any other card type keeps whatever padding
            // this view already has.
            if(item.cardType == "MASTER"){
                imageFlagCard.setPadding(0, 6.dpToPx().toInt(), 0, 0)
            }else if(item.cardType == "VISA"){
                imageFlagCard.setPadding(0, 2.dpToPx().toInt(), 0, 0)
            }

            // The current language code "th" gets the Thai badge, and any other code gets the
            // English one.
            iconDefaultCard.setImageResource(
                if (AppLanguage.getInstance().currentLanguageCode == "th") R.drawable.icon_default_card_th else R.drawable.icon_default_card_en
            )

            if (item.isDefault ?: false) {
                iconDefaultCard.setVisible()
            } else {
                iconDefaultCard.setGone()
            }

            // For example, isDefault true with isMultiSelect false takes the auto-select branch.
            // With multi-select on, the same default card is handled by the isCardSelectable
            // branch instead.
            val isDefaultAutoSelect = item.isDefault == true && !isMultiSelect

            // The default card is checked automatically only on its first bind
            when {
                isDefaultAutoSelect -> {
                    if (pendingDefaultSelect) {
                        pendingDefaultSelect = false
                        item.isCheckedCard = true
                        containerCard.isSelected = true
                    } else {
                        // After the first auto-check, the row follows isCheckedCard, so choosing
                        // another card can clear the default's highlight.
                        containerCard.isSelected = item.isCheckedCard
                    }
                }

                isCardSelectable -> {
                    containerCard.isSelected = item.isCheckedCard
                }

                else -> {
                    // When rows are not selectable, only the default card is highlighted, whatever
                    // isCheckedCard holds.
                    containerCard.isSelected = (item.isDefault == true)
                }
            }

            // Expired badge
            if (item.isExpire == true) {
                viewExpired.setVisible()
            } else {
                viewExpired.setGone()
            }

            // Check-default icon: hidden when card is the default card
            if (item.isDefault == true) {
                imageCheckDefault.setGone()
            } else {
                imageCheckDefault.setVisible()
            }

            // Section headers above the first entries
            if (!isCardSelectable) {
                // With three entries, row 0 gets "GOMO PAY", row 1 gets "MORE PAYMENT" and row 2
                // gets no header. With two entries, only row 0 has a header.
                if (position == 0) {
                    tvTitleHolder.setVisible()
                    tvTitleHolder.text = "GOMO PAY"
                } else {
                    tvTitleHolder.setGone()
                    if (cardList.size > 2) {
                        if (position == 1) {
                            tvTitleHolder.setVisible()
                            tvTitleHolder.text = "MORE PAYMENT"
                        }
                    }
                }
            } else {
                // In selectable lists this hides the check-default icon on every row, overriding
                // the earlier setVisible.
                imageCheckDefault.setGone()
            }

            containerCard.apply {
                removePushDownAnim()
                // The listener keeps the item and position from bind time. These stay current
                // because every selection change calls notifyDataSetChanged, which rebinds all
                // rows.
                setOnClickListener(CoinMethodClickListener(item, position))
            }
        }
    }

    /**
     * In single-select mode, all flags are cleared and the clicked item is checked. In
     * multi-select mode, no flag changes here: the list is only redrawn and the click reported.
     * With excludeInternetBanking, an INTERNET_BANKING row gets no redraw and no callback. Rows
     * that are not selectable only report the click.
     */
    private fun onCardClicked(item: CreditCardData, pos: Int) {

        if (isCardSelectable) {
            if (!excludeInternetBanking) {
                if (!isMultiSelect) {
                    cardList.forEach { it.isCheckedCard = false }
                    item.isCheckedCard = true
                }
                // A full refresh makes the previously checked row rebind from its cleared flag and
                // lose its highlight.
                notifyDataSetChanged()
                callBackListener?.onItemClick(pos)
            } else {
                if (item.method != "INTERNET_BANKING") {
                    if (!isMultiSelect) {
                        cardList.forEach { it.isCheckedCard = false }
                        item.isCheckedCard = true
                    }
                    notifyDataSetChanged()
                    callBackListener?.onItemClick(pos)
                }
            }

        } else {
            callBackListener?.onItemClick(pos)
        }
    }

    inner class CoinMethodClickListener(val data: CreditCardData, val position: Int) :
        View.OnClickListener {
        override fun onClick(view: View?) {
            onCardClicked(item = data, pos = position)
        }
    }
}
