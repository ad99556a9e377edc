/*
 * Inflates the purchase-history layout and observes the profile view model's showNotificationData
 * through ResultHandler with id 11. It then asks the view model for profile history data.
 */
package th.com.braravia.android.gomomobile.module.home.profile

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.handlers.ResultHandler
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityHistoryPurchaseBinding

class PurchaseHistoryActivity : AppRevampActivity<ActivityHistoryPurchaseBinding>() {

    private lateinit var viewModel: ProfileViewModel

    companion object {
        const val DEFAULT_VALUE7 = 0
    }

    override fun createBinding(): ActivityHistoryPurchaseBinding {
        return ActivityHistoryPurchaseBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        viewModel.showNotificationData.observe(this, ResultHandler(11, this).let { handler -> Observer<Any> { handler(it) } })
    }

    /**
     * Relies on initViews running first, because viewModel is lateinit and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun initListeners() {
        viewModel.requestProfileHistoryData()
    }
}
