/*
 * Inflates activity_my_package and resolves six required descendants of its LinearLayout root into
 * final fields, throwing if any id is missing. inflate checks them in order inside a labeled block
 * and builds the binding only after all six are found; getRoot then returns that same root for the
 * caller to attach.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;
import th.com.braravia.android.common.widget.NonSwipeViewPager;

/**
 * Holds typed references to the views of activity_my_package.
 */
public final class ActivityMyPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  /**
   * Bound as a LinearLayout, not a Button; any view under this id that is not a LinearLayout or a
   * subclass of it fails the cast in inflate.
   */
  @NonNull
  public final LinearLayout btnMyPackage;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final LinearLayout btnRoamingPackage;

  @NonNull
  public final TextView secondTab;

  /**
   * ActivityMainBinding also binds an R.id.viewPager but types it as ViewPager; the same id can
   * name different classes in different layouts, and each binding checks only its own.
   */
  @NonNull
  public final NonSwipeViewPager viewPager;

  /**
   * Several arguments share a type (two LinearLayouts, two TextViews), so swapped arguments
   * compile; only inflate guarantees each field matches its id.
   */
  public ActivityMyPackageBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull LinearLayout btnMyPackage, @NonNull TextView firstTab, @NonNull LinearLayout btnRoamingPackage, @NonNull TextView secondTab, @NonNull NonSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnMyPackage = btnMyPackage;
    this.firstTab = firstTab;
    this.btnRoamingPackage = btnRoamingPackage;
    this.secondTab = secondTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPackageBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_my_package, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btnMyPackage;
      LinearLayout btnMyPackage = ViewBindings.findChildViewById(root, id);
      if (btnMyPackage == null) {
        break missingId;
      }

      id = R.id.firstTab;
      TextView firstTab = ViewBindings.findChildViewById(root, id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.btnRoamingPackage;
      LinearLayout btnRoamingPackage = ViewBindings.findChildViewById(root, id);
      if (btnRoamingPackage == null) {
        break missingId;
      }

      id = R.id.secondTab;
      TextView secondTab = ViewBindings.findChildViewById(root, id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NonSwipeViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; if it were another class this throws
      // ClassCastException after all six lookups passed.
      return new ActivityMyPackageBinding((LinearLayout) root, appToolbar, btnMyPackage, firstTab, btnRoamingPackage, secondTab, viewPager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
