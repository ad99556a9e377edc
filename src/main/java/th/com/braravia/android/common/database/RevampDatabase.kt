package th.com.braravia.android.common.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import th.com.braravia.android.common.database.dao.RevampDao

/**
 * No entities are declared. fallbackToDestructiveMigration means a version change wipes the stored
 * data instead of migrating it.
 */
@Database(entities = [], version = 1)
abstract class RevampDatabase : RoomDatabase() {

    abstract fun revampDao(): RevampDao

    companion object {
        @Volatile
        var instance: RevampDatabase? = null

        /**
         * If an instance already exists, it is returned without taking the lock.
         */
        fun getInstance(context: Context): RevampDatabase {
            val i = instance
            if (i != null) {
                return i
            }
            synchronized(this) {
                // The application context is used, so the database does not hold on to a
                // short-lived context passed in by the caller.
                val builder: RoomDatabase.Builder<RevampDatabase> = Room.databaseBuilder(context.applicationContext, RevampDatabase::class.java, "revamp_db");
                builder.fallbackToDestructiveMigration()
                return builder.build()
                    .also { instance = it }
            }
        }
    }
}
