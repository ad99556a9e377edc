/*
 * Declares a class with no members, constructor parameters or behaviour.
 */
package th.co.bribeza.kyc_lib.image_manager

class KYCConvertImage {
}
