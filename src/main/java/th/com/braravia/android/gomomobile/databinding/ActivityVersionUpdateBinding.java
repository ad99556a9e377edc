/*
 * Inflates activity_version_update without a parent and bundles its toolbar, three
 * AppCompatTextView views and one AppButton with the root LinearLayout. inflate resolves them in
 * constructor order and throws, naming the first absent id, so any binding it returns has all five
 * children set. getRoot exposes the root as a plain View, while the public rootView field keeps
 * the LinearLayout type.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds the views of activity_version_update that the code uses; every field is set once by the constructor.
 */
public final class ActivityVersionUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final AppCompatTextView tvVersionApp;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final AppCompatTextView upToDateText;

  @NonNull
  public final AppButton updateButton;

  public ActivityVersionUpdateBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar toolbar,
      @NonNull AppCompatTextView tvVersionApp, @NonNull AppCompatTextView versionText,
      @NonNull AppCompatTextView upToDateText, @NonNull AppButton updateButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvVersionApp = tvVersionApp;
    this.versionText = versionText;
    this.upToDateText = upToDateText;
    this.updateButton = updateButton;
  }

  /**
   * Declared to return View, so a caller that needs LinearLayout methods on the root must use the
   * rootView field or cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves root detached; the caller must attach getRoot() itself before it can be
    // shown.
    View root = inflater.inflate(R.layout.activity_version_update, null, false);
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // The assignment casts to AppCompatTextView; a view of an unrelated class under this id in
      // the XML would throw ClassCastException instead of reaching the null check.
      id = R.id.tvVersionApp;
      AppCompatTextView tvVersionApp = ViewBindings.findChildViewById(root, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      id = R.id.versionText;
      AppCompatTextView versionText = ViewBindings.findChildViewById(root, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.upToDateText;
      AppCompatTextView upToDateText = ViewBindings.findChildViewById(root, id);
      if (upToDateText == null) {
        break missingId;
      }

      id = R.id.updateButton;
      AppButton updateButton = ViewBindings.findChildViewById(root, id);
      if (updateButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, matching the rootView
      // field's type.
      return new ActivityVersionUpdateBinding((LinearLayout) root, toolbar, tvVersionApp,
          versionText, upToDateText, updateButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
