/*
 * Turns each profile, configuration, privilege and port-out endpoint of ProfileApi into a suspend
 * function: the Call from ApiServiceFactory is handed to request, which resumes on whichever
 * BaseRepository callback fires, so failures come back as a Resource value rather than an
 * exception. A few methods reshape the answer, building a new Resource with the same status,
 * message and code around the inner data or a grouped list. The profile and wallet methods also
 * write a successful answer to the dao, and the stored-data methods go to the dao directly. One
 * shared instance is reached through the companion.
 */
package th.com.braravia.android.common.module.profile

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.BaseRepository
import th.com.braravia.android.common.base.GenericCallBack
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.profile.model.request.DeleteSessionBody
import th.com.braravia.android.common.module.profile.model.request.FavoriteConfigBody
import th.com.braravia.android.common.module.profile.model.request.FcmSubscribeBody
import th.com.braravia.android.common.module.profile.model.request.PrivilegeInfoBody
import th.com.braravia.android.common.module.profile.model.request.SettingFlagBody
import th.com.braravia.android.common.module.profile.model.request.UpdateProfileInfoBody
import th.com.braravia.android.common.module.profile.model.request.VerifyIDCardBody
import th.com.braravia.android.common.module.profile.model.response.AvatarInfoResponse
import th.com.braravia.android.common.module.profile.model.response.CancelPortOutResponse
import th.com.braravia.android.common.module.profile.model.response.ChatBotResponse
import th.com.braravia.android.common.module.profile.model.response.AvatarListResponse
import th.com.braravia.android.common.module.profile.model.response.AvatarUpdateResponse
import th.com.braravia.android.common.module.profile.model.request.UpdateAvatarBody
import th.com.braravia.android.common.module.profile.model.response.ConfigVersionResponse
import th.com.braravia.android.common.module.profile.model.response.EmergencyResponse
import th.com.braravia.android.common.module.profile.model.response.FcmSubscribeResponse
import th.com.braravia.android.common.module.profile.model.response.HelpInfoResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeBarcodeResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeCategoryInfoResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeCategoryTypeResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeSearchResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileAddPointResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileHistoryResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileInfoResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileRewardResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileReferreeResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileToggleSpeedResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileTokenMissionResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileUpdateInfoResponse
import th.com.braravia.android.common.module.profile.model.response.ProfileUsageResponse
import th.com.braravia.android.common.module.profile.model.response.RequestPortOutResponse
import th.com.braravia.android.common.module.profile.model.response.SettingFlagResponse
import th.com.braravia.android.common.module.profile.model.response.ToggleSpeedChangeResponse
import th.com.braravia.android.common.module.profile.model.response.UsageHistoryResponse
import th.com.braravia.android.common.module.profile.model.response.VerifyIDCardResponse
import th.com.braravia.android.common.module.profile.model.response.WalletInfoResponse
import th.com.braravia.android.common.module.profile.model.response.WifiUrlResponse
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo
import th.com.braravia.android.common.module.profile.model.response.data.DeleteSessionResponse
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteData
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeNewData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageData
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageMobileData
import th.com.braravia.android.common.module.profile.model.response.data.ProfilePackageNewData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData
import th.com.braravia.android.common.module.profile.operator.PackagePriceComparator
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.network.remote.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Runs the profile API calls (each suspends until its answer and hands it back as a Resource) and
 * keeps the profile data the app caches in RevampDatabase (avatar, wallet, profile flags, login
 * settings, inbox, search history).
 */
class ProfileRepository : BaseRepository() {

    /**
     * lazyInstance, instance and getInstance() all return the one Holder.instance, and the lazy
     * defers touching Holder until the first of them is used.
     */
    companion object {
        val lazyInstance = lazy { Holder.instance }

        /**
         * Without this name the getter would compile to getInstance(), which clashes on the JVM
         * with the function below; Java callers call instance() instead.
         */
        @get:JvmName("instance")
        val instance: ProfileRepository
            get() = lazyInstance.value

        fun getInstance(): ProfileRepository = lazyInstance.value
    }

    /**
     * The JVM initializes this object once, on first access, so ProfileRepository() is constructed
     * a single time even if threads race to reach it.
     */
    object Holder {
        val instance = ProfileRepository()
    }

