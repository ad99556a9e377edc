package th.co.bribeza.kyc_lib.humanity_check.interface_event

/**
 * Told whether the tracked face is centred in the guide frame.
 */
interface FaceCenterCheck {
    fun notifyFaceCenterChanged(isCenter: Boolean)
}
