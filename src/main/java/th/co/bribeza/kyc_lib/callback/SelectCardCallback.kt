package th.co.bribeza.kyc_lib.callback

import th.co.bribeza.kyc_lib.model.CardTypeObject

/**
 * Told which document type the user picked on the card-type list.
 */
interface SelectCardCallback {
    fun onCardTypeSelected(cardType: CardTypeObject)
}
