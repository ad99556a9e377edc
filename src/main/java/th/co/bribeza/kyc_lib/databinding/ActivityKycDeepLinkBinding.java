/*
 * Binds the deep-link screen layout: inflate creates the tree under an optional parent, and bind
 * finds the two text views, the processing group, the custom toolbar and the WebView. The
 * constructor stores them in public final fields. The root ConstraintLayout is stored twice, as
 * rootView and rootLayout, because bind passes the same object for both. A binding is returned
 * only when every lookup succeeds; otherwise bind throws.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.co.bribeza.kyc_lib.wedget.KycCustomToolbar;

/**
 * Holds typed references to the views of activity_kyc_deep_link.
 */
public final class ActivityKycDeepLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deeplinkSubtitle;

  @NonNull
  public final AppCompatTextView deeplinkTitle;

  @NonNull
  public final Group groupProcessing;

  /**
   * Never looked up by id; bind passes the root view itself, so this is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final KycCustomToolbar vgToolbar;

  @NonNull
  public final WebView web;

  public ActivityKycDeepLinkBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView deeplinkSubtitle, @NonNull AppCompatTextView deeplinkTitle, @NonNull Group groupProcessing, @NonNull ConstraintLayout rootLayout, @NonNull KycCustomToolbar vgToolbar, @NonNull WebView web) {
    this.rootView = rootView;
    this.deeplinkSubtitle = deeplinkSubtitle;
    this.deeplinkTitle = deeplinkTitle;
    this.groupProcessing = groupProcessing;
    this.rootLayout = rootLayout;
    this.vgToolbar = vgToolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kyc_deep_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycDeepLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so when a view is absent the break leaves
    // id naming that view and the message below reports it. Lookups run in this order, so the
    // first absent one is the one reported.
    missingId: {
      id = R.id.deeplinkSubtitle;
      AppCompatTextView deeplinkSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkSubtitle == null) {
        break missingId;
      }

      id = R.id.deeplinkTitle;
      AppCompatTextView deeplinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (deeplinkTitle == null) {
        break missingId;
      }

      id = R.id.groupProcessing;
      Group groupProcessing = ViewBindings.findChildViewById(rootView, id);
      if (groupProcessing == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      KycCustomToolbar vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The casts assume the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new ActivityKycDeepLinkBinding((ConstraintLayout) rootView, deeplinkSubtitle, deeplinkTitle, groupProcessing, (ConstraintLayout) rootView, vgToolbar, web);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
