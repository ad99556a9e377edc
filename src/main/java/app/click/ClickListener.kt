/*
 * Routes a single View click to one of six screen-specific actions chosen by the integer mode, and
 * reads the three untyped constructor values as that screen's objects. Modes 0 and 2 close a
 * still-open alert and log a KYC check, and mode 1 hands its alert to the KYC observer. Mode 3
 * sets the default card, mode 4 removes a favourite, and any other mode opens a purchase
 * confirmation. Every branch casts its values before anything else, then runs its work between
 * Callback.j and Callback.k.
 */
package app.click

import android.app.AlertDialog
import android.app.Dialog
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.MaterialDialog
import com.dynatrace.android.callback.Callback

import kotlin.jvm.internal.Ref

import th.co.bribeza.kyc_lib.ServiceUtil
import th.co.bribeza.kyc_lib.model.response.ResponseSendVideoCallStatus
import th.co.bribeza.kyc_lib.view.CheckKycInitialObserveCallback
import th.co.bribeza.kyc_lib.view.CheckKYCActivity
import th.co.bribeza.kyc_lib.view.SelfieFaceActivity
import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.dialog.DialogManager
import th.com.braravia.android.common.module.payment.api.response.data.CreditCardData
import th.com.braravia.android.common.module.profile.model.request.FavoriteConfigBody
import th.com.braravia.android.common.module.profile.model.response.data.FavouriteList
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.gomomobile.databinding.ActivityProfilePaymentDetailBinding
import th.com.braravia.android.gomomobile.module.home.profile.ProfilePaymentDetailActivity
import th.com.braravia.android.gomomobile.module.shop.module.inventory.InventoryFavouriteFragment
import th.com.braravia.android.gomomobile.module.shop.module.packages.MyPackageDetailActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.BuyNowAlertListener

// Shared click listener; mode selects which screen's handler runs.
class ClickListener(
    @JvmField val target: Any,
    @JvmField val owner: Any,
    @JvmField val extra: Any,
    @JvmField val mode: Int,
) : View.OnClickListener {
    /**
     * A mode paired with values of the wrong types throws ClassCastException during the casts,
     * before Callback.j is reached.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val dialog: Dialog = target as AlertDialog
                val activity = owner as PrepareSelfieTencentLivenessActivity
                val value = extra as String
                Callback.j(view)
                // The try/finally makes Callback.k run after Callback.j even when the handler
                // throws.
                try {
                    // The isShowing check means a click that arrives after the alert has already
                    // closed neither dismisses it again nor sends a second log.
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        // The loading view is passed so that checkKycLog can use it while the log
                        // request runs in the activity's lifecycleScope.
                        ServiceUtil.checkKycLog(activity.lifecycleScope, activity, activity.binding.loadingView, value)
                    }
                } finally {
                    Callback.k()
                }
            }

            1 -> {
                val dialog = target as AlertDialog
                val status = owner as ResponseSendVideoCallStatus
                val activity = extra as CheckKYCActivity
                Callback.j(view)
                try {
                    // The alert, the status response and the activity are passed unchanged, and
                    // the decision about what to do with them is made there.
                    CheckKycInitialObserveCallback.onDialogButtonClick(dialog, status, activity)
                } finally {
                    Callback.k()
                }
            }

            2 -> {
                val dialog: Dialog = target as AlertDialog
                val activity = owner as SelfieFaceActivity
                val value = extra as String
                Callback.j(view)
                try {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                        val scope = activity.lifecycleScope
                        val binding = activity.binding
                        // This works the same way as mode 0, but it passes the selfie screen's
                        // progressBackground instead of a loading view.
                        ServiceUtil.checkKycLog(scope, activity, binding.progressBackground, value)
                    }
                } finally {
                    Callback.k()
                }
            }

            3 -> {
                val data = target as CreditCardData
                val activity = owner as ProfilePaymentDetailActivity
                val binding = extra as ActivityProfilePaymentDetailBinding
                Callback.j(view)
                try {
                    // The card data and the screen binding go to a static helper on the activity,
                    // which is given the activity itself as well.
                    ProfilePaymentDetailActivity.setDefaultCard(data, binding, activity)
                } finally {
                    Callback.k()
                }
            }

            4 -> {
                val fragment = target as InventoryFavouriteFragment
                val list = owner as FavouriteList
                val dialog: Dialog = extra as MaterialDialog
                Callback.j(view)
                try {
                    val viewModel = fragment.shopViewModel
                    // itemType is turned into a string because FavoriteConfigBody receives it as
                    // text, along with itemId and the literal action "remove".
                    val itemType = list.itemType.toString()
                    val itemId = list.itemId
                    viewModel.requestFavouriteLData(FavoriteConfigBody(itemId, itemType, "remove"))
                    // The dialog is hidden only after the removal request has been issued. It is
                    // hidden instead of dismissed.
                    dialog.hide()
                } finally {
                    Callback.k()
                }
            }

            else -> {
                // This branch handles mode 5 and also any value outside 0 to 4, including negative
                // ones.
                val button: View = target as AppButton
                val activity = owner as MyPackageDetailActivity
                val ref = extra as Ref.IntRef
                Callback.j(view)
                try {
                    // The strings are read through the button's resources, so no context other
                    // than the clicked button is needed.
                    val title = button.resources.getString(R.string.text_payment_confirm)
                    val message = button.resources.getString(R.string.text_payment_confirm_describe)
                    DialogManager.showConfirmDialog(
                        activity,
                        title,
                        message,
                        R.drawable.image_popup_confirm_card,
                        BuyNowAlertListener(activity, ref),
                    )
                } finally {
                    Callback.k()
                }
            }
        }
    }
}
