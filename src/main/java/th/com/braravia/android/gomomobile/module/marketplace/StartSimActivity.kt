/*
 * Inflates its view binding, ties the toolbar to this activity and gives the start button its
 * click handler.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import app.clicks.ClickDispatcher
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityStartSimBinding

/**
 * Screen whose only action opens the barcode scan that starts opening a SIM.
 */
class StartSimActivity : AppRevampActivity<ActivityStartSimBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun createBinding(): ActivityStartSimBinding {
        return ActivityStartSimBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.appToolbar.setupWithActivity(this)
        // What a click does is decided by ClickDispatcher, built with this activity, not by code
        // in this class.
        binding.btnStartBarcode.setOnClickListener(ClickDispatcher(15, this))
    }
}
