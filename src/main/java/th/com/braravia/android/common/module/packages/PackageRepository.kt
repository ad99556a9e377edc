/*
 * Exposes the package APIs as suspend functions. Each one starts a call through the inherited
 * createCall and suspends until the matching callback resumes it with a Resource. Instances come
 * from a lazily built holder singleton, and building one also creates the shared
 * PackageApiManager.
 */
package th.com.braravia.android.common.module.packages

import android.content.Context
import kotlin.coroutines.suspendCoroutine
import th.com.braravia.android.common.base.BaseRepository
import th.com.braravia.android.common.module.ApiServiceFactory
import th.com.braravia.android.common.module.packages.model.response.PackageListCoinsResponse
import th.com.braravia.android.common.module.packages.model.response.data.PackageNewData
import th.com.braravia.android.network.remote.Resource

class PackageRepository : BaseRepository() {

  companion object {
    val lazyRepository = lazy { Holder.instance }

    fun instance(): PackageRepository = lazyRepository.value
  }

  private object Holder {
    val instance = PackageRepository()
  }

  /**
   * Reading the lazy value here creates the API manager as soon as the repository is constructed.
   */
  val apiManager = PackageApiManager.lazyApiManager.value

  /** The package catalogue, grouped by PackageListCallback into the six package types. */
  suspend fun requestPackageListRepo(context: Context): Resource<List<PackageNewData>> {
    // The caller stays suspended until PackageListCallback resumes the continuation from onSuccess
    // or onError.
    return suspendCoroutine { continuation ->
      createCall(
        ApiServiceFactory.getPackageApi().fetchRevampPackages(false, ""),
        PackageListCallback(continuation, context)
      )
    }
  }

  suspend fun requestPackageListCoinsRepo(): Resource<PackageListCoinsResponse> {
    return suspendCoroutine { continuation ->
      createCall(ApiServiceFactory.getPackageApi().fetchCoinPackages(), PackageListCoinsCallback(continuation))
    }
  }
}
