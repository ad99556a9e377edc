package th.com.braravia.android.gomomobile.module.marketplace

import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityStartSimBinding

/**
 * Screen whose only action ends it with a result for the caller.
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
        binding.btnStartBarcode.setOnClickListener {
            // DEFAULT_INDEX is passed as the result code, so the caller gets 0 as its resultCode.
            setResult(DEFAULT_INDEX)
            finish()
        }
    }
}
