package th.com.braravia.android.gomomobile.module.portout

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityPortOutBinding
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.remote.Status

/**
 * Entry screen for port-out: one button starts the terms flow, another cancels an existing
 * port-out, and each request has its own result observer.
 */
class PortOutActivity : AppRevampActivity<ActivityPortOutBinding>() {

    val stringDatabase: GomoStringDatabase = GomoStringDatabase.instance
    lateinit var viewModel: PortOutViewModel

    override fun createBinding(): ViewBinding {
        return ActivityPortOutBinding.inflate(layoutInflater)
    }

    override fun onSetupViewModel() {
        // Init ViewModel
        viewModel = ViewModelProvider(this).get(PortOutViewModel::class.java)
        // Observe
        viewModel.requestPortOutResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.let {
                        if (it.success) {
                            // A successful reply without a result does not move on; it shows the
                            // server message instead, or nothing if that message is empty.
                            if (it.result!=null){
                                startActivity(Intent(this@PortOutActivity, ConfirmNumberActivity::class.java))
                                finish()
                            }else{
                                if (!it.message.isNullOrEmpty()) {
                                    // The message is non-empty here, because the check above has
                                    // already run.
                                    AlertHelper.showAlertService(this, it.message!!, null, getString(R.string.btn_close), null)
                                }
                            }

                        } else {
                            handleError(it.status, it.message, it.errorCode, object : AlertListener {
                                override fun onConfirm() {
                                }
                            }, 1)
                        }
                    }
                }
                Status.ERROR -> {
                    handleError(resource.message, object : AlertListener {
                        override fun onConfirm() {
                        }
                    })
                }
                Status.LOADING -> {
                    showProgress()
                }
            }
        }

        // Cancel results arrive on their own LiveData, so a cancel reply never reaches the request
        // observer.
        viewModel.cancelPortOutResult.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    resource.data?.let {
                        if (it.success) {
                            startActivity(Intent(this@PortOutActivity, CancelSuccessActivity::class.java))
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
                    handleError(resource.message, object : AlertListener {
                        override fun onConfirm() {
                        }
                    })
                }
                Status.LOADING -> {
                    showProgress()
                }
            }
        }
    }

    override fun initListeners() {
        getBinding().d.setBackButtonClickListener(this)
        getBinding().c.setOnClickListener {
            startActivity(Intent(this@PortOutActivity, TermConditionActivity::class.java).apply {
                val bundle = Bundle().apply {
                    // Tells the terms screen it was opened from port-out; the request itself is
                    // made from there, not here.
                    putString("KEY_FROM_ACTIVITY", KEY_FROM_PORT_OUT)
                }
                putExtras(bundle)
            })
        }
        getBinding().b.setOnClickListener {
            // This call goes straight to the repository, not through the view model. It throws if
            // the cached profile or its msisdn is null, or if the msisdn is not a valid number.
            viewModel.portRepository.callCancelPortOutMobileNumber(this, stringDatabase.myProfile!!.msisdn!!.toLong())
        }
    }
}
