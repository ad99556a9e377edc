/*
 * Handles a button on a privilege dialog owned by ShopFragment, choosing the action by mode. Mode
 * 1 is the default of the secondary constructor; it dismisses the dialog and asks the profile view
 * model to request add-point data. Mode 0 shows a success dialog whose positive button runs
 * BarCodePositiveClickListener. Any other mode stores a flag in Hawk and opens PrivilegeActivity.
 */
package th.com.braravia.android.gomomobile.module.shop

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.orhanobut.hawk.Hawk
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.showDialog
import th.com.braravia.android.gomomobile.module.shop.module.privilege.PrivilegeActivity

class PrivilegeDialogClickListener(
    private val fragment: ShopFragment,
    private val dialog: MaterialDialog,
    private val mode: Int
) : View.OnClickListener {

    /**
     * This constructor takes its arguments in the reverse order of the primary one and always
     * builds mode 1.
     */
    constructor(dialog: MaterialDialog, fragment: ShopFragment) : this(fragment, dialog, 1)

    override fun onClick(v: View?) {
        when (mode) {
            1 -> {
                dialog.dismiss()
                fragment.profileViewModel.requestProfileAddPointData()
            }
            0 -> {
                fragment.showDialog(
                    R.drawable.image_dialog_succeed,
                    fragment.resources.getString(R.string.text_used_privilege), "",
                    BarCodePositiveClickListener(fragment)
                )
                dialog.dismiss()
            }
            else -> {
                // Stored under the key ShopFragment reads before showing the condition dialog.
                Hawk.put(
                    fragment.database.prefix + ":8b8af94167393c147edc4ab63ed26780b3b587c4eae059517496211eeff02266",
                    true
                )
                fragment.openActivity(PrivilegeActivity::class.java)
                dialog.dismiss()
            }
        }
    }
}
