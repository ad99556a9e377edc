package th.com.braravia.android.gomomobile.module.portout

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.database.RevampDatabase
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityVerifyIdcardBinding
import th.com.braravia.android.network.remote.Status

/**
 * Handles ID card entry for port-out and for usage history; the title, the extra view and the flag
 * sent to the verify call all depend on fromActivity.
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
    }

    override fun createBinding(): ViewBinding {
        return ActivityVerifyIdcardBinding.inflate(layoutInflater)
    }

    override fun handleIntentData(bundle: Bundle) {
        super.handleIntentData(bundle)
        fromActivity = "${bundle.getString("KEY_FROM_ACTIVITY")}"
    }

    override fun onSetupViewModel() {
        viewModel = ViewModelProvider(this).get(PortOutViewModel::class.java)
        val profileLiveData = RevampDatabase.getInstance(this).profileDao().getMyProfile()
        // Refills the profile on the bound view whenever the stored profile row changes.
        profileLiveData.observe(this, {
            getBinding().c.profile = it
        })
        viewModel.verifyIdResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    isVerifying = false
                    // A success status with no data leaves the screen as is and does nothing.
                    resource.data?.let {
                        if (it.success) {
                            startActivity(Intent(this@IdcardVerifyActivity, CompleteNoIdCardActivity::class.java))
                            finish()
                        } else {
                            handleError(it.status, it.message, it.errorCode, object : AlertListener {
                                override fun onConfirm() {
                                }
                            }, 1)
                        }
                    }
                }
                Status.ERROR -> {
                    isVerifying = false
                    handleError(resource.message, object : AlertListener {
                        override fun onConfirm() {
                        }
                    })
                }
                // The flag is cleared as soon as loading starts, so the guard on the submit button
                // holds only until the first LOADING is emitted.
                Status.LOADING -> {
                    isVerifying = false
                    showProgress()
                }
            }
        }
    }

    override fun initListeners() {
        val binding = getBinding()
        if (fromActivity == "REQUEST_PORT_OUT") {
            binding.e.setTitle(resources.getString(R.string.text_port_out_2))
        }else {
            binding.e.setTitle(resources.getString(R.string.text_view_usage_history))
            binding.f.setVisible()
        }
        binding.e.setBackButtonClickListener(this)
        binding.b.setOnClickListener {
            startActivity(Intent(this@IdcardVerifyActivity, CreateServingNumberActivity::class.java))
            finish()
        }
        binding.c.setOnClickListener {
            // Drops taps while a verify request is marked as pending.
            if (isVerifying) {
                return@setOnClickListener
            }
            val idCard = binding.d.text
            // Only an ID that passes isValidIdCard reaches the network; anything else shows a
            // warning and sends nothing.
            if (idCard.isValidIdCard()) {
                // The last argument is true only when this screen was opened from the port-out
                // request flow.
                viewModel.callVerifyPortOutId(this, idCard, fromActivity == "REQUEST_PORT_OUT")
                isVerifying = true
            } else {
                showWarningAlert(resources.getString(R.string.not_correct_id_card))
            }
        }
    }
}
