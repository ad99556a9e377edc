/*
 * Handles the verify button by reading the number typed in binding.idno and passing it to the
 * activity's view model, which publishes the outcome through verifyIdResult.
 */
package th.com.braravia.android.gomomobile.module.portout

import android.view.View
import th.com.braravia.android.gomomobile.databinding.ActivityVerifyIdcardBinding

class VerifyIdClickListener(private val activity: IdcardVerifyActivity,
                            private val binding: ActivityVerifyIdcardBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        val idViewModel = activity.viewModel
        idViewModel.requestVerifyIdData(binding.idno.getValue())
    }
}
