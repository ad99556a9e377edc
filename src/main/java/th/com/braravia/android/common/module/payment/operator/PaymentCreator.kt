/*
 * Turns the flags in a PaymentMethodData into lists of PaymentChannelItem lane codes, then maps
 * those codes to labels, names and icons for display. When buildPaymentChannelItems includes
 * INTERNET_BANKING, buildInternetMobileBankingItems gives the matching per-bank lanes from the
 * same data. All lookups key on the same string codes, so a new code must be added to each one to
 * display fully.
 */
package th.com.braravia.android.common.module.payment.operator

import android.content.Context
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.module.payment.api.response.data.PaymentMethodData
import th.com.braravia.android.common.module.payment.model.PaymentChannelItem
import th.com.braravia.android.common.utils.applyPattern

object PaymentCreator {
    /**
     * Appends channels in a fixed order, so credit and RLP flags both set give [CREDIT_CARD, RLP];
     * each item starts unselected and all-false input gives an empty list.
     */
    fun buildPaymentChannelItems(paymentMethodData: PaymentMethodData): ArrayList<PaymentChannelItem> {
        val paymentChannelArray = arrayListOf<PaymentChannelItem>()
        // credit card
        if(paymentMethodData.creditCard) {
            paymentChannelArray.add(PaymentChannelItem("CREDIT_CARD"))
        }
        // debit card
        if(paymentMethodData.debitCard) {
            paymentChannelArray.add(PaymentChannelItem("DEBIT_CARD"))
        }
        // rlp
        if(paymentMethodData.rabbitLinePay) {
            paymentChannelArray.add(PaymentChannelItem("RLP"))
        }

        // Internet Mobile Banking
        if(paymentMethodData.internetMobileBankingData != null) {
            paymentMethodData.internetMobileBankingData?.let { banking ->
                if(banking.bay || banking.bbl || banking.kbank || banking.ktb || banking.scb) {
                    paymentChannelArray.add(PaymentChannelItem("INTERNET_BANKING"))
                }
            }
        }
        return paymentChannelArray
    }

    /**
     * Returns one item per enabled bank in BAY, BBL, KBANK, KTB, SCB order, or an empty list when
     * the banking data is null.
     */
    fun buildInternetMobileBankingItems(paymentMethodData: PaymentMethodData): ArrayList<PaymentChannelItem> {
        val imbArray = arrayListOf<PaymentChannelItem>()
        paymentMethodData.internetMobileBankingData?.let { data ->
            if(data.bay) imbArray.add(PaymentChannelItem("BAY"))
            if(data.bbl) imbArray.add(PaymentChannelItem("BBL"))
            if(data.kbank) imbArray.add(PaymentChannelItem("KBANK"))
            if(data.ktb) imbArray.add(PaymentChannelItem("KTB"))
            if(data.scb) imbArray.add(PaymentChannelItem("SCB"))
        }
        return imbArray
    }

    /**
     * Unknown codes give an empty string; COIN, JCB and UNION_PAY are not handled here, unlike in
     * the other lookups.
     */
    fun getPaymentLabel(context: Context, lane: String): String {
        return when(lane) {
            "BAY" -> context.getString(R.string.text_payment_bay)
            "BBL" -> context.getString(R.string.text_payment_bbl)
            "KBANK" -> context.getString(R.string.text_payment_kbank)
            "KTB" -> context.getString(R.string.text_payment_ktb)
            "SCB" -> context.getString(R.string.text_payment_scb)
            "QRP" -> context.getString(R.string.text_payment_promtpay)
            "RLP" -> context.getString(R.string.text_payment_rabbit_line_pay)

            "VISA" -> context.getString(R.string.text_payment_visa)
            "MASTER" -> context.getString(R.string.text_payment_master_card)
            "INTERNET_BANKING" -> context.getString(R.string.text_payment_internet_mobile_banking)

            "DEBIT_CARD" -> context.getString(R.string.text_payment_debit_card)
            "CREDIT_CARD" -> context.getString(R.string.text_payment_credit_card)
            else -> ""
        }
    }

    /**
     * Differs from getPaymentLabel only by uppercasing the RLP label, reading another resource for
     * INTERNET_BANKING and adding COIN.
     */
    fun getPaymentLabelUpperCase(context: Context, lane: String): String {
        return when(lane) {
            "BAY" -> context.getString(R.string.text_payment_bay)
            "BBL" -> context.getString(R.string.text_payment_bbl)
            "KBANK" -> context.getString(R.string.text_payment_kbank)
            "KTB" -> context.getString(R.string.text_payment_ktb)
            "SCB" -> context.getString(R.string.text_payment_scb)
            "QRP" -> context.getString(R.string.text_payment_promtpay)
            "RLP" -> context.getString(R.string.text_payment_rabbit_line_pay).uppercase()

            "VISA" -> context.getString(R.string.text_payment_visa)
            "MASTER" -> context.getString(R.string.text_payment_master_card)
            "INTERNET_BANKING" -> context.getString(R.string.text_payment_internet_banking).uppercase()

            "DEBIT_CARD" -> context.getString(R.string.text_payment_debit_card)
            "CREDIT_CARD" -> context.getString(R.string.text_payment_credit_card)

            "COIN" -> context.getString(R.string.text_shop_coin_unit)
            else -> ""
        }
    }

    /**
     * Names are fixed English text rather than resources; codes such as RLP or QRP give an empty
     * string.
     */
    fun getPaymentBrandName(brand: String): String {
        return when(brand) {
            "BAY" -> "Krungsri Bank"
            "BBL" -> "BBL Bank"
            "KBANK" -> "K Bank"
            "KTB" -> "KTB Bank"
            "SCB" -> "SCB Bank"

            "VISA" -> "Visa Card"
            "MASTER" -> "Master Card"

            "JCB" -> "JCB Card"
            "UNION_PAY" -> "UnionPay Card"
            else -> ""
        }
    }

    /**
     * Codes without their own icon, such as QRP, INTERNET_BANKING, CREDIT_CARD and DEBIT_CARD,
     * fall back to the small Visa image.
     */
    fun getPaymentIconRes(lane: String): Int {
        return when(lane) {
            "BAY" -> R.drawable.icon_holder_payment_bay
            "BBL" -> R.drawable.icon_holder_payment_bbl
            "KBANK" -> R.drawable.icon_holder_payment_kbank
            "KTB" -> R.drawable.icon_holder_payment_ktb
            "SCB" -> R.drawable.icon_holder_payment_scb
            "RLP" -> R.drawable.icon_payment_rlp
            "COIN" -> R.drawable.icon_coin_payment

            "VISA" -> R.drawable.image_payment_visa_small
            "MASTER" -> R.drawable.icon_payment_master_card
            "JCB" -> R.drawable.icon_payment_jcb
            "UNION_PAY" -> R.drawable.icon_payment_union_pay
            else -> R.drawable.image_payment_visa_small
        }
    }


    // Format Card number
    fun formatMaskedCardNumber(cardNumber: String): String {
        // Hands a four-by-four grouping pattern to applyPattern, then turns every uppercase X into
        // an asterisk; a lowercase x is left unchanged.
        return cardNumber.applyPattern("#### #### #### ####", " ").replace("X", "*")
    }
}
