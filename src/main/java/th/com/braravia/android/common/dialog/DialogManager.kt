/*
 * Builds and shows the app's modal dialogs from one singleton, in two styles: MaterialDialog
 * windows filled in place from layouts, and SimpleDialog or loading-spinner fragments committed
 * through a FragmentManager. Each MaterialDialog method sets its content first, looks its views up
 * by id, fills them, wires buttons that dismiss and may call the caller's listener, and then calls
 * show(); it keeps no reference to the dialog. The fragment messages are held in currentDialog and
 * the spinner in loadingDialog, shared state that dismiss, dismissDialogs and dismissLoadingDialog
 * read and clear, and showing a newer message overwrites the older reference. The block of thin
 * overloads near the end maps the screens' call shapes onto these builders and turns Boolean
 * choices into "confirm" or "cancel" strings for (String) -> Unit callbacks.
 */
package th.com.braravia.android.common.dialog

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.databinding.DialogCommonConfirmBinding
import th.com.braravia.android.common.databinding.DialogFingerConfirmBinding
import th.com.braravia.android.common.databinding.DialogOtpWrongBinding
import th.com.braravia.android.common.databinding.DialogSelectChannelOtpBinding
import th.com.braravia.android.common.extension.showTaggedDialog
import th.com.braravia.android.common.extension.localize
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.module.profile.model.response.data.ProfileHistoryData
import th.com.braravia.android.common.utils.AppLanguage
import th.com.braravia.android.common.utils.formatDate
import th.com.braravia.android.common.widget.AppButton
import th.com.braravia.android.common.widget.GradientTextView
import th.com.braravia.android.gomomobile.base.AppRevampActivity
import th.com.braravia.android.gomomobile.module.settings.SpeedToggleActivity
import th.com.braravia.android.gomomobile.module.shop.module.packages.ShopPackageDetailActivity

import timber.log.Timber

object DialogManager {

    @JvmField
    var currentDialog: SimpleDialog? = null
    /**
     * Set only by showLoadingDialog and cleared by dismissDialogs and dismissLoadingDialog.
     * Callers outside this object cannot see it, so they check for the spinner through the
     * FragmentManager instead.
     */
    private var loadingDialog: LoadingGradientDialog? = null

    /**
     * Whether a message dialog is attached to this manager.
     */
    @JvmStatic
    fun isShowing(fragmentManager: FragmentManager): Boolean =
        fragmentManager.fragments.any { it is SimpleDialog }

    /**
     * Scans only the fragments added to the given manager and is true for any SimpleDialog there,
     * including ones this object did not create. Fragments held in child managers are not seen.
     */
    fun isDialogShowing(fragmentManager: FragmentManager): Boolean = isShowing(fragmentManager)

    /**
     * Dismisses the message dialog last shown, if it is still added.
     */
    @JvmStatic
    fun dismiss() {
        // The try block catches dismissal failures and logs them. If dismiss() throws, the
        // assignment below is skipped and the stale reference stays in currentDialog.
        try {
            // isAdded is false once the fragment has left its manager, so a dialog that was
            // already closed is not dismissed again. The reference is cleared in either case.
            if (currentDialog?.isAdded == true) {
                currentDialog?.dismiss()
            }
            currentDialog = null
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Same as dismiss(), under the name some callers use. It touches only currentDialog and leaves
     * the loading spinner alone.
     */
    fun dismissDialog() = dismiss()

    /**
     * Forwards to SessionTimeoutDialog, which receives the manager and the listener. How that
     * dialog is shown and when the listener fires are decided there.
     */
    fun showSessionTimeoutDialog(fragmentManager: FragmentManager, listener: PositiveClickListener) {
        SessionTimeoutDialog.show(fragmentManager, listener)
    }

    fun showSessionExpiredDialog(fragmentManager: FragmentManager, listener: PositiveClickListener) {
        SessionTimeoutDialog.show(fragmentManager, listener)
    }

    /**
     * Builds a two-button confirmation. The negative button only dismisses. The positive button
     * calls onConfirm and then dismisses, so the listener runs while the dialog is still on
     * screen.
     */
    fun showBaseDialog(
        context: Context, title: String,
        message: String, imageRes: Int, listener: AlertListener,
        buttonText: String = "",
        hasMessageChangePackage: Boolean = false
    ) {
        MaterialDialog(context).apply {
            // noAutoDismiss affects only MaterialDialog's own action buttons. The buttons from the
            // custom layout close the dialog through the explicit dismiss() calls below.
            noAutoDismiss()
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            // The content must be set before the findViewById calls that follow. Each lookup is
            // stored in a non-null type, so a view missing from the layout would fail here.
            customView(R.layout.dialog_base_showup, noVerticalPadding = true)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textViewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val textViewMessageChangePackage: AppCompatTextView =
                findViewById(R.id.tvMessageChangePackage)
            val textViewAlert: AppCompatTextView = findViewById(R.id.tvAlertMessage)
            val buttonNegative: AppButton = findViewById(R.id.btnNegative)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)

            imageViewPopup.setImageResource(imageRes)
            textViewTitle.text = title
            textViewMessage.text = message
            // When true, the extra package-change line is shown; when false it is removed from
            // layout with setGone.
            if (hasMessageChangePackage) {
                textViewMessageChangePackage.setVisible()
            } else {
                textViewMessageChangePackage.setGone()
            }

            // An empty buttonText keeps the negative label from the layout. A non-empty value such
            // as "Later" replaces it. The positive label is never changed here.
            if (buttonText.isNotEmpty()) {
                buttonNegative.text = buttonText
            }

            if ("".isNotEmpty()) {
                textViewAlert.setVisible()
                textViewAlert.text = ""
            }

            buttonNegative.setOnClickListener { dismiss() }
            buttonPositive.setOnClickListener {
                listener.onConfirm()
                dismiss()
            }
            show()
        }
    }

    /**
     * Same layout as showBaseDialog, but the title is hidden when empty and the linearCancel row
     * is hidden. The positive button still calls onConfirm and then dismisses.
     */
    fun showBaseDialogWithImage(
        context: Context, title: String,
        description: String, imageRes: Int, listener: AlertListener,
    ) {
        MaterialDialog(context).apply {
            noAutoDismiss()
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            customView(R.layout.dialog_base_showup, noVerticalPadding = true)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textViewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val layoutCancel: LinearLayoutCompat = findViewById(R.id.linearCancel)
            val buttonNegative: AppButton = findViewById(R.id.btnNegative)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)

            imageViewPopup.setImageResource(imageRes)

            // The title view is toggled before its text is set. An empty title such as "" hides
            // the view, so the layout shows no blank title row.
            if (title.isEmpty()) {
                textViewTitle.setGone()
            } else {
                textViewTitle.setVisible()
            }
            textViewTitle.text = title
            textViewMessage.text = description
            layoutCancel.setGone()
            buttonNegative.setOnClickListener { dismiss() }
            buttonPositive.setOnClickListener {
                listener.onConfirm()
                dismiss()
            }
            show()
        }
    }

