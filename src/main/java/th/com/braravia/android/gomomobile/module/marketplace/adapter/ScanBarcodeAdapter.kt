/*
 * Gives a two-page pager in which page 0 is the barcode scanner and page 1 is manual barcode
 * number entry.
 */
package th.com.braravia.android.gomomobile.module.marketplace.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import th.com.braravia.android.common.base.adapter.AppMvvmPagerAdapter
import th.com.braravia.android.gomomobile.base.AppRevampFragment
import th.com.braravia.android.gomomobile.module.marketplace.BarcodeNumberFragment
import th.com.braravia.android.gomomobile.module.marketplace.BarcodeScanFragment

class ScanBarcodeAdapter(
    fragmentActivity: FragmentActivity
) : AppMvvmPagerAdapter(fragmentActivity) {

    override fun getCount(): Int = 2

    /**
     * Each call builds a new fragment with an empty arguments Bundle, and any position other than
     * 0 or 1 throws a RuntimeException.
     */
    override fun createFragment(position: Int, fragmentList: Array<Fragment?>): AppRevampFragment<*> {
        return when (position) {
            0 -> BarcodeScanFragment().apply {
                arguments = Bundle()
            }
            1 -> BarcodeNumberFragment().apply {
                arguments = Bundle()
            }
            else -> throw RuntimeException()
        }
    }
}
