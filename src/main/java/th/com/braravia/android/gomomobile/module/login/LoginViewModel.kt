package th.com.braravia.android.gomomobile.module.login

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.module.login.LoginRepository
import th.com.braravia.android.common.module.login.model.request.VerifySerialBody
import th.com.braravia.android.common.module.login.model.response.VerifyMkpResponse
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.request.UpdateProfileInfoBody
import th.com.braravia.android.common.module.profile.model.response.ProfileUpdateInfoResponse
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo
import th.com.braravia.android.network.remote.Resource

/**
 * Each request writes a loading state and then its result into its own LiveData, so observers of
 * one flow never see another flow's states.
 */
class LoginViewModel : BaseViewModel() {

    private val sendOtpData = MutableLiveData<Resource<SendOtpResponse?>?>()
    private val verifyMarketPlace = MutableLiveData<Resource<VerifyMkpResponse?>?>()
    private val updateProfileData = MutableLiveData<Resource<ProfileUpdateInfoResponse?>?>()
    private val verifyOtpData = MutableLiveData<Resource<VerifyOtpResponse?>?>()
    private val tokenBypassData = MutableLiveData<Resource<ProfileUpdateInfoResponse?>?>()
    private val loginBypassData = MutableLiveData<Resource<VerifyMkpResponse?>?>()
    private val loginRepository = LoginRepository.getInstance()
    private val profileRepository = ProfileRepository.getInstance()


    /**
     * The loading state is set before the call, so observers always see loading before the result,
     * even when the call returns at once.
     */
    fun requestUpdateProfileInfoData(requestBody: UpdateProfileInfoBody) {
       viewModelScope.launch {
            //ใส่ค่าเป็น Loading
            updateProfileData.value = Resource.loading()

            // The repository call runs on the IO dispatcher. The result is then assigned back in
            // viewModelScope's context, so `.value` is set from the main thread.
            val result = withContext(Dispatchers.IO) {
                ProfileRepository.getInstance().updateProfileInfo(requestBody)
            }
            //ค่าที่ส่งกลับ
            updateProfileData.value = result
        }
    }

    /**
     * This makes the same repository call as requestUpdateProfileInfoData, but it reports to
     * tokenBypassData, so each screen flow can react to its own result.
     */
    fun requestUpdateProfileInfoDataSuccess(requestBody: UpdateProfileInfoBody) {
        viewModelScope.launch {
            //ใส่ค่าเป็น Loading
            tokenBypassData.value = Resource.loading()

            val result = withContext(Dispatchers.IO) {
                ProfileRepository.getInstance().updateProfileInfo(requestBody)
            }
            //ค่าที่ส่งกลับ
            tokenBypassData.value = result
        }
    }

    /**
     * The result goes to loginBypassData, not verifyMarketPlace.
     */
    fun requestVerifyMarketPlaceData(requestBody: VerifySerialBody) {
        viewModelScope.launch {
            //ใส่ค่าเป็น Loading
            loginBypassData.value = Resource.loading()

            val result = withContext(Dispatchers.IO) {
                loginRepository.requestVerifyMarketPlaceRepo(requestBody)
            }
            //ค่าที่ส่งกลับ
            loginBypassData.value = result
        }
    }

    /**
     * No loading or result state is published here. The work is cancelled if the view model is
     * cleared first.
     */
    fun updateAvatarEntity(context: Context, enity: AvatarEntityInfo?) {
        viewModelScope.launch {
            profileRepository.updateAvatarEntity(context, enity)
        }
    }

}
