package th.com.braravia.android.gomomobile.module.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.base.AppSharedViewModel
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.module.login.LoginRepository
import th.com.braravia.android.common.module.login.model.request.BypassBody
import th.com.braravia.android.common.module.login.model.request.SendOTPBody
import th.com.braravia.android.common.module.login.model.request.VerifySerialBody
import th.com.braravia.android.common.module.login.model.response.TokenBypassBody
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.request.DeleteSessionBody
import th.com.braravia.android.common.module.profile.model.request.RegisterSessionBody
import th.com.braravia.android.common.module.profile.model.request.UpdateProfileInfoBody
import th.com.braravia.android.common.module.profile.model.response.AvatarInfoResponse
import th.com.braravia.android.common.module.profile.model.response.DummyTokenResponse
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo
import th.com.braravia.android.common.module.profile.model.response.data.DeleteSessionResponse
import th.com.braravia.android.network.remote.Resource

/**
 * The LiveData fields are internal so screens in this module can observe them; most are
 * Resource<*> because several responses share one holder type.
 */
class LoginViewModel : AppSharedViewModel() {
    private val loginRepository: LoginRepository = LoginRepository.instance
    private val profileRepository: ProfileRepository = ProfileRepository.instance

    // Livedata
    internal val deleteAllDataState = MutableLiveData<Boolean>()
    internal val dummyTokenData = MutableLiveData<Resource<DummyTokenResponse>>()
    internal val loginBypassData = MutableLiveData<Resource<*>>()
    internal val mobileCheckData = MutableLiveData<Resource<*>>()
    internal val msisdnData = MutableLiveData<Resource<*>>()
    internal val numberTokenBypassData = MutableLiveData<Resource<*>>()
    internal val profileInfoData = MutableLiveData<Resource<*>>()
    internal val registerAddressData = MutableLiveData<Resource<*>>()
    internal val registerSessionTokenData = MutableLiveData<Resource<*>>()
    internal val scanTokenBypassData = MutableLiveData<Resource<*>>()
    internal val sendOtpData = MutableLiveData<Resource<*>>()
    internal val tokenBypassData = MutableLiveData<Resource<*>>()
    internal val updateProfileInfoData = MutableLiveData<Resource<*>>()
    internal val updateProfileInfoDataSuccess = MutableLiveData<Any>()
    internal val avatarInfoData = MutableLiveData<Resource<AvatarInfoResponse>>()
    internal val verifyMarketPlaceData = MutableLiveData<Resource<*>>()
    internal val avatarEntityState = MutableLiveData<Resource<Boolean?>?>()
    internal val loginState = MutableLiveData<Resource<Boolean?>?>()
    internal val deleteSessionData = MutableLiveData<Resource<DeleteSessionResponse>>()
    internal val updateAvatarEntityData = MutableLiveData<Resource<Int>>()
    // ----// Livedata//----

    fun updateAvatarEntity(context: Context, avatarEntityInfo: AvatarEntityInfo) {
        // The block is an extension on Context that receives this view model, so it can write
        // results into the LiveData fields declared above; the launch ties its lifetime to
        // viewModelScope.
        viewModelScope.launch {
            context.updateAvatarEntityBlock(
                this@LoginViewModel,
                avatarEntityInfo
            )
        }
    }

    /**
     * No dispatcher is given, so clearAll starts on viewModelScope's default Main dispatcher, and
     * deleteAllDataState is not set by this call.
     */
    fun deleteAllData(context: Context) {
        viewModelScope.launch { profileRepository.clearAll(context) }
    }

    fun requestAvatarInfoData() {
        // Launching on Main lets observers see the loading state before the request starts, and
        // the final result replaces it in the same LiveData.
        viewModelScope.launch(Dispatchers.Main) {
            avatarInfoData.value = Resource.loading()
            // The request runs on the IO dispatcher while both LiveData writes stay on Main, so
            // using .value here is legal; calling postValue is never needed in this coroutine.
            val result = withContext(Dispatchers.IO) {
                ProfileRepository.instance.requestAvatarInfoRepo()
            }
            avatarInfoData.value = result
        }
    }

