package th.com.braravia.android.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of toolbar_simple; the code that inflates toolbar_simple looks its views up by id.
 */
public final class ToolbarSimpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ToolbarSimpleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
