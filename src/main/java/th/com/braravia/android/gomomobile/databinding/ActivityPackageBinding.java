/*
 * Inflates the activity_package layout, looks up eight required child views by id and keeps them
 * as final typed fields next to the LinearLayout root. inflate is the entry point: it builds the
 * view tree, resolves each id in a fixed order, and either passes all nine views to the
 * constructor or throws, naming the first id it could not find. getRoot hands the root back so the
 * caller can attach it to the screen.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_package.
 */
public final class ActivityPackageBinding implements ViewBinding {
  /**
   * Root of the inflated tree. inflate casts the layout's top view to LinearLayout, so giving the
   * layout a root element of another type makes that cast throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCrystal;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * scrollViewPackage and scrollView share the NestedScrollView type, so only their ids tell them
   * apart, both in the lookups and in the constructor's argument order.
   */
  @NonNull
  public final NestedScrollView scrollViewPackage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView imageViewScrollDown;

  @NonNull
  public final AppCompatImageView buttonBackToTop;

  public ActivityPackageBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull TextView tvCoin, @NonNull TextView tvCrystal, @NonNull TabLayout tabLayout, @NonNull NestedScrollView scrollViewPackage, @NonNull NestedScrollView scrollView, @NonNull AppCompatImageView imageViewScrollDown, @NonNull AppCompatImageView buttonBackToTop) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.tvCoin = tvCoin;
    this.tvCrystal = tvCrystal;
    this.tabLayout = tabLayout;
    this.scrollViewPackage = scrollViewPackage;
    this.scrollView = scrollView;
    this.imageViewScrollDown = imageViewScrollDown;
    this.buttonBackToTop = buttonBackToTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree is built detached, and the root's
    // layout_ attributes have no container to apply to until the caller attaches it.
    View root = inflater.inflate(R.layout.activity_package, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and lands on the throw.
    // For example, if tvCoin is absent, id still holds R.id.tvCoin, and the message ends with its
    // resource name, of the form package:id/tvCoin.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(root, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCrystal;
      TextView tvCrystal = ViewBindings.findChildViewById(root, id);
      if (tvCrystal == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.scrollViewPackage;
      NestedScrollView scrollViewPackage = ViewBindings.findChildViewById(root, id);
      if (scrollViewPackage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.imageViewScrollDown;
      AppCompatImageView imageViewScrollDown = ViewBindings.findChildViewById(root, id);
      if (imageViewScrollDown == null) {
        break missingId;
      }

      id = R.id.buttonBackToTop;
      AppCompatImageView buttonBackToTop = ViewBindings.findChildViewById(root, id);
      if (buttonBackToTop == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null.
      return new ActivityPackageBinding((LinearLayout) root, appToolbar, tvCoin, tvCrystal, tabLayout, scrollViewPackage, scrollView, imageViewScrollDown, buttonBackToTop);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
