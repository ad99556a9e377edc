package th.co.bribeza.kyc_lib.humanity_check

/**
 * These are the FaceEvent.a values; number 0 is used directly in HumanityFaceManager.
 */
class FaceEventType
{
    companion object
    {
        const val TURN_RANDOM: Int     = 0
        const val TURN_RIGHT: Int      = 1
        const val TURN_LEFT: Int       = 2
        const val SMILE: Int           = 3
        const val CLOSE_EYE: Int       = 4
    }
}
