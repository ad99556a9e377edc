/*
 * Inflates activity_start_sim without a parent and checks that its toolbar and barcode-start
 * button are present, returning a binding that holds them with the root LinearLayout. inflate
 * looks the two views up one after the other and throws, naming the first absent id, rather than
 * return a binding with a null field; getRoot then hands back the same root for the caller to
 * attach.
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
 * Holds typed references to the views of activity_start_sim.
 */
public final class ActivityStartSimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final AppButton btnStartBarcode;

  public ActivityStartSimBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull AppButton btnStartBarcode) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnStartBarcode = btnStartBarcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartSimBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves root detached and without parent-derived layout params, so
    // whoever calls inflate must attach getRoot() itself.
    View root = inflater.inflate(R.layout.activity_start_sim, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btnStartBarcode;
      AppButton btnStartBarcode = ViewBindings.findChildViewById(root, id);
      if (btnStartBarcode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityStartSimBinding((LinearLayout) root, appToolbar, btnStartBarcode);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
