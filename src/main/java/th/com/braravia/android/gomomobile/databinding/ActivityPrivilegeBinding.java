/*
 * Inflates the activity_privilege layout and holds a typed reference to each required child view.
 * inflate looks up every child by id in a fixed order inside a labeled block. The first lookup
 * that returns null exits the block, and a NullPointerException is thrown naming that id's
 * resource. If every view is found, the binding is built with the inflated root cast to
 * LinearLayout, and getRoot hands that root back for the caller to attach.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;
import th.com.braravia.android.common.widget.NestedScrollViewLoadMore;

/**
 * Holds typed references to the views of activity_privilege.
 */
public final class ActivityPrivilegeBinding implements ViewBinding {
  /**
   * The inflated layout's top view; inflate casts it to LinearLayout, so a layout whose root is
   * another view type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView n;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final TabLayout pagerHeadTab;

  @NonNull
  public final TabLayout pagerTab;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final Spinner spinnerFilter;

  @NonNull
  public final NestedScrollViewLoadMore scrollView;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final RecyclerView rvAllPrivilegeShop;

  @NonNull
  public final NestedScrollViewLoadMore l;

  /**
   * Stores the references as given, without checks; inflate is the path that ensures each one was
   * found in the layout.
   */
  public ActivityPrivilegeBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull LinearLayout j, @NonNull LinearLayout c, @NonNull TextView o, @NonNull TextView n, @NonNull LinearLayout d, @NonNull AppCompatImageView imgSearch, @NonNull TabLayout pagerHeadTab, @NonNull TabLayout pagerTab, @NonNull LinearLayout e, @NonNull Spinner spinnerFilter, @NonNull NestedScrollViewLoadMore scrollView, @NonNull LinearLayout g, @NonNull RecyclerView rvAllPrivilegeShop, @NonNull NestedScrollViewLoadMore l) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.j = j;
    this.c = c;
    this.o = o;
    this.n = n;
    this.d = d;
    this.imgSearch = imgSearch;
    this.pagerHeadTab = pagerHeadTab;
    this.pagerTab = pagerTab;
    this.e = e;
    this.spinnerFilter = spinnerFilter;
    this.scrollView = scrollView;
    this.g = g;
    this.rvAllPrivilegeShop = rvAllPrivilegeShop;
    this.l = l;
  }

  /**
   * Returns the same root instance each time; the binding never attaches it to anything itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the view is built detached and the caller decides
    // where it goes.
    View root = inflater.inflate(R.layout.activity_privilege, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // Only running off the end of this block reaches the return, so a constructed binding always
    // has every view; any break skips straight to the throw.
    missingId: {
      // The lookup order decides which id the error names when several are missing: if imgSearch
      // and spinnerFilter were both absent, the message would name imgSearch, because it is
      // checked first.
      id = R.id.appToolbar;
      // The generic return type is inferred from the local's declared type, so a view with this id
      // but of another class fails with ClassCastException at the assignment rather than giving
      // null.
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.j;
      LinearLayout j = ViewBindings.findChildViewById(root, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout c = ViewBindings.findChildViewById(root, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(root, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = ViewBindings.findChildViewById(root, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.d;
      LinearLayout d = ViewBindings.findChildViewById(root, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(root, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.pagerHeadTab;
      TabLayout pagerHeadTab = ViewBindings.findChildViewById(root, id);
      if (pagerHeadTab == null) {
        break missingId;
      }

      id = R.id.pagerTab;
      TabLayout pagerTab = ViewBindings.findChildViewById(root, id);
      if (pagerTab == null) {
        break missingId;
      }

      id = R.id.e;
      LinearLayout e = ViewBindings.findChildViewById(root, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.spinnerFilter;
      Spinner spinnerFilter = ViewBindings.findChildViewById(root, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollViewLoadMore scrollView = ViewBindings.findChildViewById(root, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.g;
      LinearLayout g = ViewBindings.findChildViewById(root, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.rvAllPrivilegeShop;
      RecyclerView rvAllPrivilegeShop = ViewBindings.findChildViewById(root, id);
      if (rvAllPrivilegeShop == null) {
        break missingId;
      }

      id = R.id.l;
      NestedScrollViewLoadMore l = ViewBindings.findChildViewById(root, id);
      if (l == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share a type and a swap would still compile.
      return new ActivityPrivilegeBinding((LinearLayout) root, appToolbar, j, c, o, n, d, imgSearch, pagerHeadTab, pagerTab, e, spinnerFilter, scrollView, g, rvAllPrivilegeShop, l);
    }
    // Turns the numeric id of the failed lookup into its full resource name, so the message names
    // the view rather than a number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
