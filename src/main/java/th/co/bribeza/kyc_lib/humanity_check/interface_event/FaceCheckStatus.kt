/*
 * Declares an empty interface; implementing it requires no methods at all.
 */
package th.co.bribeza.kyc_lib.humanity_check.interface_event

interface FaceCheckStatus {
}