    /**
     * A getter, not a stored field: ApiServiceFactory.getProfileApi() is called again on every
     * access, so each request uses whatever it returns at that moment.
     */
    private val api get() = ApiServiceFactory.getProfileApi()

    /** Enqueues the call and suspends until BaseRepository hands back its success or error. */
    private suspend fun <T> request(call: Call<T>): Resource<T> = suspendCoroutine { continuation ->
        createCall(call, object : GenericCallBack<T> {
            // Both callbacks resume the same continuation, so createCall must call exactly one of
            // them exactly once: a second resume throws IllegalStateException, and if neither is
            // called the caller stays suspended.
            override fun onSuccess(resource: Resource<T>) = continuation.resume(resource)
            override fun onError(resource: Resource<T>) = continuation.resume(resource)
        })
    }

    /**
     * The wallet cache and every stored-data method use this, taking the database from
     * getDatabase(context) rather than from the nullable RevampDatabase.instance.
     */
    private fun dao(context: Context) = RevampDatabase.getDatabase(context).revampDao()

    // ---- profile ----

    /** The profile; a successful answer is also cached in the profile_info table once the database is open. */
    suspend fun requestProfileInfoRepo(): Resource<ProfileInfoResponse> {
        val result = request(api.requestProfileInfo())
        // This method has no Context, so it reads RevampDatabase.instance; while that is null the
        // dao is null, nothing is written and the answer is still returned.
        val dao = RevampDatabase.instance?.revampDao()
        // Only an answer carrying data is cached, and nullable fields are normalized on the way: a
        // null statusId becomes "", a null isTourHome becomes false, and smsName takes its en text
        // when the app language code is "en" and its th text for any other code, "" when missing;
        // e.g. language "th" with smsName.th null stores "".
        result.data?.data?.let { info ->
            dao?.updateProfileInfo(
                ProfileInfo(
                    statusId = info.statusId?.toString().orEmpty(),
                    nuMobileNo = info.nuMobileNo,
                    recurringDate = info.recurringDate,
                    recurringFlag = info.recurringFlag,
                    recurringCardMethod = info.recurringCardMethod,
                    referralLink = info.referralLink,
                    referralCode = info.referralCode,
                    smsLanguage = info.smsLanguage,
                    activeDate = info.activeDate,
                    firstName = info.firstName,
                    lastName = info.lastName,
                    email = info.email,
                    birthDateEn = info.birthDateEn,
                    contactMobileNo = info.contactMobileNo,
                    citizenId = info.citizenId,
                    idCard = info.idCard,
                    // The address shown is the shipping one, which the profile edit form fills in and saves.
                    number = info.shippingAddress.number,
                    road = info.shippingAddress.road,
                    postalCode = info.shippingAddress.postalCode,
                    province = info.shippingAddress.province,
                    district = info.shippingAddress.district,
                    subDistrict = info.shippingAddress.subDistrict,
                    simplifiedAddress = info.shippingAddress.simplifiedAddress,
                    isMaxSpeed = info.isMaxSpeed,
                    isModelPoint = info.isModelPoint,
                    isCoinShop = info.isCoinShop,
                    isTourHome = info.isTourHome ?: false,
                    isTourShop = info.isTourShop,
                    isTourMission = info.isTourMission,
                    isTourToggle = info.isTourToggle,
                    smsName = (if (AppLanguage.getInstance().languageCode == "en") info.smsName?.en else info.smsName?.th).orEmpty()
                )
            )
        }
        // The answer goes back unchanged; the cache write does not alter it.
        return result
    }

    /**
     * Same call as requestProfileInfoRepo, so it also refreshes the cached profile.
     */
    suspend fun fetchProfileInfo(): Resource<ProfileInfoResponse> = requestProfileInfoRepo()

    /**
     * Sends the body and touches no cache, so the stored profile changes only when profile info is
     * fetched again.
     */
    suspend fun updateProfileInfo(body: UpdateProfileInfoBody): Resource<ProfileUpdateInfoResponse> =
        request(api.updateProfileInfo(body))

    suspend fun getProfileUsage(): Resource<ProfileUsageResponse> = request(api.requestProfileUsage())

    /**
     * Alias of getProfileUsage; both run the same request.
     */
    suspend fun fetchProfileUsage(): Resource<ProfileUsageResponse> = getProfileUsage()

