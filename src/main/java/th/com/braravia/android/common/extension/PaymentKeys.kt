package th.com.braravia.android.common.extension

import java.util.Locale

/**
 * Maps a saved channel's method ("CREDIT_CARD", "DEBIT_CARD", "RLP", "COIN", ...) to the method
 * key the pay requests send, the same keys the coin payments use: "credit", "debit", "rlp",
 * "coin"; any other method is sent lower-cased.
 */
fun String.toPaymentMethod(): String = when (this) {
    "CREDIT_CARD" -> "credit"
    "DEBIT_CARD" -> "debit"
    "RLP" -> "rlp"
    "COIN" -> "coin"
    "INTERNET_BANKING" -> "bank"
    else -> lowercase(Locale.ROOT)
}

/** The method key of a saved channel's method; see [toPaymentMethod]. */
fun String.toMethodKey(): String = toPaymentMethod()

/**
 * Maps the card type of a saved mobile-banking channel ("BAY", "BBL", "KBANK", "KTB", "SCB") to
 * the bank code of the pay request, the bank keys of the payment method config
 * (PaymentMethodData: "bay", "bbl", "kbank", "ktb", "scb"); any other type is passed on as it is.
 */
fun String.toBankCode(): String = when (this) {
    "BAY", "BBL", "KBANK", "KTB", "SCB" -> lowercase(Locale.ROOT)
    else -> this
}

/** The bank code sent for a saved bank channel of the given card type; see [toBankCode]. */
fun String.toCardTypeKey(): String = toBankCode()
