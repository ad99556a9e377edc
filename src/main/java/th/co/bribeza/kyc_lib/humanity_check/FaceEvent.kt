package th.co.bribeza.kyc_lib.humanity_check

/**
 * One step of the liveness check: its kind (FaceEventType), how many times it must still be seen,
 * and the flags of the end-of-sequence event (finished, and whether the last step was a passed
 * smile).
 */
class FaceEvent(var type: Int = -1) {
    /**
     * A new event must be seen once, and all its flags start false.
     */
    var count = 1
    var passed = false
    var finished = false
    var smiled = false
}
