/*
 * Hosts a scan pager and manages camera permission around it. Permission is requested when data is
 * initialised if it is not already held, and again when page 0 is selected after the refusal
 * dialog was confirmed. A refusal shows an alert whose confirm clears cameraPermissionGranted and
 * moves the pager to page 1. onTabSelect also jumps to page 1.
 */
package th.com.braravia.android.gomomobile.module.marketplace

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.base.EventTabSelectListener
import th.com.braravia.android.common.dialog.AlertListener
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.databinding.ActivityScanBarcodeBinding
import th.com.braravia.android.gomomobile.module.marketplace.adapter.ScanBarcodeAdapter

class ScanBarcodeActivity : AppRevampActivity<ActivityScanBarcodeBinding>(), EventTabSelectListener {

    /**
     * Starts true and turns false only when the refusal dialog is confirmed; while it is true,
     * selecting page 0 never asks for permission.
     */
    private var cameraPermissionGranted = true

    override fun onTabSelect() {
        binding.viewPagerScan.currentItem = 1
    }

    override fun createBinding(): ActivityScanBarcodeBinding {
        return ActivityScanBarcodeBinding.inflate(layoutInflater)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only replies tagged with CAMERA_PERMISSION_CODE are handled; other request codes get
        // only the base handling.
        when (requestCode) {
            CAMERA_PERMISSION_CODE -> {
                // An empty grantResults, as when the request is interrupted, counts as a refusal
                // and shows the dialog.
                if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    cameraPermissionGranted = true
                } else {
                    val failHeadMsg = resources.getString(R.string.market_place_cannot_access_camera)
                    val failDescriptionMsg = resources.getString(R.string.market_place_enter_barcode)
                    DialogManager.showAlertDialog(this,
                        failHeadMsg,
                        failDescriptionMsg,
                        R.drawable.image_dialog_fail_camera,
                        object : AlertListener {
                            override fun onConfirm() {
                                // The flag is cleared on confirm, not when the refusal arrives, so
                                // page 0 still skips the new request until the user confirms.
                                cameraPermissionGranted = false
                                binding.viewPagerScan.currentItem = 1
                            }
                        })
                }

            }
        }
    }

    private lateinit var adapter: ScanBarcodeAdapter
    /**
     * The adapter is built in initViews, which the base activity runs before initData and which
     * attaches it to the pager.
     */
    override fun initData() {
        // With permission already held, nothing is requested and cameraPermissionGranted keeps its
        // initial true.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_CODE
            )
        }
    }

    override fun initViews() {
        binding.appToolbar.setupWithActivity(this)
        adapter = ScanBarcodeAdapter(this)
        binding.viewPagerScan.adapter = adapter
        binding.viewPagerScan.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only position 0 is acted on. If the flag is false but permission was granted in the
            // meantime, nothing is requested and the flag stays false.
            override fun onPageSelected(position: Int) {
                // After a refused camera permission, ask again when the scan page is shown
                if (position == 0 && cameraPermissionGranted) {
                    return
                } else if (position == 0 && ContextCompat.checkSelfPermission(
                        this@ScanBarcodeActivity, Manifest.permission.CAMERA
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this@ScanBarcodeActivity, arrayOf(Manifest.permission.CAMERA),
                        CAMERA_PERMISSION_CODE
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    companion object {
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
         */
        const val CAMERA_PERMISSION_CODE = 100
    }

}
