/*
 * Suspending action that passes the stored LoginSettingData and context to the repository's
 * updateSettingLogin, using named arguments so the order cannot swap.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context
import th.com.braravia.android.common.database.model.LoginSettingData

class UpdateSettingLogin(
    private val viewModel: ProfileViewModel,
    private val context: Context,
    private val data: LoginSettingData
) {

    suspend operator fun invoke() {
        viewModel.repository.updateSettingLogin(data = data, context = context)
    }
}
