/*
 * Switches a shop detail view to its barcode panel on click. It hides the header and content, has
 * ShopFragment style the code tab as selected and the name and note tabs as unselected, then draws
 * barcodeValue into the image view. The mode fixed at construction picks the symbology: 0 draws a
 * wide CODE_128 strip, and any other value draws a square QR code.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible

/**
 * mode never changes after construction, and only the value 0 selects CODE_128, so 1, 2 or -1 all
 * produce a QR code.
 */
class BarcodeClickListener(
    private val headerText: AppCompatTextView,
    private val contentLayout: LinearLayoutCompat,
    private val codeText: AppCompatTextView,
    private val nameText: AppCompatTextView,
    private val noteText: AppCompatTextView,
    private val barcodeImage: AppCompatImageView,
    private val barcodeValue: String,
    private val shopFragment: ShopFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                headerText.setGone()
                contentLayout.setGone()
                shopFragment.applySelectedTabStyle(codeText)
                shopFragment.applyUnselectedTabStyle(nameText)
                shopFragment.applyUnselectedTabStyle(noteText)
                barcodeImage.setVisible()
                try {
                    // The 1600 by 400 pixel size gives a 4:1 strip suited to a linear code. If
                    // encoding throws, the image view stays visible and keeps whatever bitmap it
                    // already held.
                    val bitmap = BarcodeEncoder().encodeBitmap(
                        barcodeValue,
                        BarcodeFormat.CODE_128,
                        1600,
                        400
                    )
                    barcodeImage.setImageBitmap(bitmap)
                } catch (e: Exception) {
                }
            }

            else -> {
                headerText.setGone()
                contentLayout.setGone()
                shopFragment.applySelectedTabStyle(codeText)
                shopFragment.applyUnselectedTabStyle(nameText)
                shopFragment.applyUnselectedTabStyle(noteText)
                barcodeImage.setVisible()
                try {
                    // A QR code is square, so width and height are both 400.
                    val bitmap = BarcodeEncoder().encodeBitmap(
                        barcodeValue,
                        BarcodeFormat.QR_CODE,
                        400,
                        400
                    )
                    barcodeImage.setImageBitmap(bitmap)
                } catch (e: Exception) {
                }
            }
        }
    }
}
