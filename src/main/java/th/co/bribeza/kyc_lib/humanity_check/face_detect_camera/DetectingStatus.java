/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package th.co.bribeza.kyc_lib.humanity_check.face_detect_camera;

public interface DetectingStatus {
}
