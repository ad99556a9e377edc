/*
 * Runs the login and profile requests for the screens of this module and publishes each outcome as
 * a Resource in LiveData. Most request methods launch in viewModelScope, set a loading value on
 * the main thread, do the repository or API call on Dispatchers.IO with withContext, then write
 * the result back on the main thread. Two of the calls are callback-based and are bridged into the
 * coroutine with suspendCoroutine. A few holders receive results from more than one method:
 * updateProfileInfoData and updateProfileInfoDataSuccess each take two different requests. The
 * cached profile is read straight from the database rather than through a holder.
 */
package th.com.braravia.android.gomomobile.module.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.base.AppSharedViewModel
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.login.LoginRepository
import th.com.braravia.android.common.module.login.MsisdnCallback
import th.com.braravia.android.common.module.login.RegisterSessionTokenCallback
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
import th.com.braravia.android.common.module.profile.model.request.UpdateAvatarBody
import th.com.braravia.android.network.remote.Resource

/**
 * Each request writes a loading state and then its result into its own LiveData, so observers of
 * one flow never see another flow's states. The LiveData fields are internal so screens in this
 * module can observe them; most are Resource<*> because several responses share one holder type.
 */
class LoginViewModel : AppSharedViewModel() {
    internal val loginRepository: LoginRepository = LoginRepository.getInstance()
    private val profileRepository: ProfileRepository = ProfileRepository.getInstance()

    // Livedata
    internal val _deleteAllDataState = MutableLiveData<Resource<*>?>()
    /**
     * The getter returns the same MutableLiveData object each time, so observers of the read-only
     * view and writers of the underscore field share one stream.
     */
    internal val deleteAllDataState: LiveData<Resource<*>?> get() = _deleteAllDataState
    internal val dummyTokenData = MutableLiveData<Resource<DummyTokenResponse>>()
    internal val loginBypassData = MutableLiveData<Resource<*>>()
    internal val _mobileCheckData = MutableLiveData<Resource<*>>()
    internal val mobileCheckData: LiveData<Resource<*>> get() = _mobileCheckData
    internal val msisdnData = MutableLiveData<Resource<*>>()
    internal val _numberTokenBypassData = MutableLiveData<Resource<*>>()
    internal val numberTokenBypassData: LiveData<Resource<*>> get() = _numberTokenBypassData
    internal val profileInfoData = MutableLiveData<Resource<*>>()
    internal val registerSessionTokenData = MutableLiveData<Resource<*>>()
    internal val registerAddressData = MutableLiveData<Resource<*>>()
    /** The register-address result (loading first), as the SIM registration form observes it. */
    internal val latestRegisterAddressResult: LiveData<Resource<*>> get() = registerAddressData
    internal val scanTokenBypassData = MutableLiveData<Resource<*>>()
    internal val sendOtpData = MutableLiveData<Resource<*>>()
    internal val tokenBypassData = MutableLiveData<Resource<*>>()
    internal val updateProfileInfoData = MutableLiveData<Resource<*>>()
    /**
     * Typed Any rather than Resource so it can hold the loading value and whatever the avatar-save
     * and profile-update calls return.
     */
    internal val updateProfileInfoDataSuccess = MutableLiveData<Any>()
    internal val avatarInfoData = MutableLiveData<Resource<AvatarInfoResponse>>()
    internal val verifyMarketPlaceData = MutableLiveData<Resource<*>>()
    internal val avatarEntityState = MutableLiveData<Resource<Boolean?>?>()
    internal val loginState = MutableLiveData<Resource<*>?>()
    internal val deleteSessionData = MutableLiveData<Resource<DeleteSessionResponse>>()
    internal val updateAvatarEntityData = MutableLiveData<Resource<*>>()
    // ----// Livedata//----

    fun updateAvatarEntity(context: Context, avatarEntityInfo: AvatarEntityInfo?) {
        // Nothing is written to LiveData here, so callers get no success or failure signal; the
        // launch uses viewModelScope's default main dispatcher, with no switch to IO in this
        // method.
        viewModelScope.launch {
            profileRepository.updateAvatarEntity(context, avatarEntityInfo)
        }
    }