    /** The subscriber's packages, grouped by the package type codes the package screens show. */
    suspend fun getProfilePackage(context: Context): Resource<List<ProfilePackageNewData>> {
        val result = request(api.requestProfilePackage())
        // Status, message and code are copied from the raw answer while the data becomes the
        // grouped list; when the answer has no data, data stays null and groupPackages is not run.
        return Resource(result.status, result.data?.data?.let { groupPackages(context, it) }, result.message, result.code)
    }

    /**
     * Alias of getProfilePackage, with the same grouping.
     */
    suspend fun fetchPackages(context: Context): Resource<List<ProfilePackageNewData>> = getProfilePackage(context)

    /**
     * 98 holds the free packages (price 0), which the lists show under the free flag; of the others
     * 99 holds the main (non on-top) packages; on-top packages (type 3) go by subType to 0
     * internet (2, 5), 1 voice (1), 2 SMS (4), 3 entertainment (7), and any other to 5 roaming.
     */
    private fun groupPackages(context: Context, data: ProfilePackageData): List<ProfilePackageNewData> {
        // Sorting comes before partition, and partition keeps order, so both halves keep the
        // comparator's order. Only a price of exactly 0 counts as free; a null packageId or null
        // price lands in sorted. A free package appears only in group 98, whatever its type,
        // because every other group filters sorted.
        val (free, sorted) = data.packages.sortedWith(PackagePriceComparator()).partition { it.packageId?.price == 0 }
        // Each group gets its own ArrayList copy of the filtered packages and a title read through
        // the Context; entertainment icons are attached only to type 3, an empty list to the rest.
        fun group(
            type: Int, title: Int, from: List<ProfilePackageMobileData> = sorted,
            filter: (ProfilePackageMobileData) -> Boolean = { true }
        ) = ProfilePackageNewData(
            packagesInside = ArrayList(from.filter(filter)),
            packageTitle = context.getString(title),
            packageType = type,
            packagesEntertainmentIcon = if (type == 3) data.entertainmentIcons else arrayListOf()
        )
        // A null packageId fails the type check, so such a package never counts as on-top and
        // falls into group 99 instead.
        val onTop = { p: ProfilePackageMobileData, subTypes: List<Int> ->
            p.packageId?.type == 3 && p.packageId?.subType in subTypes
        }
        // Groups come out in the order 99, 98, 0, 1, 2, 3, 5 and empty ones are dropped, so
        // positions do not match types: with packages A (price 0), B (type 1), C (type 3, subType
        // 2) and D (type 3, subType 9) the result is 99 [B], 98 [A], 0 [C], 5 [D]; callers must
        // read packageType.
        return listOf(
            group(99, R.string.text_title_package_existing) { it.packageId?.type != 3 },
            group(98, R.string.text_free, free),
            group(0, R.string.text_package_tab_internet_ontop) { onTop(it, listOf(2, 5)) },
            group(1, R.string.text_package_tab_call_ontop) { onTop(it, listOf(1)) },
            group(2, R.string.text_package_tab_sms_ontop) { onTop(it, listOf(4)) },
            group(3, R.string.text_package_tab_entertainment_ontop) { onTop(it, listOf(7)) },
            group(5, R.string.text_most_popular_roaming_package) {
                // The complement of the subTypes claimed above, so every non-free type 3 package
                // lands in exactly one on-top group, a null subType included; a new on-top group
                // needs its subTypes added to this list or its packages show here too.
                it.packageId?.type == 3 && it.packageId?.subType !in listOf(1, 2, 4, 5, 7)
            }
        ).filter { it.packagesInside.isNotEmpty() }
    }

