/*
 * Declares an empty class whose only member is an empty companion object.
 */
package th.co.bribeza.kyc_lib.wedget

class KeepDataAll {
    companion object
}
