package th.co.bribeza.kyc_lib.view

/**
 * Try-again action of the DOPA-failure dialog on the laser-number screen: clears the entry so the
 * user can type the number again.
 */
class DopaFailDialogAction(private val activity: VerifyInputLaserActivity) : () -> Unit {
    override fun invoke() {
        // This is the only step, so a retry keeps nothing of the earlier entry.
        activity.resetLaserInput()
    }
}
