package th.com.braravia.android.gomomobile.module.portout

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityVerifyIdcardBinding

/**
 * Handles ID card entry for port-out and for usage history; the title and the extra view depend on
 * fromActivity, and the result observer uses it to choose the next screen.
 */
class IdcardVerifyActivity : AppRevampActivity<ActivityVerifyIdcardBinding>() {

    lateinit var viewModel: PortOutViewModel
    /**
     * A missing extra becomes the text "null" through the string template, which then takes the
     * usage-history branch.
     */
    var fromActivity = ""

    companion object {
        /**
         * Kept in the companion object, so the flag is shared by every instance and outlives this
         * screen until a result arrives.
         */
        var isVerifying = false

        /**
         * Set once a verification passes; the port-out entry then opens PortOutActivity directly.
         */
        var isVerified = false
    }

    override fun createBinding(): ActivityVerifyIdcardBinding {
        return ActivityVerifyIdcardBinding.inflate(layoutInflater)
    }

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        fromActivity = "${bundle.getString("KEY_FROM_ACTIVITY")}"
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(PortOutViewModel::class.java)
        viewModel.verifyIdResult.observe(this, Observer(ResultObserver(this, 2)))
    }

    override fun initListeners() {
        if (fromActivity == "REQUEST_PORT_OUT") {
            binding.e.setTitle(resources.getString(R.string.text_port_out_2))
        }else {
            binding.e.setTitle(resources.getString(R.string.text_view_usage_history))
            binding.f.setVisible()
        }
        binding.e.setupWithActivity(this)
        binding.c.setOnClickListener(VerifyIdClickListener(this, binding))
        binding.b.setOnClickListener(ClickHandler(this, 2))
    }
}
