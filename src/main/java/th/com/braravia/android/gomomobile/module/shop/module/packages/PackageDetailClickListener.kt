/*
 * Handles a click by calling one of two static confirm-buy functions on ShopPackageDetailActivity,
 * passing the shared Ref.IntRef, the button and the activity. The mode set at construction picks
 * the function.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import android.view.View
import com.dynatrace.android.callback.Callback
import kotlin.jvm.internal.Ref
import th.com.braravia.android.common.widget.AppButton

class PackageDetailClickListener(
    private val activity: ShopPackageDetailActivity,
    private val button: AppButton,
    private val ref: Ref.IntRef,
    private val mode: Int
) : View.OnClickListener {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onClick(view: View?) {
        Callback.j(view)
        try {
            when (mode) {
                // Mode 0 calls confirmBuyNowByRef, and any other value calls the variant with
                // close.
                DEFAULT_VALUE -> ShopPackageDetailActivity.confirmBuyNowByRef(ref, button, activity)
                else -> ShopPackageDetailActivity.confirmBuyNowByRefWithClose(ref, button, activity)
            }
        } finally {
            // Placed in finally so it runs even when a confirm call throws.
            Callback.k()
        }
    }
}
