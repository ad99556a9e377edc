/*
 * Builds and shows a one-button SimpleDialog when invoked as a Kotlin Function0, and picks one of
 * three layouts by mode: a service-unavailable alert with default text, a plain message, or a
 * message with a success image. Each branch first checks whether a dialog is already showing under
 * a given tag. It then dismisses the dialog tracked by DialogManager, shows the new one and
 * records it as DialogManager.currentDialog so a later call can dismiss it. Failures while
 * building or showing are logged through Timber and swallowed.
 */
package app.dialog2;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import th.com.braravia.android.common.dialog.DialogManager;
import th.com.braravia.android.common.dialog.PositiveClickListener;
import th.com.braravia.android.common.dialog.SimpleDialog;

import timber.log.Timber;

public final class DialogTask implements Function0 {
    public final int mode;
    public final FragmentManager fragmentManager;
    public final PositiveClickListener listener;
    public final String message;

    /**
     * This constructor fixes mode 0, the service-unavailable alert.
     */
    public DialogTask(FragmentManager fragmentManager, String message, PositiveClickListener listener) {
        this.mode = 0;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
        this.message = message;
    }

    /**
     * Mode 1 shows a plain message; any other value, including negatives, shows the message with
     * the success image.
     */
    public DialogTask(FragmentManager fragmentManager, String str, PositiveClickListener listener, int mode) {
        this.mode = mode;
        this.fragmentManager = fragmentManager;
        this.message = str;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        SimpleDialog.Builder builder;
        // Unit.INSTANCE is returned on every path, including skipped and failed shows, so the
        // caller gets no signal of whether a dialog appeared.
        Object obj = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    String str = this.message;
                    PositiveClickListener positiveListener = this.listener;
                    FragmentManager fragmentManager = this.fragmentManager;
                    // Skips only when DialogManager reports a dialog showing and the fragment
                    // manager also holds one tagged tag_unavailable_dialog. Example: a different
                    // dialog is showing but none has that tag, so it is dismissed and this alert
                    // replaces it.
                    if (!DialogManager.isShowing(fragmentManager) || fragmentManager.findFragmentByTag("tag_unavailable_dialog") == null) {
                        // Dismiss runs outside the try, so the old dialog goes away even if
                        // building or showing the new one throws below.
                        DialogManager.dismiss();
                        try {
                            builder = new SimpleDialog.Builder();
                            // Fall back to the default text when no message is given
                            if (str == null) {
                                builder.messageRes = th.co.braravia.android.GOMOThailand.R.string.alert_service_unavailable;
                            } else {
                                builder.message = str;
                            }
                            builder.type = 1;
                            builder.positiveTextRes = th.co.braravia.android.GOMOThailand.R.string.text_ok;
                            builder.positiveClickListener = positiveListener;
                            SimpleDialog a = builder.build();
                            // The tag used here matches the one checked above, so invoking again
                            // while this alert is reported showing does nothing.
                            a.show(fragmentManager, "tag_unavailable_dialog");
                            // Recorded only after a successful show, so the next dismiss() can
                            // close it; if show throws, currentDialog is not set to the new
                            // dialog.
                            DialogManager.currentDialog = a;
                        } catch (Exception e) {
                            // An exception while building or showing is logged and not rethrown to
                            // the caller.
                            Timber.e(e);
                        }
                    }
                    return obj;
                }
            case 1:
                {
                    String str = this.message;
                    PositiveClickListener positiveListener = this.listener;
                    FragmentManager fragmentManager = this.fragmentManager;
                    if (!DialogManager.isShowing(fragmentManager) || fragmentManager.findFragmentByTag("tag_error_result_dialog") == null) {
                        DialogManager.dismiss();
                        try {
                            builder = new SimpleDialog.Builder();
                            // Unlike mode 0, there is no fallback text, so a null message is
                            // passed straight to the builder.
                            builder.message = str;
                            builder.type = 1;
                            builder.positiveTextRes = th.co.braravia.android.GOMOThailand.R.string.text_ok;
                            builder.positiveClickListener = positiveListener;
                            SimpleDialog a = builder.build();
                            a.show(fragmentManager, "tag_message_dialog");
                            DialogManager.currentDialog = a;
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                    return obj;
                }
            default:
                String str = this.message;
                PositiveClickListener positiveListener = this.listener;
                FragmentManager fragmentManager = this.fragmentManager;
                if (!DialogManager.isShowing(fragmentManager) || fragmentManager.findFragmentByTag("tag_error_result_dialog") == null) {
                    DialogManager.dismiss();
                    try {
                        builder = new SimpleDialog.Builder();
                        builder.message = str;
                        // Same as mode 1, but the success image drawable is added to the dialog.
                        builder.imageRes = th.co.braravia.android.GOMOThailand.R.drawable.image_dialog_succeed;
                        builder.type = 1;
                        builder.positiveTextRes = th.co.braravia.android.GOMOThailand.R.string.text_ok;
                        builder.positiveClickListener = positiveListener;
                        SimpleDialog a = builder.build();
                        a.show(fragmentManager, "tag_message_dialog");
                        DialogManager.currentDialog = a;
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                return obj;
        }
    }
}
