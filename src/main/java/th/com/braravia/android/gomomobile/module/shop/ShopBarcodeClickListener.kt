/*
 * Shows the plain text code in the barcode dialog. A click makes the code text and its copy row
 * visible, styles the code tab as selected and the barcode and QR tabs as unselected, and hides
 * the barcode or QR image. The host object supplies the tab styling, so the type of host must
 * match the mode that was passed in.
 */
package th.com.braravia.android.gomomobile.module.shop

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeShopDetailActivity

// Switches the barcode dialog to the plain code view; mode 0 is hosted by ShopFragment, others by PrivilegeShopDetailActivity.
class `ShopBarcodeClickListener`(private val codeText: AppCompatTextView,private val copyButtonLayout: LinearLayoutCompat,private val codeButton: AppCompatTextView,private val barcodeButton: AppCompatTextView,private val qrCodeButton: AppCompatTextView,private val barcodeImage: AppCompatImageView,private val host: Any,private val mode: Int) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {
        when (mode) {
            0 -> {
                // The cast throws ClassCastException if mode 0 is paired with a host that is not a
                // ShopFragment.
                val host = host as ShopFragment
                codeText.setVisible();
                copyButtonLayout.setVisible();
                host.applySelectedTabStyle(codeButton)
                host.applyUnselectedTabStyle(barcodeButton)
                host.applyUnselectedTabStyle(qrCodeButton)
                barcodeImage.setGone();
                return;
            }
            else -> {
                // Any nonzero mode takes this branch, not only 1. It calls the activity's helpers
                // through the class name and passes the cast host as their first argument.
                val host = host as PrivilegeShopDetailActivity
                codeText.setVisible();
                copyButtonLayout.setVisible();
                PrivilegeShopDetailActivity.setSelectedStyle(host, codeButton)
                PrivilegeShopDetailActivity.setUnselectedStyle(host, barcodeButton)
                PrivilegeShopDetailActivity.setUnselectedStyle(host, qrCodeButton)
                barcodeImage.setGone();
                return;
            }
        }
    }
}
