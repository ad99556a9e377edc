/*
 * KycSdkColor is declared as an empty class with no members.
 */
package th.co.bribeza.kyc_lib.config.color

class KycSdkColor