    fun deleteAllData(context: Context) {
        // Like updateAvatarEntity, this reports nothing, and the work is cancelled if the view
        // model is cleared before clearAll finishes.
        viewModelScope.launch { profileRepository.clearAll(context) }
    }

    fun requestAvatarInfoData() {
        viewModelScope.launch(Dispatchers.Main) {
            // Set before the call so observers always see loading first; .value is allowed because
            // this coroutine runs on Main, and loading() takes its type argument from the
            // AvatarInfoResponse holder.
            avatarInfoData.value = Resource.loading()
            // withContext suspends rather than blocks the main thread while the repository runs on
            // IO, then resumes on Main for the write below.
            val result = withContext(Dispatchers.IO) {
                profileRepository.requestAvatarInfoRepo()
            }
            avatarInfoData.value = result
        }
    }

    /**
     * The avatar catalogue goes to updateProfileInfoData (ChooseAvatarObserver type 0), loading
     * first.
     */
    fun requestProfileAvatarListData() {
        viewModelScope.launch(Dispatchers.Main) {
            updateProfileInfoData.value = Resource.loading<Any>()
            val result = withContext(Dispatchers.IO) {
                profileRepository.requestProfileAvatarListRepo()
            }
            updateProfileInfoData.value = result
        }
    }

    /**
     * The chosen avatar is saved; the result goes to updateProfileInfoDataSuccess
     * (ChooseAvatarObserver type 1), loading first.
     */
    fun requestProfileUpdateAvatarData(body: UpdateAvatarBody) {
        viewModelScope.launch(Dispatchers.Main) {
            updateProfileInfoDataSuccess.value = Resource.loading<Any>()
            val result = withContext(Dispatchers.IO) {
                profileRepository.requestProfileUpdateAvatarRepo(body)
            }
            updateProfileInfoDataSuccess.value = result
        }
    }

    fun requestRegisterAddressData() {
        viewModelScope.launch(Dispatchers.Main) {
            registerAddressData.value = Resource.loading<Any>()
            // Same loading-then-result sequence as the methods above, written as one assignment
            // from the IO block.
            registerAddressData.value = withContext(Dispatchers.IO) { loginRepository.requestRegisterAddressRepo() }
        }
    }

    fun requestDummyTokenData() {
        viewModelScope.launch(Dispatchers.Main) { requestDummyTokenDataLoad() }
    }
    /**
     * These wrappers launch on Main and leave dispatcher switching and LiveData updates to the
     * matching extension functions.
     */
    fun requestLoginBypassOTPData(body: BypassBody) {
        viewModelScope.launch(Dispatchers.Main) { requestLoginBypassOtpDataLoad(body) }
    }
    fun requestMobileCheck() {
        viewModelScope.launch(Dispatchers.Main) { requestMobileCheckDataLoad() }
    }
    fun requestMsisdnData() {
        viewModelScope.launch(Dispatchers.Main) {
            msisdnData.value = Resource.loading<Any>()
            msisdnData.value = withContext(Dispatchers.IO) {
                // The coroutine stays suspended until MsisdnCallback resumes cont, whose value
                // becomes msisdnData; resuming it twice throws IllegalStateException, and if the
                // scope is cancelled meanwhile, withContext throws on return so the result is
                // never written.
                suspendCoroutine { cont ->
                    loginRepository.createCall(ApiServiceFactory.getLoginApi().requestMsisdn(), MsisdnCallback(cont))
                }
            }
        }
    }
    fun requestNumberTokenBypassData(body: TokenBypassBody) {
        viewModelScope.launch(Dispatchers.Main) { scanTokenBypassData(body) }
    }
    fun requestProfileInfoData() {
        viewModelScope.launch(Dispatchers.Main) {
            profileInfoData.value = Resource.loading<Any>()
            profileInfoData.value = withContext(Dispatchers.IO) { profileRepository.requestProfileInfoRepo() }
        }
    }
    fun requestRegisterSessionTokenData(body: RegisterSessionBody) {
        viewModelScope.launch(Dispatchers.Main) {
            registerSessionTokenData.value = Resource.loading<Any>()
            registerSessionTokenData.value = withContext(Dispatchers.IO) {
                // Same callback bridge as requestMsisdnData, with RegisterSessionTokenCallback
                // resuming cont and its value landing in registerSessionTokenData.
                suspendCoroutine { cont ->
                    loginRepository.createCall(
                        ApiServiceFactory.getLoginApi().requestRegisterSessionToken(body),
                        RegisterSessionTokenCallback(cont)
                    )
                }
            }
        }
    }
    fun requestScanTokenBypassData(body: TokenBypassBody) {
        viewModelScope.launch(Dispatchers.Main) {
            scanTokenBypassData.value = Resource.loading<Any>()
            // Unlike requestNumberTokenBypassData, this method writes loading and the result
            // itself, running scanTokenBypassRequest on IO.
            scanTokenBypassData.value = withContext(Dispatchers.IO) { scanTokenBypassRequest(body) }
        }
    }
    fun requestSendOTPData(body: SendOTPBody) {
        viewModelScope.launch(Dispatchers.Main) { sendOtpData(body) }
    }
    fun requestTokenBypassData(body: TokenBypassBody) {
        viewModelScope.launch(Dispatchers.Main) { tokenBypassData(body) }
    }

