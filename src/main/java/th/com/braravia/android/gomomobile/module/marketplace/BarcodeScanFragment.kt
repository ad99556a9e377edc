/*
 * Camera barcode screen: setupView puts a ZXingScannerView in the layout, and onResume and onPause
 * start and stop the camera with this fragment as the result handler. handleResult accepts only
 * 13-character codes and asks the shared LoginViewModel for a token; other codes show a retry
 * dialog. The public fields hold state that the listener classes in this package read back from
 * the fragment.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.EventTabSelectListener
import th.com.braravia.android.common.dialog.showImageDialog
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.databinding.FragmentBarcodeScanBinding
import th.com.braravia.android.gomomobile.module.login.LoginViewModel
import timber.log.Timber

class BarcodeScanFragment :
    AppRevampFragment<FragmentBarcodeScanBinding>(FragmentBarcodeScanBinding::inflate), ZXingScannerView.ResultHandler  {
    /**
     * Created in setupView; onResume, onPause and restartScanner dereference it with !!, so
     * setupView must have run before any of them.
     */
    private var scannerView: ZXingScannerView? = null
    lateinit var viewModel: LoginViewModel

    var tabListener: EventTabSelectListener? = null

    var isMarketPlace: Boolean = false
    var isExistingUser: Boolean = false
    var mainPackageName = ""

    var mobileNo = ""
    var barcodeNumber: String? = ""
    var statusCode = ""

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host activity does not implement the interface, tabListener stays null and the
        // barcode-number button does nothing.
        if (context is EventTabSelectListener) { tabListener = context }
        else { Timber.e("Set listener Err") }
    }

    override fun onPause() {
        super.onPause()
        scannerView!!.stopCamera()
    }

    override fun onResume() {
        super.onResume()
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
        // Scoped to the activity, so this fragment shares one LoginViewModel instance with the
        // activity and with any sibling fragment that gets it the same way.
        viewModel = ViewModelProvider(this.activity!!).get(LoginViewModel::class.java)
        // Each of the three streams gets its own handler, told apart by the index 0, 1 or 2.
        viewModel.loginBypassData.observe(this, Observer(BarcodeScanResultHandler(this, 0)))
        // This observer lives as long as the fragment, so it is removed when this fragment is
        // destroyed.
        viewModel.scanTokenBypassData.observe(this, Observer(BarcodeScanResultHandler(this, 1)))
        viewModel.verifyMarketPlaceData.observe(this, Observer(BarcodeScanResultHandler(this, 2)))
    }

    /**
     * Stops, re-registers and starts in that order so the next scan reaches handleResult again;
     * called from dialog listeners and from StareKycCoroutine.
     */
    fun restartScanner() {
        scannerView!!.stopCamera()
        scannerView!!.setResultHandler(this)
        scannerView!!.startCamera()
    }

    override fun handleResult(result: Result?) {
        barcodeNumber = result?.text
        Timber.d(barcodeNumber.toString())

        // Only the length is checked: text such as 8850000000000 (13 characters) requests a token,
        // and any other length shows the retry dialog.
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
