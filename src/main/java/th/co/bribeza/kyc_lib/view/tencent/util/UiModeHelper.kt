/*
 * Declares an empty class with no members, state or behavior.
 */
package th.co.bribeza.kyc_lib.view.tencent.util

class UiModeHelper
