/*
 * Empty class with no fields or methods beyond those of Object.
 */
package th.co.bribeza.kyc_lib.view.tencent.util;

public class CommonUtils {
}
