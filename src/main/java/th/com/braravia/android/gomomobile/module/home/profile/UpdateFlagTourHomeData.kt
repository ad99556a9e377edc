/*
 * Suspending action that calls updateFlagTourHomeData on the view model's repository with the
 * stored context.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import android.content.Context

class UpdateFlagTourHomeData(
    private val viewModel: ProfileViewModel,
    private val context: Context
) {

    suspend operator fun invoke() {
        viewModel.repository.updateFlagTourHomeData(context)
    }
}
