/*
 * Shows a one-button SimpleDialog with a message, a title string and an image resource when
 * invoked as a Kotlin Function0. It returns early if DialogManager reports a dialog showing and
 * one tagged tag_error_result_dialog exists. Otherwise it dismisses the tracked dialog, shows the
 * new one under tag_message_dialog and records it as DialogManager.currentDialog. Exceptions are
 * logged with Timber, and Unit is returned either way.
 */
package app.dialog2;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import th.com.braravia.android.common.dialog.DialogManager;
import th.com.braravia.android.common.dialog.PositiveClickListener;
import th.com.braravia.android.common.dialog.SimpleDialog;

import timber.log.Timber;

public final class ErrorDialogTask implements Function0 {
    public final FragmentManager fragmentManager;
    public final PositiveClickListener listener;
    public final String message;
    public final int title;
    public final String iconRes;

    public ErrorDialogTask(int title, FragmentManager fragmentManager, String message, String iconRes, PositiveClickListener listener) {
        this.fragmentManager = fragmentManager;
        this.message = message;
        this.iconRes = iconRes;
        this.title = title;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        SimpleDialog.Builder builder;
        SimpleDialog simpleDialog;
        FragmentManager fragmentManager = this.fragmentManager;
        String str = this.message;
        String str2 = this.iconRes;
        int i = this.title;
        PositiveClickListener listener = this.listener;
        if (DialogManager.isShowing(fragmentManager) && fragmentManager.findFragmentByTag("tag_error_result_dialog") != null) {
            return Unit.INSTANCE;
        }
        // Dismissing before the try means the previous dialog is closed even if building the new
        // one fails.
        DialogManager.dismiss();
        try {
            builder = new SimpleDialog.Builder();
            builder.message = str;
            // iconRes becomes the dialog's title text and title becomes its image resource, so
            // callers must pass the drawable id as the first constructor argument.
            builder.title = str2;
            builder.imageRes = i;
            builder.type = 1;
            builder.positiveTextRes = th.co.braravia.android.GOMOThailand.R.string.text_ok;
            builder.positiveClickListener = listener;
            simpleDialog = builder.build();
            simpleDialog.show(fragmentManager, "tag_message_dialog");
            DialogManager.currentDialog = simpleDialog;
        } catch (Exception e) {
            Timber.e(e);
        }
        return Unit.INSTANCE;
    }
}
