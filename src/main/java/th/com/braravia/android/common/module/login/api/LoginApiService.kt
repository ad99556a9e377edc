/*
 * Singleton holding an insertion-ordered string map and a string database fetched once on first
 * access.
 */
package th.com.braravia.android.common.module.login.api

import th.com.braravia.android.network.databaes.GomoStringDatabase

@Suppress("IllegalIdentifier")
object LoginApiService {

    val cache = LinkedHashMap<String, String>()
    val stringDatabase:GomoStringDatabase = GomoStringDatabase.getInstance()
}
