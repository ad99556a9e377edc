/*
 * Every function here forwards to a DialogManager call (or, for the SMS text, to
 * showSimpleDialog), except the warning at the end, which builds its own MaterialDialog from a
 * custom layout. The many names for one action lead to the same call and differ only in receiver,
 * parameter types or JvmName. Message and image variants pass a PositiveClickListener, or null for
 * a button that only closes. The AlertListener forms wrap or call that interface instead.
 */
@file:JvmName("DialogKt")

package th.com.braravia.android.common.dialog

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible
import th.com.braravia.android.common.widget.AppButton

/*
 * Shortcuts to DialogManager for screens. An activity's loading and message dialogs go to its
 * supportFragmentManager; a fragment's go to its activity's, except the "fragment" loading
 * variants and the "child" error dialog, which use the fragment's own childFragmentManager so the
 * dialog goes away with the fragment.
 */

// Loading: activity

fun FragmentActivity.showLoading() {
    DialogManager.showLoadingDialog(supportFragmentManager)
}

fun FragmentActivity.hideLoading() {
    DialogManager.dismissLoadingDialog(supportFragmentManager)
}

/**
 * An extension and a top-level function with the same receiver or parameter type compile to the
 * same static JVM signature, so this JvmName keeps them apart; Java callers use showLoadingOf.
 */
@JvmName("showLoadingOf")
fun showLoading(activity: FragmentActivity) = activity.showLoading()

@JvmName("hideLoadingOf")
fun hideLoading(activity: FragmentActivity) = activity.hideLoading()

fun showLoadingDialog(activity: FragmentActivity) = activity.showLoading()

fun FragmentActivity.hideLoadingDialog() = hideLoading()

fun FragmentActivity.showLoadingOverlay() = showLoading()

fun FragmentActivity.hideLoadingOverlay() = hideLoading()

/**
 * Despite its name, this shows the loading dialog, not a message dialog.
 */
fun FragmentActivity.showDialog() = showLoading()

fun FragmentActivity.dismissDialog() = hideLoading()

fun FragmentActivity.dismissLoading() = hideLoading()

@JvmName("dismissLoadingOf")
fun dismissLoading(activity: FragmentActivity) = activity.hideLoading()

// Loading: fragment

fun Fragment.showLoading() {
    // If the fragment is not attached, activity is null and nothing is shown; the matching hide is
    // skipped the same way.
    activity?.showLoading()
}

fun Fragment.hideLoading() {
    activity?.hideLoading()
}

/**
 * Fragment and FragmentActivity differ as parameter types, so this may reuse the name
 * showLoadingOf without a clash.
 */
@JvmName("showLoadingOf")
fun showLoading(fragment: Fragment) = fragment.showLoading()

@JvmName("hideLoadingOf")
fun hideLoading(fragment: Fragment) = fragment.hideLoading()

fun Fragment.showLoadingDialog() = showLoading()

fun Fragment.disMissLoadingDialog() = hideLoading()

fun hideLoadingDialog(fragment: Fragment) = fragment.hideLoading()

fun Fragment.showDialog() = showLoading()

fun Fragment.hideDialog() = hideLoading()

/**
 * The error dialog the screens show when a request fails (after hiding their loading dialog):
 * the service-unavailable message with one OK button, in the fragment's childFragmentManager, as
 * the activities' showDialog shows it.
 */
fun Fragment.showChildDialog() {
    DialogManager.show(childFragmentManager, null, null)
}

/**
 * This goes through dismissLoadingDialog, so it closes the dialog that showFragmentLoading put in
 * the same childFragmentManager.
 */
fun Fragment.dismissChildDialog() {
    DialogManager.dismissLoadingDialog(childFragmentManager)
}

fun Fragment.showFragmentLoading() {
    DialogManager.showLoadingDialog(childFragmentManager)
}

fun Fragment.hideFragmentLoading() = dismissChildDialog()

/**
 * Needed for the same signature clash as showLoadingOf, here with Fragment.showFragmentLoading.
 */
@JvmName("showFragmentLoadingOf")
fun showFragmentLoading(fragment: Fragment) = fragment.showFragmentLoading()

@JvmName("hideFragmentLoadingOf")
fun hideFragmentLoading(fragment: Fragment) = fragment.dismissChildDialog()

// Messages: one OK button that runs the listener (when given) and closes the dialog

fun FragmentActivity.showErrorDialog(message: String, listener: PositiveClickListener?) {
    // The null argument is the title; only the message text and the listener reach the dialog.
    DialogManager.showErrorResultDialog(supportFragmentManager, message, null, listener)
}

@JvmName("showErrorDialogOf")
fun showErrorDialog(activity: FragmentActivity, message: String, listener: PositiveClickListener?) =
    activity.showErrorDialog(message, listener)

fun FragmentActivity.showErrorPopup(message: String, listener: PositiveClickListener?) =
    showErrorDialog(message, listener)

fun FragmentActivity.showMessageDialog(message: String, listener: PositiveClickListener?) =
    showErrorDialog(message, listener)

/**
 * Unlike Fragment.showLoading, fragment messages go to the fragment's own childFragmentManager
 * rather than its activity's.
 */
fun showMessageDialog(fragment: Fragment, message: String, listener: PositiveClickListener?) {
    DialogManager.showErrorResultDialog(fragment.childFragmentManager, message, null, listener)
}

fun showDialogMessage(fragment: Fragment, message: String, listener: PositiveClickListener?) =
    showMessageDialog(fragment, message, listener)

