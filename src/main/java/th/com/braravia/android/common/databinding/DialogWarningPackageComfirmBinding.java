package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_warning_package_comfirm; the code that inflates dialog_warning_package_comfirm looks its views up by id.
 */
public final class DialogWarningPackageComfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogWarningPackageComfirmBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
