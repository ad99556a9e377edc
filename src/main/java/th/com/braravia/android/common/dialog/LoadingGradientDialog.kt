package th.com.braravia.android.common.dialog

import th.co.braravia.android.GOMOThailand.R

/**
 * The loading dialog drawn with the gradient layout.
 */
class LoadingGradientDialog : LoadingDialog() {
    /**
     * Only the layout differs; window size and background come from LoadingDialog.onStart.
     */
    override val layoutRes: Int = R.layout.dialog_loading_gradient
}
