/*
 * A shared view model for the help center that holds a profile repository and a mutable LiveData
 * of a URL string.
 */
package th.com.braravia.android.gomomobile.module.helpcenter

import androidx.lifecycle.MutableLiveData
import th.com.braravia.android.common.base.AppSharedViewModel
import th.com.braravia.android.common.module.profile.ProfileRepository

class HelpCenterViewModel : AppSharedViewModel() {

    private val profileRepository: ProfileRepository = ProfileRepository.getInstance()

    var getUrlData = MutableLiveData<String>()
}
