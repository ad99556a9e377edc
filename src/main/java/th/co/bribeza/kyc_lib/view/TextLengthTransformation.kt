package th.co.bribeza.kyc_lib.view

import android.text.method.ReplacementTransformationMethod

/**
 * Shows the laser code in capitals, as printed on the card; the text itself is left as typed
 * (the field's input type asks the keyboard for capitals as well).
 */
class TextLengthTransformation : ReplacementTransformationMethod() {
    /**
     * Only a to z are mapped. Digits and any other character show unchanged.
     */
    override fun getOriginal(): CharArray = LOWER

    override fun getReplacement(): CharArray = UPPER

    companion object {
        /**
         * Both arrays list the 26 letters in the same order, so index i pairs a letter with its
         * capital.
         */
        private val LOWER = CharArray(26) { 'a' + it }
        private val UPPER = CharArray(26) { 'A' + it }
    }
}
