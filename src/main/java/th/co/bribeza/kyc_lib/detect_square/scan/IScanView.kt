/*
 * Declares, through Proxy, what a scan presenter asks of its screen: the rectangle overlay and the
 * display.
 */
package th.co.bribeza.kyc_lib.detect_square.scan

import android.view.Display
import th.co.bribeza.kyc_lib.detect_square.view.DrawRectangleDetecter

/**
 * The screen a ScanPresenter works for.
 */
interface IScanView {
    interface Proxy {
        fun getRectangleDetecter(): DrawRectangleDetecter
        fun getDisplay(): Display
    }
}
