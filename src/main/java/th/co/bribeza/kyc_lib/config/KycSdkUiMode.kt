/*
 * KycSdkUiMode is declared as an empty class that holds no state.
 */
package th.co.bribeza.kyc_lib.config

class KycSdkUiMode
