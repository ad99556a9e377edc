/*
 * Wraps the activity_check_kyc layout: inflate builds the view tree and hands its root to bind,
 * which finds the progressBackground child and returns an object whose final fields hold the root
 * and that child. getRoot returns the root FrameLayout for display.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds typed references to the views of activity_check_kyc.
 */
public final class ActivityCheckKycBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressBackground;

  public ActivityCheckKycBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout progressBackground) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens below, so bind always receives the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_check_kyc, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null. The one-argument inflate passes
      // false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckKycBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBackground;
      FrameLayout progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      return new ActivityCheckKycBinding((FrameLayout) rootView, progressBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
