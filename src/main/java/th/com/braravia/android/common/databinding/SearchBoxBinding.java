package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of search_box; the code that inflates search_box looks its views up by id.
 */
public final class SearchBoxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SearchBoxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
