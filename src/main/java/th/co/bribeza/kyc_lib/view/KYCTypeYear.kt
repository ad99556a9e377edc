/*
 * Holds string constants naming the KYC checks, such as card expiry and type of business, for
 * shared use.
 */
package th.co.bribeza.kyc_lib.view

class KYCTypeYear {

    companion object {
        const val CARD_DATEOFBIRTH_EXPIRY = "checkCardDateOfBirthExpiry"

        const val CARD_ISSUEDATE_EXPIRY = "checkCardIssueDateExpiry"

        const val TYPE_OF_BUSINESS = "checkTypeOfBusiness"

        const val CARD_EXPIRY = "checkCardExpiryDate"
    }
}
