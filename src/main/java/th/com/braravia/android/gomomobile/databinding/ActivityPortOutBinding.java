/*
 * Inflates activity_port_out with no parent and wraps the layout root and three required child
 * views in one holder whose fields never change. The static inflate method does the inflation and
 * every lookup itself, so the constructor receives views that have already been checked. Callers
 * then read the public fields or call getRoot. If any of the three ids is absent, the method
 * throws before any binding exists and names the first id it failed to find.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_port_out.
 */
public final class ActivityPortOutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar d;

  @NonNull
  public final AppButton c;

  @NonNull
  public final AppButton b;

  public ActivityPortOutBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar d, @NonNull AppButton c, @NonNull AppButton b) {
    this.rootView = rootView;
    this.d = d;
    this.c = c;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the view is not attached and the layout_* attributes on the layout's
    // root element are not applied. The caller must place getRoot into its window itself.
    View root = inflater.inflate(R.layout.activity_port_out, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.d;
      AppToolbar d = ViewBindings.findChildViewById(root, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.c;
      AppButton c = ViewBindings.findChildViewById(root, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.b;
      AppButton b = ViewBindings.findChildViewById(root, id);
      if (b == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityPortOutBinding((LinearLayout) root, d, c, b);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
