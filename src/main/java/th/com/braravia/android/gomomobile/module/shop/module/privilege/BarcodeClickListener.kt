/*
 * Responds to a tap on a code option on the privilege shop detail screen. It calls setGone on the
 * label and the container, gives codeTextView the selected style and the value and detail views
 * the unselected style, and draws barcodeValue into barcodeImageView. The type passed at
 * construction fixes which symbology is drawn, so one listener is made for each option.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible

class BarcodeClickListener(
    private val labelView: AppCompatTextView,
    private val containerLayout: LinearLayoutCompat,
    private val codeTextView: AppCompatTextView,
    private val valueTextView: AppCompatTextView,
    private val detailTextView: AppCompatTextView,
    private val barcodeImageView: AppCompatImageView,
    private val barcodeValue: String,
    private val activity: PrivilegeShopDetailActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // type 0 draws a CODE_128 barcode. Every other value, not only 1, falls through to the QR
        // code branch.
        when (type) {
            // barcode
            0 -> {
                labelView.setGone()
                containerLayout.setGone()
                PrivilegeShopDetailActivity.setSelectedStyle(activity, codeTextView)
                PrivilegeShopDetailActivity.setUnselectedStyle(activity, valueTextView)
                PrivilegeShopDetailActivity.setUnselectedStyle(activity, detailTextView)
                barcodeImageView.setVisible()
                // encodeBitmap can throw, for example when the content cannot be encoded in the
                // chosen format. The exception is caught and dropped, so the image view stays
                // visible with whatever bitmap it already held.
                try {
                    // 1600 wide by 400 high gives a 4:1 image that suits a linear code's long row
                    // of bars.
                    barcodeImageView.setImageBitmap(BarcodeEncoder().encodeBitmap(barcodeValue, BarcodeFormat.CODE_128, 1600, 400))
                } catch (ignored: Exception) {
                }
            }
            // qr code
            else -> {
                labelView.setGone()
                containerLayout.setGone()
                PrivilegeShopDetailActivity.setSelectedStyle(activity, codeTextView)
                PrivilegeShopDetailActivity.setUnselectedStyle(activity, valueTextView)
                PrivilegeShopDetailActivity.setUnselectedStyle(activity, detailTextView)
                barcodeImageView.setVisible()
                try {
                    // QR codes are square, so both sides are 400 pixels.
                    barcodeImageView.setImageBitmap(BarcodeEncoder().encodeBitmap(barcodeValue, BarcodeFormat.QR_CODE, 400, 400))
                } catch (ignored: Exception) {
                }
            }
        }
    }
}
