package th.co.bribeza.kyc_lib.view

import com.tencent.could.huiyansdk.enums.HuiYanAuthTipsEvent
import com.tencent.could.huiyansdk.fragments.f_2
import java.io.Serializable

class PictureRunnable(
    val target: Any,
    val extra: Serializable?,
    val data: Serializable?,
    val kind: Int
) : Runnable {
    /**
     * For every kind except 0, target must be an f_2 and data a String or null; otherwise the cast
     * throws.
     */
    override fun run() {
        when (kind) {
            // kind 0 is the front card capture, posted by CapturePictureCallback as its own lambda
            0 -> Unit
            else -> f_2.b(target as f_2,
                extra as HuiYanAuthTipsEvent?,
                data as String?)
        }
    }
}
