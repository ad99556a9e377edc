/*
 * Holds one shared PackageApiManager, built on the first read of lazyApiManager's value.
 */
package th.com.braravia.android.common.module.packages

class PackageApiManager {
  companion object {
    val lazyApiManager = lazy { Holder.instance }
  }

  private object Holder {
    val instance = PackageApiManager()
  }
}
