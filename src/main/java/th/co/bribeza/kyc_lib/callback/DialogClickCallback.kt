/*
 * Declares a single callback, onClick, that takes no arguments and returns nothing.
 */
package th.co.bribeza.kyc_lib.callback

interface DialogClickCallback {
    fun onClick()
}
