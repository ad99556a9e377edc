package th.com.braravia.android.gomomobile.module.shop.module.coin

/**
 * A tap on a banking channel row: the confirm button becomes active and pays with the channel at
 * that position (the last tapped channel wins).
 */
object CoinBankingPaymentItemClickListener {
    fun onItemClick(activity: CoinBankingPaymentActivity, position: Int) {
        activity.binding.btnConfirmPayment.apply {
            applyEnabledStyle()
            // position is captured now. Each tap replaces the listener, so only the last tap is
            // paid.
            setOnClickListener { activity.requestPayCoin(position) }
        }
    }
}
