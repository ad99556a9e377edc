/*
 * Loads wallet info for the given context in the background and sets loading, then the result, on
 * walletInfoData. The call returns walletInfoData before the load completes.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.network.remote.Resource

fun ProfileViewModel.requestProfileWalletInfoDataTask(
    context: Context
) =
    walletInfoData.apply {
        viewModelScope.launch {
            // This runs on the main dispatcher before the switch to Dispatchers.IO.
            value = Resource.loading<Any>()
            val result = withContext(Dispatchers.IO) {
                requestWalletInfoResult(context)
            }
            value = result
        }
    }
