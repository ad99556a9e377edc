/*
 * Binds the terms-and-conditions layout, whose root is a LinearLayout. bind resolves six children
 * in the order tvNo, tvYes, vgNo, vgYes, vgToolbar, webView and hands them to the constructor by
 * position as b through g, so the argument order alone decides which field holds which view.
 * inflate can add the root to a parent before binding.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.co.bribeza.kyc_lib.wedget.KycCustomToolbar;

/**
 * The terms page: the fields carry the names KycTermAndConditionActivity reads; b is the "no"
 * label (tvNo), c the "yes" label (tvYes), d and e the "no" and "yes" buttons that hold them (vgNo,
 * vgYes), f the toolbar (vgToolbar) and g the WebView showing the terms (webView).
 */
public final class ActivityKycTermAndConditionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView b;

  @NonNull
  public final AppCompatTextView c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final KycCustomToolbar f;

  @NonNull
  public final WebView g;

  public ActivityKycTermAndConditionBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView b, @NonNull AppCompatTextView c, @NonNull LinearLayout d, @NonNull LinearLayout e, @NonNull KycCustomToolbar f, @NonNull WebView g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycTermAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a root with no parent; the caller must still attach the result, e.g. through
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycTermAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params for that
    // parent without adding it. The add, if any, is done below.
    View root = inflater.inflate(R.layout.activity_kyc_term_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycTermAndConditionBinding bind(@NonNull View rootView) {
    int id;
    // On the first child not found, the break skips the return and id still holds that child's id.
    missingId: {
      id = R.id.tvNo;
      AppCompatTextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.tvYes;
      AppCompatTextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.vgNo;
      LinearLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.vgYes;
      LinearLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      KycCustomToolbar f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is of
      // another type.
      return new ActivityKycTermAndConditionBinding((LinearLayout) rootView, b, c, d, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
