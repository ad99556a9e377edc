/*
 * Handles a click on either of two buttons that work with a privilege detail activity and a
 * MaterialDialog. In mode 0 it shows a "used privilege" success image dialog and then dismisses
 * the given dialog. In mode 1 it hands the dialog and activity to
 * PrivilegeShopDetailActivity.onExchangeClick. Both branches run between Callback.j(view) and
 * Callback.k(), and the finally block makes sure k runs even if the body throws.
 */
package th.com.braravia.android.gomomobile.module.shop.module.privilege

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.dynatrace.android.callback.Callback
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.showImageDialog

/**
 * The mode is chosen by the constructor's parameter order.
 */
class BarcodeDialogClickListener : View.OnClickListener {

  val mode: Int

  val dialog: MaterialDialog

  val activity: PrivilegeShopDetailActivity

  constructor(activity: PrivilegeShopDetailActivity,
              dialog: MaterialDialog) {
    this.activity = activity
    this.dialog = dialog
    mode = 0
  }

  constructor(dialog: MaterialDialog,
              activity: PrivilegeShopDetailActivity) {
    this.activity = activity
    this.dialog = dialog
    mode = 1
  }

  override fun onClick(view: View) {
    when (mode) {
      0 -> {
        Callback.j(view)
        try {
          showImageDialog(
              activity,
              R.drawable.image_dialog_succeed,
              activity.resources.getString(R.string.text_used_privilege),
              "",
              BarCodePositiveClickListener()
          )

          // The dismiss comes after the success dialog is requested, so if showImageDialog throws,
          // this dialog stays open.
          dialog.dismiss()
        } finally {
          Callback.k()
        }
      }
      else -> {
        Callback.j(view)
        try {
          PrivilegeShopDetailActivity.onExchangeClick(dialog, activity)
        } finally {
          Callback.k()
        }
      }
    }
  }
}
