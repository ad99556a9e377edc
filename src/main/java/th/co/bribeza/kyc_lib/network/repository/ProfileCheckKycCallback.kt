/*
 * Carries the continuation that CreateCallCallback resumes, and adds nothing to
 * NetworkResponseCallBackLib.
 */
package th.co.bribeza.kyc_lib.network.repository

import kotlin.coroutines.Continuation
import th.co.bribeza.kyc_lib.network.remote.NetworkResponseCallBackLib
import th.co.bribeza.kyc_lib.network.response.ProfileCheckKycResponse

internal class ProfileCheckKycCallback(
    val continuation: Continuation<Any>,
) : NetworkResponseCallBackLib<ProfileCheckKycResponse>
