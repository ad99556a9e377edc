/*
 * Routes a click to one of three actions chosen by initialState. A value of 0 or 1 has the
 * port-out screen's view model request or cancel a port-out, and any other value closes the ID
 * card verification screen.
 */
package th.com.braravia.android.gomomobile.module.portout

import android.view.View
import th.com.braravia.android.gomomobile.base.AppRevampActivity

/**
 * Click actions: 0 = request port-out, 1 = cancel port-out, anything else = close the ID card screen.
 */
class ClickHandler(
    private val activity: AppRevampActivity<*>,
    private val initialState: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The activity must match the state. A pairing such as state 0 with IdcardVerifyActivity
        // throws ClassCastException only when the click happens, not at construction.
        when (initialState) {
            0 -> {
                with(activity as PortOutActivity) {
                    viewModel.requestPortOutData()
                }
            }
            1 -> {
                with(activity as PortOutActivity) {
                    viewModel.cancelPortOutData()
                }
            }
            else -> {
                with(activity as IdcardVerifyActivity) {
                    finish()
                }
            }
        }
    }
}
