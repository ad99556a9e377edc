/*
 * Singleton that shares one insertion-ordered string map and calls
 * GomoStringDatabase.getInstance3() once, on first access.
 */
package th.com.braravia.android.common.module.packages.api

import th.com.braravia.android.network.databaes.GomoStringDatabase

object PackageApiService {

    val packageCache: LinkedHashMap<String, String> = LinkedHashMap()

    init {
        GomoStringDatabase.getInstance3()
    }

}
