/*
 * Lists payment channels as a single-choice list. Each row takes its label and icon from
 * paymentLane, and its check mark and selected state from isSelectedItem. A click goes through
 * PaymentItemClickListener to onItemSelected, which moves the isSelectedItem flag onto the clicked
 * item, redraws the list and reports the position to callBackListener. The flags live on the items
 * in dataList, so the caller's list shows the current choice.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.delegation.CallBackRvClickListener
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.payment.model.PaymentChannelItem
import th.com.braravia.android.gomomobile.databinding.ItemCoinPaymentBinding

class CoinPaymentRvAdapter(
    val context: Context,
    private val dataList: ArrayList<PaymentChannelItem>
) :
    RecyclerView.Adapter<CoinPaymentRvAdapter.CoinPaymentViewHolder>() {

    var callBackListener: CallBackRvClickListener? = null

    fun setCallBackRvClickListener(callBackListener: CallBackRvClickListener) {
        this.callBackListener = callBackListener
    }

    override fun getItemCount(): Int = dataList.size


    inner class CoinPaymentViewHolder(val binding: ItemCoinPaymentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinPaymentViewHolder {
        val itemBinding =
            ItemCoinPaymentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoinPaymentViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CoinPaymentViewHolder, position: Int) {
        val holderPosition = holder
        val item = dataList[position]

        with(holderPosition.binding) {
            // An unrecognized lane gets an empty label. MASTER and VISA have labels here but no
            // branch in the icon mapping below, so they show the generic card icon.
            tvPayment.text = when (item.paymentLane) {
                "CREDIT_CARD" -> context.getString(R.string.text_payment_credit_card)
                "DEBIT_CARD" -> context.getString(R.string.text_payment_debit_card)
                "RLP" -> context.getString(R.string.text_payment_rabbit_line_pay)
                "QRP" -> context.getString(R.string.text_payment_promtpay)
                "INTERNET_BANKING" -> context.getString(R.string.text_payment_internet_mobile_banking)
                "MASTER" -> context.getString(R.string.text_payment_master_card)
                "VISA" -> context.getString(R.string.text_payment_visa)
                "SCB" -> context.getString(R.string.text_payment_scb)
                "KTB" -> context.getString(R.string.text_payment_ktb)
                "BBL" -> context.getString(R.string.text_payment_bbl)
                "BAY" -> context.getString(R.string.text_payment_bay)
                "KBANK" -> context.getString(R.string.text_payment_kbank)
                else -> ""
            }

            // Any lane without its own icon, null included, falls back to the credit/debit card
            // icon.
            imageFlagPayment.setImageResource(
                when (item.paymentLane) {
                    "CREDIT_CARD", "DEBIT_CARD" -> R.drawable.icon_payment_credit_debit_card
                    "RLP" -> R.drawable.icon_payment_rabbit_line_pay
                    "QRP" -> R.drawable.icon_payment_promtpay
                    "INTERNET_BANKING" -> R.drawable.icon_payment_internet_banking
                    "SCB" -> R.drawable.icon_payment_scb
                    "KTB" -> R.drawable.icon_payment_ktb
                    "BBL" -> R.drawable.icon_payment_bbl
                    "BAY" -> R.drawable.icon_payment_krungsri
                    "KBANK" -> R.drawable.icon_payment_k_bank
                    else -> R.drawable.icon_payment_credit_debit_card
                }
            )

            // The check mark and containerCard's selected state both follow isSelectedItem, so the
            // two always agree after a bind.
            if (item.isSelectedItem) {
                imageCheck.setVisible()
            } else {
                imageCheck.setGone()
            }

            containerCard.apply {
                removePushDownAnim()
                setSelected(item.isSelectedItem)
                // this@with is the row's binding, handed over so onItemSelected can show the check
                // on this row.
                setOnClickListener(PaymentItemClickListener(item, this@with, position))
            }
        }
    }

    /**
     * For example, with A selected and B clicked, A is cleared and B is set. The full refresh then
     * rebinds A without its check and B with it. Clicking the row that is already selected still
     * refreshes the list and fires the callback.
     */
    private fun onItemSelected(item: PaymentChannelItem, binding: ItemCoinPaymentBinding, post: Int) {
        dataList.forEach { it.isSelectedItem = false }
        item.isSelectedItem = true
        // This shows the check at once. The rebind that follows sets the same state from the
        // flags.
        binding.imageCheck.setVisible()
        notifyDataSetChanged()

        callBackListener?.onItemClick(post)
    }

    inner class PaymentItemClickListener(
        val data: PaymentChannelItem,
        val binding: ItemCoinPaymentBinding,
        val position: Int
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            onItemSelected(item = data, binding = binding, post = position)
        }
    }
}
