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
 * Holds typed references to the views of activity port out.
 */
public final class ActivityPortOutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final AppButton btnCancelPortOut;

  @NonNull
  public final AppButton btnPortOut;

  public ActivityPortOutBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar toolbar, @NonNull AppButton btnCancelPortOut, @NonNull AppButton btnPortOut) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnCancelPortOut = btnCancelPortOut;
    this.btnPortOut = btnPortOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPortOutBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_port_out, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btnCancelPortOut;
      AppButton btnCancelPortOut = ViewBindings.findChildViewById(root, id);
      if (btnCancelPortOut == null) {
        break missingId;
      }

      id = R.id.btnPortOut;
      AppButton btnPortOut = ViewBindings.findChildViewById(root, id);
      if (btnPortOut == null) {
        break missingId;
      }

      return new ActivityPortOutBinding((LinearLayout) root, toolbar, btnCancelPortOut, btnPortOut);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