    /**
     * Takes a SpeedToggleActivity, so only that screen can call it. It always shows the large
     * warning image with the close icon hidden, and the positive button calls onConfirm before it
     * dismisses.
     */
    fun showWarningDialog(
        activity: SpeedToggleActivity, title: String,
        description: String, listener: AlertListener
    ) {
        MaterialDialog(activity).apply {
            // Stops a tap outside from closing the dialog. This does not change what the back key
            // does.
            setCanceledOnTouchOutside(false)
            cornerRadius(literalDp = activity.resources.getDimension(R.dimen.default_padding_margin))
            // setContentView replaces MaterialDialog's own frame with the whole layout, instead of
            // nesting the layout inside it as customView does. The lookups below search this
            // layout.
            setContentView(R.layout.dialog_disable_default_card)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textviewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val layoutCancel: LinearLayoutCompat = findViewById(R.id.linearCancel)
            val buttonNegative: AppButton = findViewById(R.id.btnNegative)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)
            val imageViewClose: AppCompatImageView = findViewById(R.id.dialogCloseImage)

            imageViewPopup.setImageResource(R.drawable.image_warning_large)
            imageViewClose.setGone()

            if (title.isEmpty()) {
                textViewTitle.setGone()
            } else {
                textViewTitle.setVisible()
            }
            textViewTitle.text = title
            textviewMessage.text = description
            layoutCancel.setGone()
            buttonNegative.setOnClickListener {
                dismiss()
            }
            buttonPositive.setOnClickListener {
                listener.onConfirm()
                dismiss()
            }
            show()
        }
    }

    /**
     * The title argument is shown in the main message view and the description in the sub-message
     * view. The sub-message is styled with the gray shop colour and the db_heavent_cond font, and
     * the title view is hidden and cleared.
     */
    fun showFailedDialog(
        context: Context, title: String,
        description: String, listener: AlertListener
    ) {
        MaterialDialog(context).apply {
            noAutoDismiss()
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            customView(R.layout.dialog_base_showup, noVerticalPadding = true)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textViewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val textViewSubMessage: AppCompatTextView = findViewById(R.id.tvSubMessage)
            val layoutCancel: LinearLayoutCompat = findViewById(R.id.linearCancel)
            val buttonNegative: AppButton = findViewById(R.id.btnNegative)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)

            // The failure image is fixed here, and callers cannot pass their own.
            imageViewPopup.setImageResource(R.drawable.image_dialog_failed)
            textViewTitle.setGone()
            textViewTitle.text = ""
            textViewMessage.text = title
            textViewSubMessage.setVisible()
            textViewSubMessage.text = description
            textViewSubMessage.setTextColor(
                textViewSubMessage.resources.getColor(R.color.color_gray_shop)
            )
            textViewSubMessage.typeface =
                ResourcesCompat.getFont(context, R.font.db_heavent_cond)
            layoutCancel.setGone()
            buttonNegative.setOnClickListener { dismiss() }
            buttonPositive.setOnClickListener {
                listener.onConfirm()
                dismiss()
            }
            show()
        }
    }


    /**
     * A display-only alert. The close icon and both buttons just dismiss, nothing reports back to
     * the caller, and a tap outside does not close it.
     */
    fun showImageAlertDialog(
        @DrawableRes imageRes: Int,
        context: Context,
        title: String,
        description: String,

    ) {
        MaterialDialog(context).apply {
            setCanceledOnTouchOutside(false)
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            setContentView(R.layout.dialog_disable_default_card)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textviewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val layoutCancel: LinearLayoutCompat = findViewById(R.id.linearCancel)
            val buttonNegative: AppButton = findViewById(R.id.btnNegative)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)
            val imageViewClose: AppCompatImageView = findViewById(R.id.dialogCloseImage)

            imageViewPopup.setImageResource(imageRes)


            if (title.isEmpty()) {
                textViewTitle.setGone()
            } else {
                textViewTitle.setVisible()
            }

            imageViewClose.setOnClickListener {
                dismiss()

            }

            textViewTitle.text = title
            textviewMessage.text = description
            layoutCancel.setGone()
            buttonNegative.setOnClickListener {
                dismiss()

            }
            buttonPositive.setOnClickListener {
                dismiss()
            }
            show()
        }
    }

    /**
     * An image alert with a title and message whose buttons and close icon only dismiss. With
     * isReturnWhenDismiss the user may also leave it by back or a tap outside, returning to the
     * screen; otherwise only the buttons close it.
     */
    fun showLargeImageAlertDialog(
        context: Context,
        title: String,
        @DrawableRes imageRes: Int,
        message: String = "",
        isReturnWhenDismiss: Boolean = false
    ) {
        // cancelable also controls the back key. With isReturnWhenDismiss false, the three
        // dismiss-only controls are the only ways out.
        MaterialDialog(context).apply {
            cancelable(isReturnWhenDismiss)
            setCanceledOnTouchOutside(isReturnWhenDismiss)
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            setContentView(R.layout.dialog_disable_default_card)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textviewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val layoutCancel: LinearLayoutCompat = findViewById(R.id.linearCancel)
            val buttonNegative: AppButton = findViewById(R.id.btnNegative)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)
            val imageViewClose: AppCompatImageView = findViewById(R.id.dialogCloseImage)

            imageViewPopup.setImageResource(imageRes)
            if (title.isEmpty()) textViewTitle.setGone() else textViewTitle.setVisible()
            textViewTitle.text = title
            textviewMessage.text = message
            layoutCancel.setGone()
            imageViewClose.setOnClickListener { dismiss() }
            buttonNegative.setOnClickListener { dismiss() }
            buttonPositive.setOnClickListener { dismiss() }
            show()
        }
    }

    /**
     * Unlike the other builders, the positive button only calls onConfirm and never dismisses.
     * With noAutoDismiss and touches outside ignored, the dialog stays up after the callback
     * unless something else closes it.
     */
    fun showCollectionPaymentNoticeDialog(
        context: Context,
        title: String,
        description: String,
        listener: AlertListener
    ) {
        MaterialDialog(context).apply {
            noAutoDismiss()
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            // Here the base layout goes in with setContentView rather than customView, so this
            // dialog does not get MaterialDialog's frame padding the way showBaseDialog does.
            setContentView(R.layout.dialog_base_showup)
            setCanceledOnTouchOutside(false)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textViewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val layoutCancel: LinearLayoutCompat = findViewById(R.id.linearCancel)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)

            imageViewPopup.setImageResource(R.drawable.image_collection_payment)
            textViewTitle.text = title
            textViewMessage.text = description
            layoutCancel.setGone()

            buttonPositive.setOnClickListener {
                listener.onConfirm()
            }
            show()
        }
    }

    /**
     * The close icon is hidden, so the ways out are back or outside taps, the negative button
     * labelled text_back, and the positive button. Only the positive button reports, and it
     * dismisses first and then calls onConfirm.
     */
    fun showRecurringDialog(
        context: Context, title: String, messageBldr: String,
        listener: AlertListener
    ) {
        MaterialDialog(context).apply {
            setContentView(R.layout.dialog_recurring)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textViewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val textViewSubMessage: AppCompatTextView = findViewById(R.id.tvSubMessage)
            val alertTextView: AppCompatTextView = findViewById(R.id.tvAlertMessage)
            val buttonNegative: AppButton = findViewById(R.id.btnNegative)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)
            val buttonClose: AppCompatImageView = findViewById(R.id.dialogCloseImage)

            alertTextView.setGone()
            imageViewPopup.setImageResource(R.drawable.image_add_payment)

            textViewTitle.text = title
            textViewMessage.text = messageBldr

            textViewSubMessage.setGone()

            // The icon is hidden, but it still gets a dismiss listener, so showing it again would
            // make it work with no further change.
            buttonClose.setGone()
            buttonClose.setOnClickListener {
                this.dismiss()
            }
            buttonNegative.text = context.resources.getString(R.string.text_back)
            buttonNegative.setOnClickListener {
                this.dismiss()
            }
            buttonPositive.setOnClickListener {
                this.dismiss()
                listener.onConfirm()
            }

            show()
        }
    }

    /**
     * Reports through the Boolean: true from the confirm button and false from the close icon,
     * each time before it dismisses. Closing by back or an outside tap calls nothing, so the
     * caller may get no answer at all.
     */
    fun showResendOtpDialog(
        context: Context,

        listener: (Boolean) -> Unit
    ) {
        MaterialDialog(context).apply {
            setContentView(R.layout.dialog_re_send_otp)

            val dialogConfirmBtn = findViewById<AppCompatButton>(R.id.dialogConfirmOtpBtn)

            val dialogClose=findViewById<AppCompatImageView>(R.id.dialogCloseBtn)




            dialogConfirmBtn.setOnClickListener {

                listener.invoke(true)
                dismiss()
            }
            dialogClose.setOnClickListener {

               listener.invoke(false)
               dismiss()
            }

            show()
        }


    }

    /**
     * Shares the recurring layout with showRecurringDialog, but it keeps the close icon and shows
     * subDescription in the sub-message line. Only the positive button reports, calling onConfirm
     * after it dismisses.
     */
    fun showCollectionPaymentDialog(
        context: Context,
        title: String,
        description: String,
        subDescription: String,
        listener: AlertListener
    ) {
        MaterialDialog(context).apply {
            setContentView(R.layout.dialog_recurring)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textViewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val textViewSubMessage: AppCompatTextView = findViewById(R.id.tvSubMessage)
            val alertTextView: AppCompatTextView = findViewById(R.id.tvAlertMessage)
            val buttonNegative: AppButton = findViewById(R.id.btnNegative)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)
            val buttonClose: AppCompatImageView = findViewById(R.id.dialogCloseImage)

            alertTextView.setGone()
            imageViewPopup.setImageResource(R.drawable.image_collection_payment)

            textViewTitle.text = title
            textViewMessage.text = description

            textViewSubMessage.setVisible()
            textViewSubMessage.text = subDescription
            buttonClose.setOnClickListener {
                this.dismiss()
            }
            buttonNegative.setOnClickListener {
                this.dismiss()
            }
            buttonPositive.setOnClickListener {
                this.dismiss()
                listener.onConfirm()
            }

            show()
        }
    }

    /**
     * The dialog is a fragment added under a fixed tag and kept in currentDialog, so dismissDialogs
     * can close it later.
     */
    fun showUnavailableDialog(
        supportFragmentManager: FragmentManager,
        message: String,
        listener: PositiveClickListener
    ) {
        // The same tag string is used as the fragment tag below. That lets this dialog be found
        // again by tag in the manager.
        showTaggedDialog("tag_unavailable_dialog") {
            currentDialog = SimpleDialog.newInstance(message = message, listener = listener).apply {
                show(supportFragmentManager, "tag_unavailable_dialog")
            }
        }
    }

    /**
     * The one message string is placed in the title view. The close icon only dismisses, and the
     * positive button calls onConfirm and then dismisses.
     */
    fun showEmergencyWarningTitle(context: Context, message: String, listener: AlertListener) {
        MaterialDialog(context).apply {
            setCanceledOnTouchOutside(false)
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            setContentView(R.layout.dialog_emergency_warning)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textViewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)
            textViewTitle.text = message
            val imageClose: AppCompatImageView = findViewById(R.id.dialogCloseImage)

            if ("".isNotEmpty()) {
                textViewMessage.setVisible()
            } else {
                textViewMessage.setGone()

            }
            textViewMessage.text = ""
            if ("".isNotEmpty()) {
                buttonPositive.text = ""
            }
            imageClose.setOnClickListener {
                dismiss()
            }
            buttonPositive.setOnClickListener {
                listener.onConfirm()
                dismiss()
            }
            show()
        }
    }

    /**
     * For use when have custom button label
     */
    fun showEmergencyWarningWithButton(
        context: Context,
        title: String,
        messageWarning: String,
        messageDetail: String,
        listener: AlertListener
    ) {
        // messageWarning fills the message view, and messageDetail is used only as the positive
        // button's label.
        MaterialDialog(context).apply {
            setCanceledOnTouchOutside(false)
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            setContentView(R.layout.dialog_emergency_warning)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textViewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)

            val closeImage: AppCompatImageView = findViewById(R.id.dialogCloseImage)
            textViewTitle.text = title

            textViewMessage.text = messageWarning


            // Example: warningUsageEmergency passes its default warningButtonText of "", so the
            // layout's own label stays. Any non-empty text replaces it.
            if (messageDetail.isNotEmpty()) {
                buttonPositive.text = messageDetail
            }
            closeImage.setOnClickListener {
                dismiss()
            }
            buttonPositive.setOnClickListener {
                listener.onConfirm()
                dismiss()
            }
            show()
        }
    }

    /**
     * Shows the not-enough-coin image with the close icon visible and the negative button labelled
     * text_back. The close icon and the negative button only dismiss, and the positive button
     * calls onConfirm and then dismisses.
     */
    fun showDisableDefaultCardDialog(
        context: Context, title: String,
        description: String, listener: AlertListener
    ) {
        MaterialDialog(context).apply {
            setCanceledOnTouchOutside(false)
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            setContentView(R.layout.dialog_disable_default_card)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textViewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val layoutCancel: LinearLayoutCompat = findViewById(R.id.linearCancel)
            val buttonNegative: AppButton = findViewById(R.id.btnNegative)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)
            val buttonClose: AppCompatImageView = findViewById(R.id.dialogCloseImage)

            imageViewPopup.setImageResource(R.drawable.image_not_enough_coin)
            buttonClose.setVisible()
            buttonClose.setOnClickListener {
                dismiss()
            }

            if (title.isEmpty()) {
                textViewTitle.setGone()
            } else {
                textViewTitle.setVisible()
            }
            textViewTitle.text = title
            textViewMessage.text = description
            buttonNegative.text = context.resources.getString(R.string.text_back)
            buttonNegative.setOnClickListener {
                dismiss()
            }
            buttonPositive.setOnClickListener {
                listener.onConfirm()
                dismiss()
            }
            show()
        }
    }

    /**
     * Uses a separate layout with one text and an OK button. OK dismisses first and then calls
     * onConfirm, and the close icon dismisses without reporting.
     */
    fun showNotEnoughCoinDialog(
        context: Context,
        showingText: String,
        listener: AlertListener
    ) {
        MaterialDialog(context).apply {
            setContentView(R.layout.dialog_not_enough_coin)

            val textViewShowing: AppCompatTextView = findViewById(R.id.tvNotEnoughShowing)
            val buttonOk: AppButton = findViewById(R.id.dialogOkBtn)
            val imageClose: AppCompatImageView = findViewById(R.id.dialogCloseImage)

            textViewShowing.text = showingText
            imageClose.setOnClickListener {
                dismiss()
            }

            buttonOk.setOnClickListener {
                dismiss()
                listener.onConfirm()
            }
            show()
        }
    }

    /**
     * Each null argument keeps the layout's own text for that view. The confirm button reports
     * true and the cancel button reports false, each before dismissing. setCancelable(false) and
     * ignored outside taps leave those two buttons as the only ways out.
     */
    fun showFingerConfirmDialog(
        context: Context, title: String?,
        message: String?, textButton: String?, listener: (Boolean) -> Unit,
    ) {
        MaterialDialog(context).apply {

            // The layout is inflated without a parent and bound by hand, so the binding's root is
            // a finished view that can be handed to customView.
            val contentView = layoutInflater.inflate(R.layout.dialog_finger_confirm, null, false)
            val binding = DialogFingerConfirmBinding.bind(contentView)
            customView(view = binding.root, noVerticalPadding = true, dialogWrapContent = true)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))

            title?.let {
                binding.tvTitle.text = it
            }
            message?.let {
                binding.tvMessage.text = it
            }
            textButton?.let {
                binding.btnConfirm.text = it
            }
            binding.btnConfirm.removePushDownAnim()
            // The assignment sets the flags to the underline flag alone, replacing any flags the
            // button already had rather than adding to them.
            binding.btnConfirm.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            binding.btnConfirm.setOnClickListener {
                listener.invoke(true)
                dismiss()
            }

            binding.btnCancel.setOnClickListener {
                listener.invoke(false)
                dismiss()
            }
            show()
        }
    }

    /**
     * Takes a SpannableStringBuilder so that styling spans in the message reach the view. The
     * close icon is the only control wired here.
     */
    fun showCheckoutConditionDialog(activity: AppRevampActivity<*>, message: SpannableStringBuilder) {
        MaterialDialog(activity).apply {
            setContentView(R.layout.dialog_checkout_condition)

            val textViewMessage: AppCompatTextView = findViewById(R.id.tvTitleMessage)
            textViewMessage.text = message
            val dialogCloseImage: AppCompatImageView = findViewById(R.id.dialogCloseImage)

            dialogCloseImage.setOnClickListener { dismiss() }
            show()
        }
    }

    /**
     * Each null text keeps the layout's text. A null listener means the buttons only dismiss.
     * Positive reports true and negative reports false, before dismissing, and back and outside
     * taps are disabled.
     */
    fun showCommonConfirmDialog(
        context: Context,
        title: String?,
        message: String?,
        textButtonPositive: String?,
        textButtonNegative: String?,
        listener: Function1<Boolean, Unit>?,
    ) {
        MaterialDialog(context).apply {

            val contentView = layoutInflater.inflate(R.layout.dialog_common_confirm, null, false)
            val binding = DialogCommonConfirmBinding.bind(contentView)
            customView(view = binding.root, noVerticalPadding = true, dialogWrapContent = true)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            title?.let {
                binding.tvTitle.text = it
            }
            message?.let {
                // The body sets message directly rather than the it parameter. Both are the same
                // non-null string inside this let block.
                binding.tvMessage.text = message
            }
            textButtonPositive?.let {
                binding.btnPositive.text = it
            }
            textButtonNegative?.let {
                binding.btnNegative.text = it
            }
            binding.btnNegative.setOnClickListener {
                listener?.invoke(false)
                dismiss()
            }
            binding.btnPositive.setOnClickListener {
                listener?.invoke(true)
                dismiss()
            }
            show()
        }
    }

    /**
     * A null title is passed on to SimpleDialog.newInstance as it is. The tag string is shared
     * with showErrorResultDialogWithIcon.
     */
    fun showErrorResultDialog(
        supportFragmentManager: FragmentManager,
        message: String,
        title: String?,
        listener: PositiveClickListener?
    ) {
        showTaggedDialog("tag_error_result_dialog") {
            currentDialog = SimpleDialog.newInstance(
                title = title,
                message = message,
                listener = listener
            ).apply {
                show(supportFragmentManager, "tag_error_result_dialog")
            }
        }
    }

    /**
     * Same as showErrorResultDialog, with an icon and a non-null title, and under the same tag.
     */
    fun showErrorResultDialogWithIcon(
        icon: Int,
        supportFragmentManager: FragmentManager,
        message: String,
        title: String,
        listener: PositiveClickListener?
    ) {
        showTaggedDialog("tag_error_result_dialog") {
            currentDialog = SimpleDialog.newInstance(
                icon = icon,
                title = title,
                message = message,
                listener = listener
            ).apply {
                show(supportFragmentManager, "tag_error_result_dialog")
            }
        }
    }

    /**
     * Builds a one-button message. A null buttonText falls back to text_ok, and a null icon keeps
     * the layout's image. OK calls function with Unit and then dismisses. The optional close
     * button only dismisses, and back and outside taps are disabled.
     */
    fun showOtpWrongDialog(
        context: Context,
        title: String,
        buttonText: String? = null,
        hasCloseButton: Boolean = false,
        icon: Int? = null,
        function: Function1<Unit, Unit>?,
    ) {
        MaterialDialog(context).apply {

            val contentView = layoutInflater.inflate(R.layout.dialog_otp_wrong, null, false)
            val binding = DialogOtpWrongBinding.bind(contentView)
            customView(view = binding.root, noVerticalPadding = true, dialogWrapContent = true)
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            if (hasCloseButton) {
                binding.btnClose.setVisible()
            } else {
                binding.btnClose.setGone()
            }
            binding.tvTitle.text = title
            binding.tvBtnName.text = buttonText ?: context.getString(R.string.text_ok)
            icon?.let {
                binding.imvTitle.setImageResource(it)
            }
            binding.btnOk.removePushDownAnim()
            binding.btnOk.setOnClickListener {
                function?.invoke(Unit)
                dismiss()
            }
            binding.btnClose.setOnClickListener { dismiss() }
            show()
        }
    }

    /**
     * OK calls onConfirm and then dismisses. This method puts no text into the layout's views, so
     * they show what the layout defines.
     */
    fun showPointSuccessDialog(context: Context, listener: AlertListener) {
        MaterialDialog(context).apply {
            noAutoDismiss()
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            customView(R.layout.dialog_point_success, noVerticalPadding = true)

            val pointMsg: AppCompatTextView = findViewById(R.id.tvPointMessage)
            val point: GradientTextView = findViewById(R.id.tvPointAmount)

            findViewById<AppButton>(R.id.btnOkPoint).setOnClickListener {
                listener.onConfirm()
                dismiss()
            }
            show()
        }
    }

    /**
     * textHeader goes to the title view, which is shown only when showHeader is true.
     * showPaintFlags underlines it. The cancel row is made visible here, while most other builders
     * hide it.
     */
    fun showWarningPackageConfirmDialog(
        activity: ShopPackageDetailActivity,
        textHeader: String,
        textTitle: String,
        textContent: String,
        @DrawableRes iconRes: Int,
        listener: AlertListener,
        showHeader: Boolean,
        showPaintFlags: Boolean
    ) {
        MaterialDialog(activity).apply {
            noAutoDismiss()
            cornerRadius(literalDp = activity.resources.getDimension(R.dimen.default_padding_margin))
            customView(R.layout.dialog_warning_package_comfirm, noVerticalPadding = true)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: TextView = findViewById(R.id.dialog_simple_title)
            val textViewMessage: TextView = findViewById(R.id.dialog_simple_message)
            val textviewMessage2: TextView = findViewById(R.id.dialog_simple_message2)
            val layoutCancel: LinearLayoutCompat = findViewById(R.id.linearCancel)
            val buttonCancel: AppButton = findViewById(R.id.dialog_simple_button_cancel)
            val buttonOk: AppButton = findViewById(R.id.dialog_simple_button_ok)

            imageViewPopup.setImageResource(iconRes)
            textViewTitle.text = textHeader
            textViewMessage.text = textTitle
            textviewMessage2.text = textContent
            if (showPaintFlags) {
                textViewTitle.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            }
            layoutCancel.setVisible()
            if (showHeader) {
                textViewTitle.setVisible()
            } else {
                textViewTitle.setGone()
            }
            buttonCancel.setOnClickListener {
                dismiss()
            }
            buttonOk.setOnClickListener {
                listener.onConfirm()
                dismiss()
            }
            show()
        }
    }

    /**
     * A text-only dialog with the image and the cancel row hidden. Its single button is relabelled
     * text_back_full and only dismisses, so nothing reports back.
     */
    fun showSimpleDialog(context: Context, title: String, description: String) {
        MaterialDialog(context).apply {
            noAutoDismiss()
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            customView(R.layout.dialog_simple, noVerticalPadding = true)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.dialog_simple_title)
            val textViewMessage: TextView = findViewById(R.id.dialog_simple_message)
            val layoutCancel: LinearLayoutCompat = findViewById(R.id.linearCancel)
            val buttonOk: AppButton = findViewById(R.id.dialog_simple_button_ok)
            layoutCancel.setGone()
            imageViewPopup.setGone()
            textViewTitle.setTextColor(textViewTitle.resources.getColor(R.color.base_black_100_percent))
            textViewTitle.text = title
            textViewMessage.text = description

            buttonOk.text = buttonOk.resources.getString(R.string.text_back_full)

            buttonOk.setOnClickListener {
                dismiss()
            }
            show()
        }
    }

    /**
     * Fills a privilege or barcode panel. The header and description come from profileHistoryData
     * through localize. Only the finish button closes it, because outside taps are ignored and
     * noAutoDismiss is set.
     */
    fun showBarcodeTimeoutDialog(
        context: Context,
        profileHistoryData: ProfileHistoryData,
        mobileNumber: String,
        qrCodePayment: String
    ) {
        MaterialDialog(context).apply {
            noAutoDismiss()
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin_small))
            customView(R.layout.dialog_barcode_timeout, noVerticalPadding = true)
            setCanceledOnTouchOutside(false)
            val textViewHeader: AppCompatTextView = findViewById(R.id.tvHeader)
            val textViewDescript: AppCompatTextView = findViewById(R.id.tvDescript)
            val containerCode: LinearLayoutCompat = findViewById(R.id.codeContainer)
            val btnFinish: AppButton = findViewById(R.id.btnFinish)
            val imageClock: AppCompatImageView = findViewById(R.id.imageClock)
            val textClockMinute: AppCompatTextView = findViewById(R.id.tvClockMinute)
            val textClockSecond: AppCompatTextView = findViewById(R.id.tvClockSecond)
            val textMobileNo: AppCompatTextView = findViewById(R.id.tvMobileNo)
            val textDateActiveNow: AppCompatTextView = findViewById(R.id.tvDateActiveNow)
            textViewHeader.text = profileHistoryData.displayName.localize()
            // An empty qrCodePayment is treated as still waiting. The description becomes
            // text_privilege_wait_sms and the clock shows "--" and "--". Otherwise the detail text
            // is shown and the clock reads "00" and "00".
            if (qrCodePayment.isEmpty()) {
                textViewDescript.text = context.resources.getString(R.string.text_privilege_wait_sms)
                textClockMinute.text = "--"
                textClockSecond.text = "--"
            } else {
                textViewDescript.text = profileHistoryData.detail.localize()
                textClockMinute.text = "00"
                textClockSecond.text = "00"
            }

            btnFinish.setOnClickListener { dismiss() }
            textMobileNo.text = mobileNumber
            // The current time is first written in the yyyy-MM-dd HH:mm:ss pattern. It is then
            // passed to formatDate with the dd/MM/yy pattern and a Locale built from the app's
            // current language code, and the result's toString fills the date view.
            val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            textDateActiveNow.text = simpleDateFormat.format(Date()).formatDate("dd/MM/yy", Locale(AppLanguage.getInstance().currentLanguageCode)).toString()
            show()
        }
    }

    /**
     * Returns early if the manager already holds any LoadingDialog fragment. This check is what
     * prevents stacked spinners, since loadingDialog itself is not consulted.
     */
    fun showLoadingDialog(supportFragmentManager: FragmentManager) {
        supportFragmentManager.fragments.forEach {
            if (it is LoadingDialog) {
                return
            }
        }
        try {
            loadingDialog = LoadingGradientDialog().apply {
                // isCancelable on the fragment blocks back and outside taps once the dialog
                // exists. It is set before show so it is in place when the dialog is created.
                isCancelable = false
                dialog?.apply {
                    setCancelable(false)
                }
                // show commits a fragment transaction. If the manager's state is already saved,
                // that can throw, and the catch below then logs the error, so no spinner appears.
                show(supportFragmentManager, "tag_loading_dialog")
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

    }

    /**
     * Closes both the current message and the spinner. Unlike dismiss(), each reference is cleared
     * only when its fragment is still added, so a reference to a dialog that has already gone is
     * kept.
     */
    fun dismissDialogs() {
        try {
            if (currentDialog?.isAdded == true) {
                currentDialog?.dismiss()
                currentDialog = null
            }
            if (loadingDialog?.isAdded == true) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Dismisses every LoadingDialog fragment found in this manager, not only the one held in
     * loadingDialog. It clears the reference each time it finds one.
     */
    fun dismissLoadingDialog(supportFragmentManager: FragmentManager) {
        supportFragmentManager.fragments.forEach {
            if (it is LoadingDialog) {
                it.dismiss()
                loadingDialog = null
            }
        }
    }

    /**
     * The mobile button reports true and the email button reports false, each before it dismisses.
     * The close icon dismisses without reporting, and back and outside taps are disabled.
     */
    fun showSelectOtpChannelDialog(
        context: Context,
        function: Function1<Boolean, Unit>?
    ) {
        MaterialDialog(context).apply {
            noAutoDismiss()

            val contentView = layoutInflater.inflate(R.layout.dialog_select_channel_otp, null, false)
            val binding = DialogSelectChannelOtpBinding.bind(contentView)
            customView(view = binding.root, noVerticalPadding = true, dialogWrapContent = true)
            setCancelable(false)
            cornerRadius(literalDp = context.resources.getDimension(R.dimen.default_padding_margin))
            setCanceledOnTouchOutside(false)
            binding.btnClose.setOnClickListener { dismiss() }
            binding.btnChannelMobile.setOnClickListener {
                function?.invoke(true)
                dismiss()
            }
            binding.btnChannelEmail.setOnClickListener {
                function?.invoke(false)
                dismiss()
            }
            show()
        }
    }

    /*
     * The forms the screens call. Callbacks typed (String) -> Unit are told "confirm" for the
     * positive button and "cancel" for the other ways out that report.
     */

    private const val ACTION_CONFIRM = "confirm"
    /**
     * These two strings are the only values the adapters below pass to (String) -> Unit callbacks.
     * Screens compare against them, so changing them changes what every such caller receives.
     */
    private const val ACTION_CANCEL = "cancel"

    /**
     * Same as showWarningDialog, for the SpeedToggleActivity screen.
     */
    fun show(activity: SpeedToggleActivity, title: String, description: String, listener: AlertListener) =
        showWarningDialog(activity, title, description, listener)

    /**
     * The service-unavailable message; a null message shows the default text.
     */
    fun show(fragmentManager: FragmentManager, message: String?, listener: PositiveClickListener?) {
        // Builds the dialog through SimpleDialog.Builder rather than newInstance, and uses the
        // same tag as showUnavailableDialog.
        showTaggedDialog("tag_unavailable_dialog") {
            currentDialog = SimpleDialog.Builder().apply {
                // Example: passing null shows alert_service_unavailable, while "Down for
                // maintenance" is shown as given. A single OK button is labelled text_ok.
                if (message == null) {
                    messageRes = R.string.alert_service_unavailable
                } else {
                    this.message = message
                }
                type = SimpleDialog.TYPE_POSITIVE_ONLY
                positiveTextRes = R.string.text_ok
                positiveClickListener = listener
            }.build().apply {
                show(fragmentManager, "tag_unavailable_dialog")
            }
        }
    }

    /**
     * Alias of show(fragmentManager, message, listener).
     */
    fun showDialog(fragmentManager: FragmentManager, message: String?, listener: PositiveClickListener?) =
        show(fragmentManager, message, listener)

    /**
     * The resend-OTP question.
     */
    fun show(context: Context, listener: (String) -> Unit) =
        showResendOtpDialog(context) { listener(if (it) ACTION_CONFIRM else ACTION_CANCEL) }

    /**
     * One message, one button (buttonText, else text_ok) and an icon.
     */
    fun showDialog(context: Context, message: String?, buttonText: String?, icon: Int, listener: (String) -> Unit) =
        showOtpWrongDialog(context, message.orEmpty(), buttonText, icon = icon) { listener(ACTION_CONFIRM) }

    /**
     * Alias of the five-argument showDialog with a (String) -> Unit listener.
     */
    fun showMessageDialog(context: Context, message: String?, buttonText: String?, icon: Int, listener: (String) -> Unit) =
        showDialog(context, message, buttonText, icon, listener)

    /**
     * Alias of the same showDialog, with the icon argument under another name.
     */
    fun showIconDialog(context: Context, message: String?, buttonText: String?, icRes: Int, listener: (String) -> Unit) =
        showDialog(context, message, buttonText, icRes, listener)

    /**
     * A one-button message with the default OK label and the layout's icon. OK reports "confirm".
     */
    fun showMessageDialog(activity: Context, message: String?, onPositiveClickListener: (String) -> Unit) =
        showOtpWrongDialog(activity, message.orEmpty()) { onPositiveClickListener(ACTION_CONFIRM) }

    fun showAlertDialog(
        activity: Context,
        message: String?,
        actionText: String? = null,
        imageResId: Int? = null,
        onAction: (String) -> Unit
    ) = showOtpWrongDialog(activity, message.orEmpty(), actionText, icon = imageResId) { onAction(ACTION_CONFIRM) }

    /**
     * The no-argument callback runs on OK. Overload resolution picks this form by the lambda's
     * parameter type, not by the number of arguments.
     */
    fun showAlertDialog(context: Context, message: String, positiveClickListener: () -> Unit) =
        showOtpWrongDialog(context, message) { positiveClickListener() }

    /**
     * Goes to showBaseDialogWithImage, which hides the title when it is empty.
     */
    fun showDialog(context: Context, title: String, message: String, imageRes: Int, listener: AlertListener) =
        showBaseDialogWithImage(context, title, message, imageRes, listener)

    /**
     * Alias of the same showBaseDialogWithImage call, for failure messages.
     */
    fun showFailDialog(context: Context, title: String, message: String, imageRes: Int, listener: AlertListener) =
        showBaseDialogWithImage(context, title, message, imageRes, listener)

    /**
     * Alias of the same showBaseDialogWithImage call, taking an AlertListener.
     */
    fun showAlertDialog(context: Context, title: String, message: String, icon: Int, alertListener: AlertListener) =
        showBaseDialogWithImage(context, title, message, icon, alertListener)

    /**
     * Display-only image alert; nothing is reported back to the caller.
     */
    fun showAlertDialog(@DrawableRes imageRes: Int, context: Context, title: String, message: String) =
        showImageAlertDialog(imageRes, context, title, message)

    /**
     * Same as the image alert above. The name matches the showWarningDialog for
     * SpeedToggleActivity, and the two are told apart by their parameter types.
     */
    fun showWarningDialog(@DrawableRes imageRes: Int, context: Context, title: String, description: String) =
        showImageAlertDialog(imageRes, context, title, description)

    /**
     * Text-only dialog; its button only dismisses.
     */
    fun showMessageDialog(context: Context, title: String, description: String) =
        showSimpleDialog(context, title, description)

    /**
     * Same text-only dialog as showMessageDialog(context, title, description). It does not ask for
     * confirmation.
     */
    fun showConfirmDialog(context: Context, title: String, description: String) =
        showSimpleDialog(context, title, description)

    /**
     * A one-button message; an empty buttonText keeps text_ok.
     */
    fun showMessageDialog(fragmentManager: FragmentManager, message: String?, buttonText: String?) {
        // Closes and clears the previous message before the new one is built. This one is not
        // guarded by showTaggedDialog and goes in under its own tag.
        dismiss()
        currentDialog = SimpleDialog.Builder().apply {
            this.message = message.orEmpty()
            type = SimpleDialog.TYPE_POSITIVE_ONLY
            positiveTextRes = R.string.text_ok
            // Both a label resource and a label string are set. Which one wins is decided inside
            // SimpleDialog.Builder.
            positiveText = buttonText
        }.build().apply {
            show(fragmentManager, "tag_message_dialog")
        }
    }

    /**
     * positionButtonMessage becomes showBaseDialog's buttonText, which relabels the negative
     * button only when it is non-empty. Example: a call with five arguments resolves here, because
     * the isWarning overload has no default for its sixth parameter.
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        icon: Int,
        alertListener: AlertListener,
        positionButtonMessage: String = ""
    ) = showBaseDialog(context, title, message, icon, alertListener, buttonText = positionButtonMessage)

    /**
     * A confirmation that, as a warning, also shows the package-change line.
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        message: String,
        icon: Int,
        alertListener: AlertListener,
        isWarning: Boolean
    ) = showBaseDialog(context, title, message, icon, alertListener, hasMessageChangePackage = isWarning)

    /**
     * textButton sets only the positive label, and null keeps the layout's negative label. The
     * true and false answers become "confirm" and "cancel".
     */
    fun showConfirmDialog(
        context: Context,
        title: String?,
        message: String?,
        textButton: String?,
        listener: (String) -> Unit
    ) = showCommonConfirmDialog(context, title, message, textButton, null) {
        listener(if (it) ACTION_CONFIRM else ACTION_CANCEL)
    }

    /**
     * Passes both labels through to showCommonConfirmDialog. Positive sends "confirm" and negative
     * sends "cancel", each before the dialog dismisses.
     */
    fun showAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        textButtonPositive: String?,
        textButtonNegative: String?,
        listener: (String) -> Unit
    ) = showCommonConfirmDialog(context, title, message, textButtonPositive, textButtonNegative) {
        listener(if (it) ACTION_CONFIRM else ACTION_CANCEL)
    }

    /**
     * Alias of the six-argument showAlertDialog.
     */
    fun showTwoButtonDialog(
        context: Context,
        title: String?,
        message: String?,
        textButtonPositive: String?,
        textButtonNegative: String?,
        listener: (String) -> Unit
    ) = showAlertDialog(context, title, message, textButtonPositive, textButtonNegative, listener)

    /**
     * Goes to the recurring layout. Its negative button reads text_back and does not report, so
     * the listener hears only a confirm.
     */
    fun showConfirmDialog(context: Context, title: String, message: String, listener: AlertListener) =
        showRecurringDialog(context, title, message, listener)

    /**
     * Same recurring dialog as showConfirmDialog(context, title, message, listener).
     */
    fun showSelectPaymentDialog(context: Context, title: String, message: String, listener: AlertListener) =
        showRecurringDialog(context, title, message, listener)

    /**
     * The date argument becomes the sub-message line in the collection payment dialog.
     */
    fun showConfirmDateDialog(context: Context, title: String, message: String, date: String, listener: AlertListener) =
        showCollectionPaymentDialog(context, title, message, date, listener)

    /**
     * Not a two-button confirmation. It shows the not-enough-coin layout with message as its text,
     * and its OK button calls the listener after dismissing.
     */
    fun showConfirm(context: Context, message: String, listener: AlertListener) =
        showNotEnoughCoinDialog(context, message, listener)

    /**
     * Wraps the lambda in a PositiveClickListener and passes a null title.
     */
    fun showErrorDialog(fragmentManager: FragmentManager, message: String, onPositive: () -> Unit) =
        showErrorResultDialog(fragmentManager, message, null, object : PositiveClickListener {
            override fun onPositiveClick() {
                onPositive()
            }
        })

    /**
     * The FragmentManager parameter is named context. A null message becomes "".
     */
    fun showAlert(context: FragmentManager, message: String?, onPositive: PositiveClickListener?) =
        showErrorResultDialog(context, message.orEmpty(), null, onPositive)

    /**
     * Resolves titleRes to a string right away, but passes messageRes on as an id. Like
     * showMessageDialog, it first dismisses the current message.
     */
    fun showAlert(
        activity: FragmentActivity,
        titleRes: Int,
        messageRes: Int,
        listener: PositiveClickListener?,
        isCancelable: Boolean = true
    ) {
        dismiss()
        currentDialog = SimpleDialog.Builder().apply {
            title = activity.getString(titleRes)
            this.messageRes = messageRes
            type = SimpleDialog.TYPE_POSITIVE_ONLY
            positiveTextRes = R.string.text_ok
            positiveClickListener = listener
        }.build().apply {
            // The cancelable flag is set on the built fragment before show. With false, only the
            // positive button closes the dialog.
            this.isCancelable = isCancelable
            show(activity.supportFragmentManager, "tag_message_dialog")
        }
    }

    /**
     * Alias of showBarcodeTimeoutDialog; barcode is the value checked for emptiness there.
     */
    fun showPrivilegeDialog(
        context: Context,
        historyData: ProfileHistoryData,
        mobileNumber: String,
        barcode: String
    ) = showBarcodeTimeoutDialog(context, historyData, mobileNumber, barcode)

    /**
     * warningDetail fills the message view and warningButtonText becomes the button label. An
     * empty label keeps the layout's text, and onButtonClick runs before the dialog dismisses.
     */
    fun warningUsageEmergency(
        context: Context,
        warningTitle: String,
        warningDetail: String,
        warningButtonText: String = "",
        onButtonClick: () -> Unit
    ) = showEmergencyWarningWithButton(context, warningTitle, warningDetail, warningButtonText, object : AlertListener {
        override fun onConfirm() {
            onButtonClick()
        }
    })

    /**
     * The points-success dialog; its OK runs positiveAction when one is given.
     */
    fun showSuccessDialog(context: Context, positiveAction: PositiveClickListener?) =
        showPointSuccessDialog(context, object : AlertListener {
            override fun onConfirm() {
                positiveAction?.onPositiveClick()
            }
        })

    /**
     * Alias of showMessageDialog(activity, message, onPositiveClickListener).
     */
    fun showMessage(activity: Context, message: String, action: (String) -> Unit) =
        showMessageDialog(activity, message, action)

    /**
     * btnTitle is passed as a non-null buttonText, so it replaces text_ok even when it is empty.
     */
    fun showMessageDialog(context: Context, title: String, btnTitle: String, action: (String) -> Unit) =
        showOtpWrongDialog(context, title, btnTitle) { action(ACTION_CONFIRM) }

    /**
     * Null labels keep the layout's button texts. The answers are mapped to "confirm" and
     * "cancel".
     */
    fun showConfirm(context: Context, title: String, message: String, action: (String) -> Unit) =
        showCommonConfirmDialog(context, title, message, null, null) {
            action(if (it) ACTION_CONFIRM else ACTION_CANCEL)
        }

    /**
     * Alias of the resend-OTP show(context, listener).
     */
    fun showDialogWithAction(context: Context, action: (String) -> Unit) = show(context, action)

    /**
     * The fingerprint confirmation before a PIN login.
     */
    fun showAuthenDialog(context: Context, listener: (String) -> Unit) =
        showFingerConfirmDialog(context, null, null, null) {
            listener(if (it) ACTION_CONFIRM else ACTION_CANCEL)
        }

    /**
     * Like showCollectionPaymentDialog, with the caller's image and negative label.
     */
    fun showRecurringConfirmDialog(
        context: Context,
        title: String,
        message: String,
        @DrawableRes icon: Int,
        positionButtonMessage: String,
        alertListener: AlertListener,
        subMessage: String
    ) {
        MaterialDialog(context).apply {
            setContentView(R.layout.dialog_recurring)

            val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
            val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
            val textViewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
            val textViewSubMessage: AppCompatTextView = findViewById(R.id.tvSubMessage)
            val alertTextView: AppCompatTextView = findViewById(R.id.tvAlertMessage)
            val buttonNegative: AppButton = findViewById(R.id.btnNegative)
            val buttonPositive: AppButton = findViewById(R.id.btnPositive)
            val buttonClose: AppCompatImageView = findViewById(R.id.dialogCloseImage)

            alertTextView.setGone()
            imageViewPopup.setImageResource(icon)
            textViewTitle.text = title
            textViewMessage.text = message
            textViewSubMessage.setVisible()
            textViewSubMessage.text = subMessage
            // Unlike showBaseDialog, this applies no emptiness check, so an empty
            // positionButtonMessage leaves the negative button with no label.
            buttonNegative.text = positionButtonMessage
            buttonClose.setOnClickListener { dismiss() }
            buttonNegative.setOnClickListener { dismiss() }
            // The dialog dismisses before onConfirm runs, so the listener can open another dialog
            // without this one still on screen.
            buttonPositive.setOnClickListener {
                dismiss()
                alertListener.onConfirm()
            }
            show()
        }
    }

    fun showTermsCondition(activity: AppRevampActivity<*>, text: String) =
        showCheckoutConditionDialog(activity, SpannableStringBuilder(text))

    /**
     * isStateSaved turns true after the host saves its state. Committing a fragment transaction
     * then throws IllegalStateException, so fragment-based dialogs should be shown only while this
     * returns true. MaterialDialog windows do not depend on this check.
     */
    fun canShowDialogs(fragmentManager: FragmentManager): Boolean {
        return !fragmentManager.isStateSaved
    }
}