    /** The wallet; a successful answer is also cached in the wallet table. */
    suspend fun requestProfileWalletInfoRepo(context: Context): Resource<WalletInfoResponse> {
        val result = request(api.requestWalletInfo())
        // Counts become Int and fall back to 0 when they do not parse, e.g. a point value of
        // "1200" stores 1200 but "1,200" or null stores 0; coin and crystal stay strings, with
        // null becoming "".
        result.data?.data?.let { wallet ->
            dao(context).updateWallet(
                ProfileWalletInfo(
                    coin = wallet.coin.value.orEmpty(),
                    point = wallet.point.value?.toIntOrNull() ?: 0,
                    crystal = wallet.crystal.value.orEmpty(),
                    level = wallet.experience.level.toIntOrNull() ?: 0,
                    currentExp = wallet.experience.currentExp.toIntOrNull() ?: 0,
                    capacityExp = wallet.experience.capacityExp.toIntOrNull() ?: 0,
                    pointSum = wallet.point.sum_point ?: 0,
                    pointExpiredDate = wallet.point.expired_date.orEmpty(),
                    crystalExpiredDate = wallet.crystal.expired_date.orEmpty(),
                    expiredPoint = wallet.point.expire_point.orEmpty(),
                    expireCrystal = wallet.crystal.expire_crystal.orEmpty()
                )
            )
        }
        return result
    }

    /**
     * These pass the Call to request and return its Resource unchanged; nothing from them is
     * cached.
     */
    suspend fun requestProfileHistoryRepo(): Resource<ProfileHistoryResponse> = request(api.requestProfileHistory())

    suspend fun requestProfileMyReWardRepo(): Resource<ProfileRewardResponse> = request(api.requestProfileReward())

    suspend fun requestProfileMyRefferreeRepo(): Resource<ProfileReferreeResponse> = request(api.requestProfileReferree())

    suspend fun requestProfileTokenMissionRepo(status: String): Resource<ProfileTokenMissionResponse> =
        request(api.requestProfileTokenMission(status))

    suspend fun requestProfileAddPointRepo(): Resource<ProfileAddPointResponse> = request(api.requestProfileAddPoint())

    suspend fun requestProfileEmergencyInternetRepo(): Resource<EmergencyResponse> =
        request(api.requestProfileEmergencyInternet())

    /**
     * Reads toggle-speed with a GET; requestToggleSpeedChangeRepo below POSTs to the same path.
     */
    suspend fun requestProfileToggleSpeedRepo(): Resource<ProfileToggleSpeedResponse> =
        request(api.requestProfileToggleSpeed())

    suspend fun requestToggleSpeedChangeRepo(): Resource<ToggleSpeedChangeResponse> =
        request(api.requestToggleSpeedChange())

    suspend fun requestUsageHistoryRepo(): Resource<UsageHistoryResponse> = request(api.requestUsageHistory())

    /**
     * Same response type as requestUsageHistoryRepo, taken from the roaming endpoint.
     */
    suspend fun requestUsageHistoryRoamingRepo(): Resource<UsageHistoryResponse> =
        request(api.requestUsageHistoryRoaming())

    suspend fun settingFlagRepo(body: SettingFlagBody): Resource<SettingFlagResponse> = request(api.requestSettingFlag(body))

    suspend fun requestFcmSubscribeRepo(body: FcmSubscribeBody): Resource<FcmSubscribeResponse> =
        request(api.requestFcmSubscribe(body))

    suspend fun requestAvatarInfoRepo(): Resource<AvatarInfoResponse> = request(api.requestAvatarInfo())

    suspend fun requestProfileAvatarListRepo(): Resource<AvatarListResponse> = request(api.requestProfileAvatarList())

    suspend fun requestProfileUpdateAvatarRepo(body: UpdateAvatarBody): Resource<AvatarUpdateResponse> =
        request(api.requestProfileUpdateAvatar(body))

    suspend fun requestDeleteSessionTokenRepo(body: DeleteSessionBody): Resource<DeleteSessionResponse> =
        request(api.requestDeleteSessionToken(body))

    // ---- configuration ----

    suspend fun requestMobileConfigVersionRepo(platform: String): Resource<ConfigVersionResponse> =
        request(api.requestMobileConfigVersion(platform))

    suspend fun requestChatBotUrlRepo(): Resource<ChatBotResponse> = request(api.requestChatBotUrl())

    suspend fun requestHelpInfoUrlRepo(): Resource<HelpInfoResponse> = request(api.requestHelpInfoUrl())

    suspend fun requestWifiUrlRepo(): Resource<WifiUrlResponse> = request(api.requestWifiUrl())

    // ---- privileges ----

    suspend fun requestPrivilegeCategoryRepo(page: Int, size: Int, compact: Boolean, categoryId: String): Resource<PrivilegeNewData> {
        val result = request(api.requestPrivilegeCategory(page, size, compact, categoryId))
        // Only privilegeInfo is carried over, as prcDataList; every other PrivilegeNewData field
        // keeps its constructor default, and missing data leaves the Resource data null.
        return Resource(result.status, result.data?.data?.let { PrivilegeNewData(prcDataList = it.privilegeInfo) }, result.message, result.code)
    }

