package th.co.bribeza.kyc_lib.callback

/**
 * Marker interface with no members; implementing it adds no obligations.
 */
interface SelectCardCallback
