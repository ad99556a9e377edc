package th.com.braravia.android.network.databaes

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.orhanobut.hawk.Storage
import th.com.braravia.android.gomomobile.MainApplication

/**
 * commit() is used instead of apply(), so every write blocks until it reaches disk and returns
 * whether it succeeded.
 */
@SuppressLint("CommitPrefEdits")
class HawkStorage(context: MainApplication, name: String) : Storage {

    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun get(key: String): String? {
        // A missing key returns null.
        return preferences.getString(key, null)
    }

    override fun deleteAll(): Boolean {
        return preferences.edit().clear().commit()
    }

    override fun put(key: String, value: String): Boolean {
        return preferences.edit().putString(key, value).commit()
    }

    override fun delete(key: String): Boolean {
        return preferences.edit().remove(key).commit()
    }
}
