package th.com.braravia.android.gomomobile.utils

/**
 * Values the screens share: subscriber status codes and the Hawk keys they store under.
 */
object Constants {
    /** statusId of a number whose services are off (suspended), as the shop and mission tabs check it. */
    const val STATUS_OFF = "5"

    /** Hawk key of the point-activation status worked out from statusId (0 available, 2 off). */
    const val STATUS_ID = "STATUS_ID"
}
