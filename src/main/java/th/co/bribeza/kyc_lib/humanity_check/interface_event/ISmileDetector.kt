package th.co.bribeza.kyc_lib.humanity_check.interface_event

/**
 * Told whether the tracked face is smiling.
 */
interface ISmileDetector {
    fun setSmileDetected(flag: Boolean)
}
