/*
 * Declares the app's local cache as Room queries and writes. Four tables (avatar, wallet,
 * profile_info and login_setting) are each read as a single row. Two tables (notification and
 * search) are read as whole lists. Each read returns LiveData that callers observe rather than
 * poll. Each write is a suspend call, and its commit is what makes the matching read emit again.
 * No read or write here calls another, so callers decide the order, for example saving a profile
 * before flipping one of its tour flags.
 */
package th.com.braravia.android.common.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo
import th.com.braravia.android.common.module.profile.model.response.data.NotificationData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData

/**
 * Access to the tables of RevampDatabase. The LiveData queries re-emit whenever their table
 * changes; the writes are suspend functions that Room runs off the main thread.
 */
@Dao
interface RevampDao {

    /** The cached avatar of the logged-in user, null when none is stored. */
    @Query("SELECT * FROM avatar LIMIT 1")
    fun loadAll(): LiveData<AvatarEntityInfo>

    /**
     * OnConflictStrategy.REPLACE deletes a row that clashes on a key and inserts the new one, so
     * saving the avatar again overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAvatarEntity(data: AvatarEntityInfo)

    @Query("SELECT * FROM wallet LIMIT 1")
    fun loadWallet(): LiveData<ProfileWalletInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateWallet(data: ProfileWalletInfo)

    @Query("SELECT * FROM profile_info LIMIT 1")
    fun loadProfileInfo(): LiveData<ProfileInfo>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateProfileInfo(data: ProfileInfo)

    /**
     * There is no WHERE clause, so every profile_info row gets the flag; with no stored profile,
     * nothing changes and no row is created.
     */
    @Query("UPDATE profile_info SET isTourHome = :isTour")
    suspend fun updateFlagTourHome(isTour: Boolean)

    @Query("UPDATE profile_info SET isTourToggle = :isTour")
    suspend fun updateFlagTourToggle(isTour: Boolean)

    @Query("SELECT * FROM login_setting LIMIT 1")
    fun loadLoginSetting(): LiveData<LoginSettingData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSettingLogin(data: LoginSettingData)

    /**
     * Removes every row, after which loadLoginSetting observers receive null.
     */
    @Query("DELETE FROM login_setting")
    suspend fun deleteLoginSettings()

    /** The inbox, newest first. */
    @Query("SELECT * FROM notification ORDER BY uid DESC")
    fun notificationList(): LiveData<List<NotificationData>>

    /** Unread inbox rows, for the badge. */
    @Query("SELECT COUNT(*) FROM notification WHERE isReaded = 0")
    fun notificationCount(): LiveData<Int>

    /**
     * Uses the default conflict strategy, so unlike the other writes a duplicate key throws to the
     * caller instead of replacing the stored row.
     */
    @Insert
    suspend fun insertNotification(data: NotificationData)

    /**
     * Gets one placeholder per id; ids with no row are skipped, and the unread count drops by the
     * number of unread rows matched.
     */
    @Query("UPDATE notification SET isReaded = 1 WHERE uid IN (:uIds)")
    suspend fun markReadNotificationList(uIds: List<Int>)

    @Query("DELETE FROM notification WHERE uid IN (:uIds)")
    suspend fun deleteNotificationList(uIds: List<Int>)

    /**
     * An unknown uid changes no row and raises no error.
     */
    @Query("UPDATE notification SET isShow = :show WHERE uid = :uid")
    suspend fun updateShowNotificationByUid(uid: Int, show: Boolean)

    /** The privilege search history, newest first. */
    @Query("SELECT * FROM search ORDER BY createAt DESC")
    fun getSearchHistoryAll(): LiveData<List<SearchHistoryData>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSearchHistory(data: SearchHistoryData)

    /**
     * Removes only rows whose searchString equals the value exactly.
     */
    @Query("DELETE FROM search WHERE searchString = :searchValue")
    suspend fun deleteSearchValue(searchValue: String)
}
