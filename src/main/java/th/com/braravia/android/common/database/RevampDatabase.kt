/*
 * Room database holding the profile, wallet, avatar, search history, notification and login
 * setting tables behind RevampDao, opened as one shared instance per process. getInstance,
 * getDatabase and invoke all lead to getInstance, which returns the cached instance once one is
 * stored.
 */
package th.com.braravia.android.common.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import th.com.braravia.android.common.database.dao.RevampDao
import th.com.braravia.android.common.database.model.LoginSettingData
import th.com.braravia.android.common.module.profile.model.response.data.AvatarEntityInfo
import th.com.braravia.android.common.module.profile.model.response.data.NotificationData
import th.com.braravia.android.common.module.profile.model.response.data.ProfileInfo
import th.com.braravia.android.common.module.profile.model.response.data.ProfileWalletInfo
import th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData

/**
 * The six entity tables of RevampDatabase_Impl (schema version 30). fallbackToDestructiveMigration
 * means a version change wipes the stored data instead of migrating it.
 */
@Database(
    entities = [ProfileWalletInfo::class, ProfileInfo::class, AvatarEntityInfo::class, SearchHistoryData::class,
        NotificationData::class, LoginSettingData::class],
    version = 30
)
abstract class RevampDatabase : RoomDatabase() {

    abstract fun revampDao(): RevampDao

    companion object {
        /**
         * Volatile lets the unlocked read in getInstance see an instance stored by another thread.
         */
        @Volatile
        var instance: RevampDatabase? = null

        fun getInstance(context: Context): RevampDatabase {
            val i = instance
            if (i != null) {
                return i
            }
            synchronized(this) {
                // The application context keeps the database from holding on to an activity or
                // other short-lived context; revamp_db is the database file name.
                val builder: RoomDatabase.Builder<RevampDatabase> = Room.databaseBuilder(context.applicationContext, RevampDatabase::class.java, "revamp_db");
                builder.fallbackToDestructiveMigration()
                return builder.build()
                    .also { instance = it }
            }
        }

        fun getDatabase(context: Context): RevampDatabase = getInstance(context)

        /**
         * Lets callers write RevampDatabase(context).
         */
        operator fun invoke(context: Context): RevampDatabase = getInstance(context)
    }
}