    fun requestDummyTokenData() {
        viewModelScope.launch(Dispatchers.Main) {
            dummyTokenData.value = Resource.loading()
            val result = withContext(Dispatchers.IO) { requestDummyTokenResult() }
            dummyTokenData.value = result
        }
    }
    /**
     * Kept as a suspend helper so requestDummyTokenData can run it inside
     * withContext(Dispatchers.IO).
     */
    private suspend fun requestDummyTokenResult() = loginRepository.requestDummyToken2()
    /**
     * These wrappers launch on Main and leave dispatcher switching and LiveData updates to the
     * matching Block functions.
     */
    fun requestLoginBypassOTPData(body: BypassBody) {
        viewModelScope.launch(Dispatchers.Main) { requestLoginBypassOTPBlock(body) }
    }
    fun requestMobileCheck() {
        viewModelScope.launch(Dispatchers.Main) { requestMobileCheckBlock() }
    }
    fun requestMsisdnData() {
        viewModelScope.launch(Dispatchers.Main) { requestMsisdnBlock() }
    }
    fun requestNumberTokenBypassData(body: TokenBypassBody) {
        viewModelScope.launch(Dispatchers.Main) { requestNumberTokenBypassBlock(body) }
    }
    fun requestProfileInfoData() {
        viewModelScope.launch(Dispatchers.Main) { requestProfileInfoBlock() }
    }
    fun requestRegisterAddressData() {
        viewModelScope.launch(Dispatchers.Main) { requestRegisterAddressBlock() }
    }
    fun requestRegisterSessionTokenData(body: RegisterSessionBody) {
        viewModelScope.launch(Dispatchers.Main) { requestRegisterSessionTokenBlock(body) }
    }
    fun requestScanTokenBypassData(body: TokenBypassBody) {
        viewModelScope.launch(Dispatchers.Main) { requestScanTokenBypassBlock(body) }
    }
    fun requestSendOTPData(body: SendOTPBody) {
        viewModelScope.launch(Dispatchers.Main) { requestSendOTPBlock(body) }
    }
    fun requestTokenBypassData(body: TokenBypassBody) {
        viewModelScope.launch(Dispatchers.Main) { requestTokenBypassBlock(body) }
    }
    fun requestUpdateProfileInfoData(body: UpdateProfileInfoBody) {
        viewModelScope.launch(Dispatchers.Main) { requestUpdateProfileInfoBlock(body) }
    }
    /**
     * Its result goes to updateProfileInfoDataSuccess, which is typed Any rather than Resource, so
     * observers should not expect loading or error states from it.
     */
    fun requestUpdateProfileInfoDataSuccess(body: UpdateProfileInfoBody) {
        viewModelScope.launch(Dispatchers.Main) {
            requestUpdateProfileInfoDataSuccessBlock(
                body
            )
        }
    }
    fun requestVerifyMarketPlaceData(body: VerifySerialBody) {
        viewModelScope.launch(Dispatchers.Main) { requestVerifyMarketPlaceBlock(body) }
    }
    /**
     * Returns the DAO's LiveData directly instead of copying it into a field here, so each call
     * hands back whatever the DAO's loadAll returns, without going through viewModelScope.
     */
    fun loadCachedProfile(context: Context): LiveData<*> {
        val db = RevampDatabase.getDatabase(context).revampDao()
        return db.loadAll()
    }


    fun requestDeleteSessionTokenData(deleteSessionBody: DeleteSessionBody) {
        viewModelScope.launch(Dispatchers.Main) {
            // Loading is set first, so an observer always sees loading followed by the result for
            // each call; overlapping calls can interleave their states.
            deleteSessionData.value = Resource.loading()
            val result = withContext(Dispatchers.IO) {
                profileRepository.requestDeleteSessionTokenRepo(deleteSessionBody)
            }
            deleteSessionData.value = result
        }
    }
}
