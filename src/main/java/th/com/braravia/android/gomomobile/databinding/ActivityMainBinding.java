/*
 * Inflates activity_main and resolves nine required descendants of its LinearLayout root into
 * final fields, failing fast if any is absent. inflate walks the ids in a fixed order inside a
 * labeled block: the first null lookup breaks out to code that turns the current id into a
 * resource name and throws, and only when all nine resolve does it build the binding. getRoot
 * returns the same LinearLayout that was inflated, which callers attach themselves.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.FloatingButton;
import th.com.braravia.android.common.widget.NonSwipeViewPager;
import th.com.braravia.android.common.widget.bottomnavigation.FluidBottomNavigation;

/**
 * Holds typed references to the views of activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NonSwipeViewPager viewPagerMain;

  @NonNull
  public final FrameLayout containerMoreMenu;

  @NonNull
  public final FloatingButton friendsButton;

  @NonNull
  public final FloatingButton chatButton;

  @NonNull
  public final FloatingButton helpButton;

  @NonNull
  public final FloatingButton settingButton;

  @NonNull
  public final FluidBottomNavigation fluidBottomNavigation;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Looked up under a separate id from fluidBottomNavigation, so it is a second, distinct
   * navigation view in the layout, and both must be present for inflate to succeed.
   */
  @NonNull
  public final FluidBottomNavigation bottomNavView;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull NonSwipeViewPager viewPagerMain, @NonNull FrameLayout containerMoreMenu, @NonNull FloatingButton friendsButton, @NonNull FloatingButton chatButton, @NonNull FloatingButton helpButton, @NonNull FloatingButton settingButton, @NonNull FluidBottomNavigation fluidBottomNavigation, @NonNull ViewPager viewPager, @NonNull FluidBottomNavigation bottomNavView) {
    this.rootView = rootView;
    this.viewPagerMain = viewPagerMain;
    this.containerMoreMenu = containerMoreMenu;
    this.friendsButton = friendsButton;
    this.chatButton = chatButton;
    this.helpButton = helpButton;
    this.settingButton = settingButton;
    this.fluidBottomNavigation = fluidBottomNavigation;
    this.viewPager = viewPager;
    this.bottomNavView = bottomNavView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout_ attributes on the root element have no parent to apply
    // to, and the tree stays detached until the caller attaches getRoot().
    View root = inflater.inflate(R.layout.activity_main, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      id = R.id.viewPagerMain;
      NonSwipeViewPager viewPagerMain = ViewBindings.findChildViewById(root, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      id = R.id.containerMoreMenu;
      FrameLayout containerMoreMenu = ViewBindings.findChildViewById(root, id);
      if (containerMoreMenu == null) {
        break missingId;
      }

      id = R.id.friendsButton;
      FloatingButton friendsButton = ViewBindings.findChildViewById(root, id);
      if (friendsButton == null) {
        break missingId;
      }

      id = R.id.chatButton;
      FloatingButton chatButton = ViewBindings.findChildViewById(root, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.helpButton;
      FloatingButton helpButton = ViewBindings.findChildViewById(root, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.settingButton;
      FloatingButton settingButton = ViewBindings.findChildViewById(root, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.fluidBottomNavigation;
      FluidBottomNavigation fluidBottomNavigation = ViewBindings.findChildViewById(root, id);
      if (fluidBottomNavigation == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // Typed as plain ViewPager while viewPagerMain is a NonSwipeViewPager; if the view under
      // this id is of another class, the unchecked generic lookup fails at this assignment with
      // ClassCastException rather than returning null.
      ViewPager viewPager = ViewBindings.findChildViewById(root, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bottomNavView;
      FluidBottomNavigation bottomNavView = ViewBindings.findChildViewById(root, id);
      if (bottomNavView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; otherwise this throws
      // ClassCastException even though every child was found.
      return new ActivityMainBinding((LinearLayout) root, viewPagerMain, containerMoreMenu, friendsButton, chatButton, helpButton, settingButton, fluidBottomNavigation, viewPager, bottomNavView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
