package th.co.bribeza.kyc_lib.view.tencent

import th.co.bribeza.kyc_lib.view.tencent.permission.IPermissionsResult

/**
 * Answer to the camera permission request of the liveness screen.
 */
class PermissionResultCallback(val activity: PrepareSelfieTencentLivenessActivity) : IPermissionsResult