fun showErrorMessage(fragment: Fragment, message: String) = showMessageDialog(fragment, message, null)

fun Fragment.showMessage(message: String) = showMessageDialog(this, message, null)

/**
 * A null message becomes an empty string, because showErrorDialog takes a non-null String.
 */
fun FragmentActivity.showMessage(message: String?) = showErrorDialog(message.orEmpty(), null)

/**
 * The value named title is shown as the message text.
 */
fun showDialogErrorMessage(context: FragmentActivity, title: String?) =
    context.showErrorDialog(title.orEmpty(), null)

fun showAlertDialog(fragment: Fragment, message: String, listener: PositiveClickListener?) =
    showMessageDialog(fragment, message, listener)

@JvmName("showAlertOf")
fun showAlert(activity: FragmentActivity, message: String, listener: PositiveClickListener?) =
    activity.showErrorDialog(message, listener)

fun FragmentActivity.showAlert(message: String, listener: PositiveClickListener?) =
    showErrorDialog(message, listener)

/**
 * Called with a null listener, this overload is chosen, since the AlertListener overload below
 * takes only non-null values.
 */
fun showPositiveDialog(activity: FragmentActivity, message: String, listener: PositiveClickListener?) =
    activity.showErrorDialog(message, listener)

/**
 * The AlertListener form: confirming runs the listener after the dialog is asked to close.
 */
fun showPositiveDialog(activity: FragmentActivity, message: String, listener: AlertListener) =
    activity.showErrorDialog(message, object : PositiveClickListener {
        // Adapts the AlertListener to the PositiveClickListener that DialogManager expects.
        override fun onPositiveClick() {
            listener.onConfirm()
        }
    })

// Messages with an image; an empty or null title is hidden

fun FragmentActivity.showAlertDialog(
    icon: Int,
    title: String?,
    message: String,
    listener: PositiveClickListener?
) {
    // A null title becomes an empty string, which the dialog hides; note the icon comes before the
    // fragment manager in this call.
    DialogManager.showErrorResultDialogWithIcon(icon, supportFragmentManager, message, title.orEmpty(), listener)
}

/**
 * With title defaulting to null, callers can skip it by name, e.g. showImageDialog(activity, icon,
 * message = text, positiveClickListener = null).
 */
fun showImageDialog(
    activity: FragmentActivity,
    icon: Int,
    title: String? = null,
    message: String,
    positiveClickListener: PositiveClickListener?
) = activity.showAlertDialog(icon, title, message, positiveClickListener)

fun showImageDialog(
    fragment: Fragment,
    icon: Int,
    title: String? = null,
    message: String,
    positiveClickListener: PositiveClickListener?
) {
    DialogManager.showErrorResultDialogWithIcon(
        icon, fragment.childFragmentManager, message, title.orEmpty(), positiveClickListener
    )
}

/**
 * This overloads the no-argument Fragment.showDialog, which shows the loading dialog instead.
 */
fun Fragment.showDialog(icon: Int, title: String?, message: String, listener: PositiveClickListener?) =
    showImageDialog(this, icon, title, message, listener)

fun showSuccessDialog(
    fragment: Fragment,
    icon: Int,
    title: String?,
    message: String,
    listener: PositiveClickListener?
) = showImageDialog(fragment, icon, title, message, listener)

fun showResultDialog(
    fragment: Fragment,
    icon: Int,
    title: String?,
    description: String,
    listener: PositiveClickListener?
) = showImageDialog(fragment, icon, title, description, listener)

/**
 * Shows the SMS text the operator sent; the single button only closes the dialog.
 */
fun showSmsDialog(context: Context, smsMessage: String) {
    // The empty first argument leaves the dialog without a title.
    DialogManager.showSimpleDialog(context, "", smsMessage)
}

/**
 * Builds, without showing, the warning for a registration that succeeded with a caveat. Its one
 * button closes the dialog, then runs the listener.
 */
fun Context.showSuccessCaseWarning(listener: AlertListener, title: String?, message: String?): MaterialDialog =
    MaterialDialog(this).apply {
        // The custom button below closes the dialog by calling dismiss() itself.
        noAutoDismiss()
        cornerRadius(literalDp = resources.getDimension(R.dimen.default_padding_margin))
        // Must come before the findViewById calls, which look up views inside this custom layout.
        customView(R.layout.dialog_base_showup, noVerticalPadding = true)
        // Neither the back key nor a touch outside closes the dialog, so the button is the user's
        // only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val imageViewPopup: AppCompatImageView = findViewById(R.id.imagePopup)
        val textViewTitle: AppCompatTextView = findViewById(R.id.tvTitle)
        val textViewMessage: AppCompatTextView = findViewById(R.id.tvMessage)
        val layoutCancel: LinearLayoutCompat = findViewById(R.id.linearCancel)
        val buttonPositive: AppButton = findViewById(R.id.btnPositive)

        imageViewPopup.setImageResource(R.drawable.image_warning_large)
        if (title.isNullOrEmpty()) {
            textViewTitle.setGone()
        } else {
            textViewTitle.setVisible()
            textViewTitle.text = title
        }
        textViewMessage.text = message.orEmpty()
        // Hiding the cancel row leaves the positive button as the only action.
        layoutCancel.setGone()
        buttonPositive.setOnClickListener {
            // The dialog closes before the listener runs, so a listener that opens another screen
            // or dialog does so with this one already dismissed.
            dismiss()
            listener.onConfirm()
        }
    }
