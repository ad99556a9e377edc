/*
 * Shows a screen for typing a 13-digit barcode number and turns the confirm button on only when
 * the entry is full length. Confirming asks LoginViewModel for a dummy token. Three view-model
 * streams each feed a BarcodeNumberResultHandler, told apart by the index 0, 1 or 2. stareKyc runs
 * a status check off the main thread, then routes on isRegistrationFlow, isMarketPlace and
 * resultCode. If the check fails, the stored token and secondary values are cleared and the app
 * restarts at the splash screen.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import th.com.braravia.android.common.dialog.showMessageDialog
import th.com.braravia.android.common.module.login.model.response.CheckStatusResponse
import th.com.braravia.android.common.module.login.model.response.StatusRepository
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentBarcodeNumberBinding
import th.com.braravia.android.gomomobile.module.dialog.LoadingDialogManager
import th.com.braravia.android.gomomobile.module.login.LoginViewModel
import th.com.braravia.android.gomomobile.module.splashscreen.SplashScreenActivity
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.remote.Resource
import th.com.braravia.android.network.remote.Status

class BarcodeNumberFragment: AppRevampFragment<FragmentBarcodeNumberBinding>(FragmentBarcodeNumberBinding::inflate) {
    /**
     * Assigned only in setupViewModel, and TokenBypassAlertListener reads it too; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginViewModel
    /**
     * When true, a successful status check stores the response and opens the next screen. When
     * false, the screen is only closed or left as it is.
     */
    var isRegistrationFlow: Boolean = false
    var isMarketPlace: Boolean = false
    var mainPackageName: String = ""
    /**
     * Passed on under KEY_MOBILE_NO to the next activity and used as the body of the token-bypass
     * request.
     */
    var mobileNo: String = ""
    private var msisdn: String = ""
    /**
     * Read only when not in the registration flow: "98" only dismisses the loading dialog, while
     * any other value, including an empty one, also calls finishAffinity.
     */
    var resultCode: String = ""

    /** The ID card number the token step returns; the KYC check is set up with it. */
    var barcodeNumber: String = ""


    /**
     * Registered as a property initializer, because the Activity Result API needs registration
     * before the fragment reaches STARTED; the permission result goes to BarcodeNumberKycCallback.
     */
    val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(), BarcodeNumberKycCallback(this)
        )

    override fun setupView() {
        binding.edtNumberBarcode.requestFocus()

        binding.edtNumberBarcode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No action needed
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A full barcode number has 13 digits
                if (binding.edtNumberBarcode.textNoFormat.length == 13) {
                    binding.btnConfirmBarcode.applyEnabledStyle()
                } else {
                    binding.btnConfirmBarcode.applyDisabledStyle()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // No action needed
            }
        })

        // The typed serial goes the same way as a scanned one: a dummy token first, then the serial check.
        binding.btnConfirmBarcode.setOnClickListener { viewModel.requestDummyTokenData() }

    }

    override fun setupViewModel() {
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        viewModel.apply {
            // The first and third observers are tied to the fragment, but numberTokenBypassData is
            // tied to the activity, so that observer stays active until the activity is destroyed.
            loginBypassData.observe(this@BarcodeNumberFragment, Observer(BarcodeNumberResultHandler(this@BarcodeNumberFragment, 0)))
            numberTokenBypassData.observe(requireActivity(), Observer(BarcodeNumberResultHandler(this@BarcodeNumberFragment, 1)))
            verifyMarketPlaceData.observe(this@BarcodeNumberFragment, Observer(BarcodeNumberResultHandler(this@BarcodeNumberFragment, 2)))
        }
    }

    /**
     * The status request runs on Dispatchers.IO and its result is wrapped in a Resource. The
     * branching below then runs back on lifecycleScope's main dispatcher, where dialogs and
     * navigation are allowed.
     */
    fun stareKyc() {

        // The scope is tied to the fragment's lifecycle, so the block is cancelled once the
        // fragment is destroyed.
        lifecycleScope.launch {
            // Any exception becomes an error Resource with code 500, and a null exception message
            // shows as "Unknown error".
            val resource = withContext(Dispatchers.IO) {
                try {
                    val response = StatusRepository.getInstance().requestCheckStatus()
                    Log.d("rocketToken Status", response.toString())

                    // ถ้า fetch ได้สำเร็จ
                    Resource.success(response)
                } catch (e: Exception) {
                    // ถ้า fetch ไม่ได้
                    Resource.error(e.message ?: "Unknown error", null, 500)
                }
            }
            when(resource.status) {
                Status.SUCCESS -> {
                    // The cast holds because SUCCESS can only come from Resource.success(response)
                    // in the IO block.
                    val rp = resource.data as CheckStatusResponse
                    Log.d("rocketToken rp", Gson().toJson(rp))
                    if (isRegistrationFlow) {
                        // The response is kept as JSON only in the registration flow, before
                        // either screen is opened.
                        GomoStringDatabase.getInstance().setCheckStatusResponse(Gson().toJson(rp))
                        if (isMarketPlace) {
                            // CLEAR_TASK together with NEW_TASK starts the activity as the root of
                            // a fresh task, so Back cannot return to this screen.
                            openActivity(OpenSimActivity::class.java,
                                bundle = Bundle().apply {
                                    putString("KEY_MOBILE_NO", mobileNo)
                                    putString("KEY_MAIN_PACKAGE_NAME", mainPackageName)
                                    putBoolean("KEY_IS_MARKET_PLACE", isMarketPlace)
                                },
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                            LoadingDialogManager.dismissDialog(requireActivity())
                        } else {
                            // Unlike the marketplace branch, no KEY_MAIN_PACKAGE_NAME is put in
                            // this bundle.
                            openActivity(RegisterSuccessActivity::class.java,
                                bundle = Bundle().apply {
                                    putString("KEY_MOBILE_NO", mobileNo)
                                    putBoolean("KEY_IS_MARKET_PLACE", isMarketPlace)
                                },
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                            LoadingDialogManager.dismissDialog(requireActivity())
                        }
                    }
                    else {
                        if (resultCode == "98") {
                            LoadingDialogManager.dismissDialog(requireActivity())
                        }
                        else {
                            requireActivity().finishAffinity()
                            LoadingDialogManager.dismissDialog(requireActivity())
                        }
                    }
                }

                // Not reached here, since the IO block only returns success or error.
                Status.LOADING -> {
                }

                Status.ERROR -> {
                    // The loading dialog stays up until the message is confirmed. Only then are
                    // the token and secondary values blanked and the splash screen opened as a
                    // fresh task.
                    showMessageDialog(
                        this@BarcodeNumberFragment,
                        resource.message.toString(),
                        object : th.com.braravia.android.common.dialog.PositiveClickListener {
                            override fun onPositiveClick() {
                                LoadingDialogManager.dismissDialog(requireActivity())
                                database.setToken("")
                                database.setSecondaryValue("")
                                database.setSecondaryValues("", "")
                                openActivity(
                                    SplashScreenActivity::class.java,
                                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
