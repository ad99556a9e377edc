/*
 * Positive-button handler for a dialog that closes the package detail screen by finishing its
 * activity.
 */
package th.com.braravia.android.gomomobile.module.shop.module.packages

import th.com.braravia.android.common.dialog.PositiveClickListener

class ActivityResultFinishListener2(private val activity: ShopPackageDetailActivity) : PositiveClickListener {
    override fun onPositiveClick() {
        activity.finish()
    }
}