    fun requestUpdateProfileInfoData(requestBody: UpdateProfileInfoBody) {
       // launch without a dispatcher uses viewModelScope's main dispatcher, so both .value writes
       // below run on the main thread as in the explicit Main launches.
       viewModelScope.launch {
            //ใส่ค่าเป็น Loading
            updateProfileInfoData.value = Resource.loading<Any>()

            // The result replaces the loading value in the same holder the avatar catalogue uses,
            // so an observer of updateProfileInfoData receives both kinds of response.
            val result = withContext(Dispatchers.IO) {
                profileRepository.updateProfileInfo(requestBody)
            }
            //ค่าที่ส่งกลับ
            updateProfileInfoData.value = result
        }
    }

    /**
     * This makes the same repository call as requestUpdateProfileInfoData, but it reports to
     * updateProfileInfoDataSuccess, so each screen flow can react to its own result.
     */
    fun requestUpdateProfileInfoDataSuccess(requestBody: UpdateProfileInfoBody) {
        viewModelScope.launch {
            //ใส่ค่าเป็น Loading
            updateProfileInfoDataSuccess.value = Resource.loading<Any>()

            // Same repository call as in requestUpdateProfileInfoData; only the holder differs,
            // which is shared with the avatar save.
            val result = withContext(Dispatchers.IO) {
                profileRepository.updateProfileInfo(requestBody)
            }
            //ค่าที่ส่งกลับ
            updateProfileInfoDataSuccess.value = result
        }
    }

    /**
     * The result goes to loginBypassData, not verifyMarketPlaceData.
     */
    fun requestVerifyMarketPlaceData(requestBody: VerifySerialBody) {
        viewModelScope.launch {
            //ใส่ค่าเป็น Loading
            loginBypassData.value = Resource.loading<Any>()

            // requestVerifyMarketPlaceRepo runs on IO and its Resource replaces the loading value,
            // so loginBypassData observers see the verification outcome.
            val result = withContext(Dispatchers.IO) {
                loginRepository.requestVerifyMarketPlaceRepo(requestBody)
            }
            //ค่าที่ส่งกลับ
            loginBypassData.value = result
        }
    }

    fun loadCachedProfile(context: Context): LiveData<*> {
        // The DAO is looked up on every call; nothing is kept in the view model, and no loading
        // state is published.
        val db = RevampDatabase.getDatabase(context).revampDao()
        // Returned as the DAO gives it, so the caller observes it with its own lifecycle owner
        // instead of one of this class's holders.
        return db.loadAll()
    }


    fun requestDeleteSessionTokenData(deleteSessionBody: DeleteSessionBody) {
        viewModelScope.launch(Dispatchers.Main) {
            // loading() infers DeleteSessionResponse from the holder's type, unlike the
            // loading<Any>() calls that fill the star-projected holders.
            deleteSessionData.value = Resource.loading()
            val result = withContext(Dispatchers.IO) {
                profileRepository.requestDeleteSessionTokenRepo(deleteSessionBody)
            }
            // The IO call's Resource replaces loading; as with every withContext here, a cancelled
            // scope stops this write.
            deleteSessionData.value = result
        }
    }
}
