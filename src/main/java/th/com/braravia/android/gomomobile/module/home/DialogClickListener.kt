/*
 * Dismisses a dialog first, then acts on the home screen. Action 0 asks the view model to request
 * profile add-point data, and any other action opens the package screen.
 */
package th.com.braravia.android.gomomobile.module.home

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

import th.com.braravia.android.gomomobile.module.shop.module.packages.PackageActivity

class DialogClickListener (
    private val dialog: MaterialDialog,
    private val fragment: HomeFragment,
    private val action: Int
) : View.OnClickListener  {
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                dialog.dismiss()
                fragment.viewModel.requestProfileAddPointData()
            }
            else -> {
                dialog.dismiss()
                fragment.openActivity(PackageActivity::class.java)
            }
        }
    }
}
