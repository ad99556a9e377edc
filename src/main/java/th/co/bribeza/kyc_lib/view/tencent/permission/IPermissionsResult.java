/*
 * Empty interface with no methods, so implementing it requires no behaviour.
 */
package th.co.bribeza.kyc_lib.view.tencent.permission;

public interface IPermissionsResult {
}
