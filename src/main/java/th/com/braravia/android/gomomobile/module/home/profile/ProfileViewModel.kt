/*
 * Holds the profile screen's state as LiveData fields and offers one entry method per server or
 * database action. Each entry method launches a coroutine in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. It then hands off to a task function, to an Update
 * object that is built and invoked at once, or to the repository singleton. The chat bot and help
 * URL methods are the only ones here that write their LiveData directly, first a loading state and
 * then the result. The notification and login-setting reads skip the fields and return the
 * database DAO's LiveData straight to the caller.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.base.AppSharedViewModel
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.module.profile.model.response.data.NotificationData
import th.com.braravia.android.common.module.profile.model.response.data.requestProfileHistoryDataTask
import th.com.braravia.android.common.module.profile.model.response.data.requestProfileInfoDataTask
import th.com.braravia.android.common.module.profile.model.response.data.requestProfileMixReferralDataTask
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.request.FcmSubscribeBody
import th.com.braravia.android.common.module.profile.model.request.SettingFlagInnerBody
import th.com.braravia.android.common.module.profile.model.response.ChatBotResponse
import th.com.braravia.android.common.module.profile.model.response.HelpInfoResponse
import th.com.braravia.android.network.remote.Resource

class ProfileViewModel : AppSharedViewModel() {

    /**
     * Fetched once from getInstance when the ViewModel is built and used by the two delete
     * methods; the URL methods call getInstance again themselves.
     */
    val repository = ProfileRepository.getInstance()

    /**
     * Typed as Any, so observers of this field and the similar ones below must check or cast what
     * they receive.
     */
    val tokenMissionData = MutableLiveData<Any>()
    val toggleSpeedChangeData = MutableLiveData<Any>()
    val flagTourHomeData = MutableLiveData<Any>()

    // A live data holder is created here but never kept or read.
    init {
        MutableLiveData<Any>()
    }

    val flagTourToggleData = MutableLiveData<Any>()
    val settingLoginData = MutableLiveData<Any>()
    val showNotificationData = MutableLiveData<Any>()
    val deleteLoginSettingsData = MutableLiveData<Any>()
    val notificationListData = MutableLiveData<Any>()
    val notificationCountData = MutableLiveData<Any>()
    val fcmSubscribeData = MutableLiveData<Any>()
    val mobileConfigVersionData = MutableLiveData<Any>()
    val addPointData = MutableLiveData<Any>()
    val emergencyInternetData = MutableLiveData<Any>()
    val historyData = MutableLiveData<Any>()
    val profileInfoData = MutableLiveData<Any>()
    val profilePackageData = MutableLiveData<Any>()
    val toggleSpeedData = MutableLiveData<Any>()
    /**
     * Unlike the Any-typed fields, these carry Resource wrappers, so an observer first sees a
     * loading state and then the repository's response.
     */
    val chatBotUrlData = MutableLiveData<Resource<ChatBotResponse>>()
    val helpUrlData = MutableLiveData<Resource<HelpInfoResponse>>()
    val walletInfoData = MutableLiveData<Any>()

    fun requsetToggleSpeedChangeData() {
        // Launched on Dispatchers.Main, so the task starts on the UI thread; any move off the main
        // thread has to happen inside the task itself.
        viewModelScope.launch(context = Dispatchers.Main) {
            requestToggleSpeedChangeDataTask()
        }
    }

    fun updateFlagTourHomeData(context: Context) {
        // No dispatcher is given, so the coroutine uses viewModelScope's default main dispatcher;
        // the UpdateFlagTourHomeData object is built, handed this ViewModel and the context, and
        // invoked at once.
        viewModelScope.launch {
            UpdateFlagTourHomeData(this@ProfileViewModel, context)()
        }
    }

    fun updateFlagTourToggleData(context: Context) {
        viewModelScope.launch {
            UpdateFlagTourToggleData(this@ProfileViewModel, context)()
        }
    }

    fun updateSettingLogin(context: Context, data: LoginSettingData) {
        viewModelScope.launch {
            UpdateSettingLogin(this@ProfileViewModel, context, data)()
        }
    }

    fun updateShowNotificationByUid(uId: Int, context: Context, show: Boolean) {
        viewModelScope.launch {
            // Unlike the other Update calls, this one is not handed the ViewModel, and its
            // arguments go in a different order from this method's parameters: context, show, then
            // uId.
            UpdateShowNotificationByUid(context, show, uId)()
        }
    }

    fun deleteLoginSettings(context: Context) {
        // The repository call's result is not kept and no field of this ViewModel is set here.
        viewModelScope.launch {
            repository.deleteLoginSettings(context)
        }
    }

    fun deleteNotificationList(context: Context, uIds: ArrayList<Int>) {
        viewModelScope.launch {
            repository.deleteNotificationList(context, uIds)
        }
    }

    fun getChatBotURL() {
        viewModelScope.launch(context = Dispatchers.Main) {
            // Set before the request so observers can show progress; LiveData.value must be set on
            // the main thread, and the Main dispatcher provides that.
            chatBotUrlData.value = Resource.loading()
            // The coroutine suspends here while the repository call runs on Dispatchers.IO, then
            // resumes on Main so the response can be assigned safely on the next line.
            val response = withContext(context = Dispatchers.IO) {
                ProfileRepository.getInstance().requestChatBotUrlRepo()
            }
            chatBotUrlData.value = response
        }
    }

    fun getHelpUrl() {
        viewModelScope.launch(context = Dispatchers.Main) {
            helpUrlData.value = Resource.loading()
            val response = withContext(context = Dispatchers.IO) {
                ProfileRepository.getInstance().requestHelpInfoUrlRepo()
            }
            helpUrlData.value = response
        }
    }

    fun markReadNotificationList(context: Context, uIds: ArrayList<Int>) {
        viewModelScope.launch {
            markReadNotificationListTask(context, uIds)
        }
    }

    fun getNotificationCountLiveData(context: Context): LiveData<Int> {
        // Each call asks getDatabase for the database and returns the DAO's LiveData, so observers
        // follow what the DAO reports rather than any field of this ViewModel.
        return RevampDatabase.getDatabase(context).revampDao().notificationCount()
    }

    fun getNotificationListLiveData(context: Context): LiveData<List<NotificationData>> {
        return RevampDatabase.getDatabase(context).revampDao().notificationList()
    }

    /**
     * Returns the login-setting LiveData from loadLoginSetting, the same LoginSettingData type
     * that updateSettingLogin takes.
     */
    fun getNotificationLiveData(context: Context): LiveData<LoginSettingData> {
        return RevampDatabase.getDatabase(context).revampDao().loadLoginSetting()
    }

    fun requestFcmSubscribeData(fcmSubscribeBody: FcmSubscribeBody) {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestFcmSubscribeDataTask(fcmSubscribeBody)
        }
    }

    fun requestMobileConfigVersionData() {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestMobileConfigVersionDataTask()
        }
    }

    fun requestProfileAddPointData() {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestProfileAddPointDataTask()
        }
    }

    fun requestProfileEmergencyInternetData() {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestProfileEmergencyInternetDataTask()
        }
    }

    fun requestProfileHistoryData() {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestProfileHistoryDataTask()
        }
    }

    fun requestProfileInfoData() {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestProfileInfoDataTask()
        }
    }

    fun requestProfileMixReferralData() {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestProfileMixReferralDataTask()
        }
    }

    fun requestProfilePackage(context: Context) {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestProfilePackageTask(context)
        }
    }

    fun requestProfileToggleSpeedData() {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestProfileToggleSpeedDataTask()
        }
    }

    fun requestProfileWalletInfoData(context: Context) {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestProfileWalletInfoDataTask(context)
        }
    }

    /**
     * With no argument, the status passed on to the task is "mission".
     */
    fun requestProfileTokenMissionData(status: String = "mission") {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestProfileTokenMissionDataTask(status)
        }
    }

    fun requestSettingFlag(settingFlagInnerBody: SettingFlagInnerBody) {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestSettingFlagTask(settingFlagInnerBody)
        }
    }

    /**
     * Like the other request methods, this only starts the task and returns at once, before the
     * task completes.
     */
    fun requestTabHomeData(context: Context) {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestTabHomeDataTask(context)
        }
    }

    fun requestUsageHistoryData() {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestUsageHistoryDataTask()
        }
    }

    fun requestUsageHistoryRoamingData() {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestUsageHistoryRoamingDataTask()
        }
    }

    /**
     * These wrappers add no logic of their own, so calling one twice starts two independent
     * coroutines with nothing to stop them overlapping.
     */
    fun requestProfileReWardData() {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestProfileReWardDataTask()
        }
    }

    /**
     * Like the rest, this coroutine is cancelled with viewModelScope if the ViewModel is cleared
     * before the task ends.
     */
    fun requestWifiData() {
        viewModelScope.launch(context = Dispatchers.Main) {
            requestWifiDataTask()
        }
    }
}
