package th.com.braravia.android.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of widget_mkp_item; the code that inflates widget_mkp_item looks its views up by id.
 */
public final class WidgetMkpItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public WidgetMkpItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
