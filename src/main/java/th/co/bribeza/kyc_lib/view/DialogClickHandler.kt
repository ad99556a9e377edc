/*
 * Packs the arguments for one of two click actions into a single View.OnClickListener and forwards
 * to that action on click. Each constructor stores its six arguments in the untyped fields first
 * to sixth and sets mode, so the type of each field depends on mode. onClick casts the fields back
 * in the matching order: mode 0 builds and runs VerifyDopaActivity.DialogClickHandler, and any
 * other mode calls CoinShopActivity.openRecurringPayment.
 */
package th.co.bribeza.kyc_lib.view

import android.app.AlertDialog
import android.view.View
import android.widget.NumberPicker
import com.afollestad.materialdialogs.MaterialDialog
import java.io.Serializable
import kotlin.jvm.internal.Ref
import th.com.braravia.android.gomomobile.module.shop.module.coin.CoinShopActivity

class DialogClickHandler : View.OnClickListener {
    /**
     * 0 from the VerifyDopaActivity constructor, 1 from the CoinShopActivity one; this value picks
     * which set of casts onClick applies.
     */
    val mode: Int
    val first: Any
    val second: Any
    /**
     * Typed Serializable because they hold either String arrays (mode 0) or Strings (mode 1), and
     * both types are Serializable.
     */
    val third: Serializable
    val fourth: Serializable
    val fifth: Any
    val sixth: Any

    /**
     * The fields are not filled in parameter order: the activity goes to fifth and the two month
     * arrays go to third and fourth.
     */
    constructor(
        list: ArrayList<*>,
        dayArr: Array<String>,
        activity: VerifyDopaActivity,
        thaiMonthFullArr: Array<String>,
        thaiMonthShortArr: Array<String>,
        dialog: AlertDialog
    ) {
        this.mode = 0
        // The list must hold NumberPicker items, because onClick passes it on as
        // List<NumberPicker>.
        this.first = list
        this.second = dayArr
        this.third = thaiMonthFullArr
        this.fourth = thaiMonthShortArr
        this.fifth = activity
        this.sixth = dialog
    }

    constructor(
        dialog: MaterialDialog,
        activity: CoinShopActivity,
        title: String,
        subTitle: String,
        type: Ref.IntRef,
        positionTitle: Ref.IntRef
    ) {
        this.mode = 1
        this.first = dialog
        this.second = activity
        this.third = title
        this.fourth = subTitle
        this.fifth = type
        this.sixth = positionTitle
    }

    override fun onClick(view: View) {
        when (mode) {
            // The casts put the fields back into the constructor's parameter order, so activity
            // comes from fifth and the month arrays from third and fourth.
            0 -> VerifyDopaActivity.DialogClickHandler(
                first as List<NumberPicker>,
                second as Array<String>,
                fifth as VerifyDopaActivity,
                third as Array<String>,
                fourth as Array<String>,
                sixth as AlertDialog
            ).onClick(view)
            else -> CoinShopActivity.openRecurringPayment(
                first as MaterialDialog,
                second as CoinShopActivity,
                third as String,
                fourth as String,
                fifth as Ref.IntRef,
                sixth as Ref.IntRef
            )
        }
    }
}
