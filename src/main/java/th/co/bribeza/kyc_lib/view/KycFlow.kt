package th.co.bribeza.kyc_lib.view

import th.co.bribeza.kyc_lib.VerifyKYC

/**
 * The user left the KYC flow from a screen that closes itself: the run no longer counts as
 * running, so the caller's result handling (see VerifyKYC.isRunning) closes instead of moving on.
 */
object KycFlow {
    @JvmStatic
    fun onExit() {
        // Only the flag is cleared; no screen is closed and no result is reported here.
        VerifyKYC.isRunning = false
    }
}