    suspend fun requestPrivilegeCategoryTypeRepo(): Resource<PrivilegeCategoryTypeResponse> =
        request(api.requestPrivilegeCategoryType())

    suspend fun requestPrivilegeCategoryInfoRepo(body: PrivilegeInfoBody): Resource<PrivilegeCategoryInfoResponse> =
        request(api.requestPrivilegeCategoryInfo(body))

    suspend fun requestPrivilegeCategoryBarcodeRepo(body: PrivilegeInfoBody): Resource<PrivilegeBarcodeResponse> =
        request(api.requestPrivilegeCategoryBarcode(body))

    suspend fun requestPrcCategoryBarcodeRepo(transactionId: String): Resource<PrivilegeBarcodeResponse> =
        request(api.requestPrcCategoryBarcode(transactionId))

    suspend fun requestPrivilegeSearchRepo(page: Int, size: Int, categoryId: String, search: String): Resource<PrivilegeSearchResponse> =
        request(api.requestPrivilegeSearch(page, size, categoryId, search))

    /**
     * Calls the GET overload of requestConfigFavorite; the inner data is unwrapped into a new
     * Resource with the original status, message and code.
     */
    suspend fun requestConfigFavoriteData(): Resource<FavouriteData> {
        val result = request(api.requestConfigFavorite())
        return Resource(result.status, result.data?.data, result.message, result.code)
    }

    /**
     * Calls the POST overload with the body; the answer is unwrapped the same way as in
     * requestConfigFavoriteData.
     */
    suspend fun requestConfigFavoriteRepo(body: FavoriteConfigBody): Resource<FavouriteData> {
        val result = request(api.requestConfigFavorite(body))
        return Resource(result.status, result.data?.data, result.message, result.code)
    }

    // ---- port-out ----

    suspend fun requestVerifyIdRepo(body: VerifyIDCardBody): Resource<VerifyIDCardResponse> = request(api.requestVerifyIdCard(body))

    /**
     * Port-out calls send no body, and their answers come back as is.
     */
    suspend fun requestPortOutRepo(): Resource<RequestPortOutResponse> = request(api.requestPortOut())

    suspend fun cancelPortOutRepo(): Resource<CancelPortOutResponse> = request(api.cancelPortOut())

    // ---- stored data ----

    suspend fun updateAvatarEntity(context: Context, data: AvatarEntityInfo?) {
        // Null data writes nothing and returns without touching the database.
        data?.let { dao(context).updateAvatarEntity(it) }
    }

    /**
     * Passes a fixed true; these two methods cannot set a tour flag back to false.
     */
    suspend fun updateFlagTourHomeData(context: Context) = dao(context).updateFlagTourHome(true)

    suspend fun updateFlagTourToggleData(context: Context) = dao(context).updateFlagTourToggle(true)

    suspend fun updateSettingLogin(context: Context, data: LoginSettingData) = dao(context).updateSettingLogin(data)

    suspend fun deleteLoginSettings(context: Context) = dao(context).deleteLoginSettings()

    suspend fun markReadNotificationListRepo(context: Context, uIds: List<Int>) = dao(context).markReadNotificationList(uIds)

    suspend fun deleteNotificationList(context: Context, uIds: List<Int>) = dao(context).deleteNotificationList(uIds)

    suspend fun updateShowNotificationByUid(context: Context, uid: Int, show: Boolean) =
        dao(context).updateShowNotificationByUid(uid, show)

    suspend fun updateSearchHistory(context: Context, data: SearchHistoryData) = dao(context).updateSearchHistory(data)

    suspend fun deleteSearchValue(context: Context, searchValue: String) = dao(context).deleteSearchValue(searchValue)

    /** Logout: empties every table of the database. */
    suspend fun clearAll(context: Context) = withContext(Dispatchers.IO) {
        // clearAllTables runs on Dispatchers.IO, so clearAll may be called from the main thread
        // and returns once the tables are empty; cached profile, wallet, login settings, inbox and
        // search history all go together.
        RevampDatabase.getDatabase(context).clearAllTables()
    }
}
