package th.com.braravia.android.gomomobile.module.marketplace

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.zxing.Result
import kotlinx.coroutines.launch
import me.dm7.barcodescanner.zxing.ZXingScannerView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.EventTabSelectListener
import th.com.braravia.android.common.dialog.showImageDialog
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentBarcodeScanBinding
import th.com.braravia.android.gomomobile.module.dialog.LoadingDialogManager
import th.com.braravia.android.gomomobile.module.login.LoginViewModel
import th.com.braravia.android.network.databaes.GomoStringDatabase
import th.com.braravia.android.network.remote.Status
import timber.log.Timber

class BarcodeScanFragment :
    AppRevampFragment<FragmentBarcodeScanBinding>(FragmentBarcodeScanBinding::inflate), ZXingScannerView.ResultHandler  {
    private var scannerView: ZXingScannerView? = null
    lateinit var viewModel: LoginViewModel

    private var tabListener: EventTabSelectListener? = null

    var isMarketPlace: Boolean = false
    var isExistingUser: Boolean = false
    var mainPackageName = ""

    var mobileNo = ""
    private var barcodeNumber: String? = ""
    var statusCode = ""

    companion object

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is EventTabSelectListener) { tabListener = context }
        else { Timber.e("Set listener Err") }
    }

    override fun onPause() {
        super.onPause()
        // Assumes setupView has already run; a pause before the scanner view exists throws here.
        scannerView!!.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again on every resume so that results reach this fragment after a
        // pause.
        scannerView!!.setResultHandler(this)
        scannerView!!.startCamera()
    }

    override fun setupView() {
        scannerView = ZXingScannerView(requireContext())
        scannerView?.setBorderColor(resources.getColor(R.color.base_white_100_percent))
        scannerView?.setBorderStrokeWidth(resources.getInteger(R.integer.border_cursor_width))
        scannerView?.setBorderCornerRadius(100)
        binding.contentFrame.addView(scannerView)

        binding.btnBarcodeNumber.setOnClickListener { tabListener?.onTabSelect() }
    }

    override fun setupViewModel() {
        // The activity scope is used so the login state is shared with other fragments of the same
        // activity.
        viewModel = ViewModelProvider(this.activity!!).get(LoginViewModel::class.java)
        viewModel.loginBypassData.observe(this) {  result -> when(result.status) {
            Status.SUCCESS -> {
                Timber.tag("loginByPass success").d(result.data.toString())
                // The number token is only requested after the bypass login succeeds, so these two
                // calls always run in that order.
                viewModel.requestNumberToken(MobileTokenBody(mobileNo))
            }
            Status.ERROR -> { catchError(this, result.message) }
            else -> {}
        } }
        // This observer lives as long as the activity, not the fragment, so it can still fire
        // after this fragment's view is gone.
        viewModel.numberTokenBypassData.observe(this.requireActivity()) { result -> when(result.status) {
            Status.SUCCESS -> {
                val database = GomoStringDatabase.getInstance()
                // An empty string is stored when the response has no token, and the same empty
                // value is sent on to the marketplace check.
                database.token = result.data?.token ?: ""

                if (isMarketPlace)
                    viewModel.requestVerifyMarketPlace(MobileTokenBody(mobileNo, result.data?.token ?: ""))
                else { if (requireActivity().intent.extras?.containsKey("BEDGE") == true) LoadingDialogManager.showDialog(requireActivity()) }
            }
            Status.ERROR -> { catchError(this, result.message) }
            else -> {}
        } }
        viewModel.verifyMarketPlaceData.observe(this) { result -> when(result.status) {
            Status.SUCCESS -> {

                val database = GomoStringDatabase.getInstance()
                // Only the package names "5", "10" and "20" map to a tier string; any other value
                // stores an empty one.
                database.twoTierData = when(mainPackageName) {
                    "5" -> this.resources.getString(R.string.package_5).replace("_", ".")
                    "10" -> this.resources.getString(R.string.package_10).replace("_", ".")
                    "20" -> this.resources.getString(R.string.package_20).replace("_", ".")
                    else -> ""
                }

                LoadingDialogManager.showDialog(this.context)
                // Existing users go to the status check; new users have their package saved first,
                // then go to the NVLB check.
                if (isExistingUser) lifecycleScope.launch { StareKycCoroutine(this@BarcodeScanFragment).invoke() }
                else {
                    GomoStringDatabase.getInstance().checkQueryPackageData = mainPackageName
                    NvlbCheckUseCase(this).invoke(mobileNo, "") }
            }
            Status.ERROR -> {
                catchError(this, result.message) {
                    LoadingDialogManager.dismissDialog(this.requireActivity())
                    showImageDialog(
                        this, R.drawable.image_dialog_failed,
                        message = result.message.toString(),
                        positiveClickListener = RestartScannerConfirm(this)
                    )
                }
            }
            else -> {}
        } }
    }

    fun restartScanner() {
        // The camera is stopped before the handler is set and restarted, so a new scan begins from
        // a stopped state.
        scannerView!!.stopCamera()
        scannerView!!.setResultHandler(this)
        scannerView!!.startCamera()
    }

    override fun handleResult(result: Result?) {
        barcodeNumber = result?.text
        Timber.d(barcodeNumber.toString())

        // Only 13-character results go on; a null result throws here rather than reaching the
        // length check.
        if (barcodeNumber!!.length == 13)
            viewModel.requestDummyTokenData()
        else {
            showImageDialog(
                this, R.drawable.image_dialog_failed,
                resources.getString(R.string.market_place_scan_fail), resources.getString(R.string.market_place_scan_again),
                RestartScannerConfirm(this)
            )
        }
    }
}
