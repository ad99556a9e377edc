package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_success_case_warning; the code that inflates dialog_success_case_warning looks its views up by id.
 */
public final class DialogSuccessCaseWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogSuccessCaseWarningBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
