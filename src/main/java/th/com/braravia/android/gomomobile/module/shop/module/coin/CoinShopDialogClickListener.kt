/*
 * Handles clicks in the coin shop's dialogs, and type selects the action. Type 0 dismisses and
 * requests profile add-point data; 1 hands the dialog to saveSettingFlags without dismissing it
 * here; any other value dismisses and finishes the activity. The two-argument constructor always
 * selects type 1.
 */
package th.com.braravia.android.gomomobile.module.shop.module.coin

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class CoinShopDialogClickListener(private val dialog: MaterialDialog,
                                  private val activity: CoinShopActivity,
                                  private val type: Int) : View.OnClickListener {

    constructor(activity: CoinShopActivity, dialog: MaterialDialog) : this(dialog, activity, 1)

    override fun onClick(v: View) {
        when (type) {
            0 ->{
                dialog.dismiss()
                activity.profileViewModel.requestProfileAddPointData()
            }
            1 -> { //save data setting flags
                CoinShopActivity.saveSettingFlags(activity , dialog)
            }
            else ->{
                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
