package th.com.braravia.android.gomomobile.module.shop.module.packages.interface_callback

import th.com.braravia.android.common.module.packages.PayPackData

/**
 * Told when the cancel action of a package row is chosen, with the row's package data.
 */
interface CancelPackageClickListener {
    fun onCancelPackage(data: PayPackData)
}
