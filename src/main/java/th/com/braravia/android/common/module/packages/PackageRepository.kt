package th.com.braravia.android.common.module.packages

import th.com.braravia.android.common.base.BaseRepository

class PackageRepository : BaseRepository() {

  companion object {
    /**
     * The shared repository is created only when value is first read.
     */
    val lazyRepository = lazy { Holder.instance }
  }

  private object Holder {
    val instance = PackageRepository()
  }

  /**
   * Reading value here creates the shared PackageApiManager as soon as a repository is
   * constructed.
   */
  val apiManager = PackageApiManager.lazyApiManager.value
}
