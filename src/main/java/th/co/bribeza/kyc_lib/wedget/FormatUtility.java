/*
 * Empty class with no fields or methods beyond those of Object.
 */
package th.co.bribeza.kyc_lib.wedget;

public class FormatUtility {
}
