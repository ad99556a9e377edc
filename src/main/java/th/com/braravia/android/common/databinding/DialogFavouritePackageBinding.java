package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of dialog_favourite_package; the code that inflates dialog_favourite_package looks its views up by id.
 */
public final class DialogFavouritePackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogFavouritePackageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
