/*
 * Declares an empty class whose companion object has no members.
 */
package th.co.bribeza.kyc_lib.utils

class DebugConfig {

    companion object
}
