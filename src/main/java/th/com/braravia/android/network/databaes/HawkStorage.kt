/*
 * Implements Hawk's Storage over one private SharedPreferences file. put stores each value's
 * toString result as a string, and get returns that string under the caller's type. Each write is
 * committed synchronously and reports whether it succeeded, and count covers every entry in the
 * file.
 */
package th.com.braravia.android.network.databaes

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.orhanobut.hawk.Storage

@SuppressLint("CommitPrefEdits")
class HawkStorage(context: Context, name: String) : Storage {

    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String): T? {
        return preferences.getString(key, null) as T?
    }

    override fun deleteAll(): Boolean {
        return preferences.edit().clear().commit()
    }

    override fun <T> put(key: String, value: T): Boolean {
        return preferences.edit().putString(key, value.toString()).commit()
    }

    override fun delete(key: String): Boolean {
        return preferences.edit().remove(key).commit()
    }

    override fun count(): Long {
        return preferences.all.size.toLong()
    }

    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }
}
