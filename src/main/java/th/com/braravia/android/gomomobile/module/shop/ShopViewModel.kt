/*
 * Loads shop data for the UI. Each request method marks its LiveData as loading on the main
 * thread, runs one repository call on the IO dispatcher, and then writes that call's Resource back
 * to the same LiveData. The three flows share no state and need no call order. All run in
 * viewModelScope, so they are cancelled when the ViewModel is cleared.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.base.AppSharedViewModel
import th.com.braravia.android.common.module.packages.PackageRepository
import th.com.braravia.android.common.module.packages.model.response.PackageListCoinsResponse
import th.com.braravia.android.common.module.packages.model.response.data.PackageNewData
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.request.FavoriteConfigBody
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteData
import th.com.braravia.android.network.remote.Resource

class ShopViewModel : AppSharedViewModel() {

    private val packageRepository: PackageRepository =
        PackageRepository.instance()

    private val profileRepository: ProfileRepository =
        ProfileRepository.instance

    val packageListCoins = MutableLiveData<Resource<PackageListCoinsResponse>>()
    val packageList = MutableLiveData<Resource<List<PackageNewData>>>()
    val favouriteData = MutableLiveData<Resource<FavouriteData>>()

    fun requestPackageListData(context: Context) {
        viewModelScope.launch(Dispatchers.Main) {

            // This is set before the IO call so observers see the loading state first. Assigning
            // value directly is allowed because this coroutine runs on Dispatchers.Main.
            packageList.value = Resource.loading()

            packageList.value = withContext(Dispatchers.IO) {

                packageRepository.requestPackageListRepo(context)
            }
        }
    }

    /**
     * Unlike the other two requests, this returns the launched Job, so a caller can cancel or join
     * it.
     */
    fun requestFavouriteLData(body: FavoriteConfigBody) =
        viewModelScope.launch(Dispatchers.Main) {

            favouriteData.value = Resource.loading()

            favouriteData.value = withContext(Dispatchers.IO) {

                profileRepository.requestConfigFavoriteRepo(body)
            }
        }

    fun requestPackageListCoinsData() {
        viewModelScope.launch(Dispatchers.Main) {

            packageListCoins.value = Resource.loading()

            // Each call launches a new coroutine, and overlapping calls each write their own
            // result, so the last one to finish wins.
            packageListCoins.value = withContext(Dispatchers.IO) {

                packageRepository.requestPackageListCoinsRepo()
            }
        }
    }
}
