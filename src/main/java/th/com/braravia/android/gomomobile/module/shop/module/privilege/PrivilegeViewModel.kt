/*
 * Fetches privilege lists, search results, category types, privilege details, barcodes and
 * favourite config from ProfileRepository and publishes each into its own LiveData. Most fetches
 * follow one pattern: on the main thread post Resource.loading(), run the repository call on the
 * IO dispatcher, then post the returned Resource back on main, so observers see a loading state
 * before the result. All coroutines run in viewModelScope and are cancelled when the ViewModel is
 * cleared. Search history updates and deletions go straight to the repository with a Context and
 * publish nothing.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.base.AppSharedViewModel
import th.com.braravia.android.common.module.profile.ProfileRepository
import th.com.braravia.android.common.module.profile.model.request.PrivilegeInfoBody
import th.com.braravia.android.common.module.profile.model.response.PrivilegeBarcodeResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeCategoryInfoResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeCategoryTypeResponse
import th.com.braravia.android.common.module.profile.model.response.PrivilegeSearchResponse
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteData
import th.com.braravia.android.common.module.profile.model.response.data.PrivilegeNewData
import th.com.braravia.android.common.module.profile.model.response.data.SearchHistoryData
import th.com.braravia.android.network.remote.Resource

class PrivilegeViewModel : AppSharedViewModel() {
    val compactData = MutableLiveData<Resource<PrivilegeNewData>>()
    val searchData = MutableLiveData<Resource<PrivilegeSearchResponse>>()
    val categoryTypeData = MutableLiveData<Resource<PrivilegeCategoryTypeResponse>>()
    val categoryInfoData = MutableLiveData<Resource<PrivilegeCategoryInfoResponse>>()
    val categoryBarcodeData = MutableLiveData<Resource<PrivilegeBarcodeResponse>>()
    /**
     * Kept apart from categoryBarcodeData so a barcode fetched by transaction id and one fetched
     * by request body can be observed separately.
     */
    val prcCategoryBarcodeData = MutableLiveData<Resource<PrivilegeBarcodeResponse>>()
    val favoriteData = MutableLiveData<Resource<FavouriteData>>()
    // Profile info handed on to the screen's ProfileViewModel.
    val profileData = MutableLiveData<Any>()

    fun requestPrivilegeCompactData(
        page: Int = 1,
        categoryId : String
    ) {
        // The Main dispatcher keeps every LiveData.value assignment on the main thread, where
        // setValue must be called.
        viewModelScope.launch(Dispatchers.Main) {
            compactData.value = Resource.loading()

            val result = withContext(Dispatchers.IO) {
                // Page size is fixed at 10, and page defaults to 1 when the caller omits it.
                ProfileRepository.instance.requestPrivilegeCategoryRepo(page, 10, true, categoryId)
            }

            // Overlapping calls each launch their own coroutine, so whichever finishes last sets
            // the value, which is not necessarily the most recent request.
            compactData.value = result
        }
    }

    fun requestPrcCategoryBarcodeData(
        transactionId: String
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            prcCategoryBarcodeData.value = Resource.loading()

            val result  = withContext(Dispatchers.IO) {
                ProfileRepository.instance.requestPrcCategoryBarcodeRepo(transactionId)
            }

            prcCategoryBarcodeData.value = result
        }
    }

    fun requestPrivilegeCategoryBarcodeData(
        body: PrivilegeInfoBody
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            categoryBarcodeData.value = Resource.loading()

            val result = withContext(Dispatchers.IO) {
                ProfileRepository.instance.requestPrivilegeCategoryBarcodeRepo(body)
            }

            categoryBarcodeData.value = result
        }
    }

    fun requestPrivilegeCategoryInfoData(
        body: PrivilegeInfoBody
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            categoryInfoData.value = Resource.loading()

            val result = withContext(Dispatchers.IO) {
                ProfileRepository.instance.requestPrivilegeCategoryInfoRepo(body)
            }

            categoryInfoData.value = result
        }
    }

    fun requestPrivilegeCategoryTypeData() {
        viewModelScope.launch(Dispatchers.Main) {
            categoryTypeData.value = Resource.loading()

            val result = withContext(Dispatchers.IO) {
                ProfileRepository.instance.requestPrivilegeCategoryTypeRepo()
            }

            categoryTypeData.value = result
        }
    }

    fun requestPrivilegeSearchData(
        page: Int,
        categoryId : String,
        search : String
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            searchData.value = Resource.loading()

            val result = withContext(Dispatchers.IO) {
                // Uses the same fixed page size of 10 as the compact list, with page passed
                // through unchanged.
                ProfileRepository.instance.requestPrivilegeSearchRepo(page, 10, categoryId, search)
            }

            searchData.value = result
        }
    }

    fun requestConfigFavoriteData() {
        // No loading state is posted here, so observers of favoriteData see only the final result;
        // viewModelScope's default dispatcher is the main thread, so the assignment below still
        // runs on main.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                ProfileRepository.instance.requestConfigFavoriteData()
            }

            favoriteData.value = result
        }
    }

    fun deleteSearchValueVM(context: Context, searchValue: String) {
        viewModelScope.launch {
            // Unlike the fetches above, there is no switch to IO here, so the repository call
            // starts on viewModelScope's main dispatcher.
            ProfileRepository.instance.deleteSearchValue(context, searchValue)
        }
    }

    fun updateSearchHistoryVM(context: Context, data: SearchHistoryData) {
        viewModelScope.launch {
            // Only an exactly empty search string is skipped, so blank queries are never written
            // to history, while a string of spaces still passes.
            if (data.searchString != "")
                ProfileRepository.instance.updateSearchHistory(context = context, data = data)
        }
    }
}
