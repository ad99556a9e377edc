/*
 * Inflates the inbox layout and binds eleven views plus the LinearLayout root to final fields.
 * They are the toolbar, a tab strip, an edit-mode container with its edit, select-all,
 * selected-count, mark-read and delete text views, a divider, a no-data container and the message
 * list. inflate looks the eleven children up in field order on a detached tree and returns a
 * binding only if every one is found. Otherwise it throws naming the first missing view, and
 * getRoot returns the root.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_inbox.
 */
public final class ActivityInboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final TabLayout pagerTab;

  @NonNull
  public final LinearLayout inboxManagerContainer;

  @NonNull
  public final TextView tvInboxEditMode;

  @NonNull
  public final TextView tvInboxSelectAll;

  @NonNull
  public final TextView tvMessageSelected;

  /**
   * btnMarkAllRead and btnDeleteMail are typed as TextView, so the layout may use any TextView
   * subclass for them, including Button.
   */
  @NonNull
  public final TextView btnMarkAllRead;

  @NonNull
  public final TextView btnDeleteMail;

  /**
   * Typed as plain View, so any view class with this id satisfies inflate; only its presence is
   * checked.
   */
  @NonNull
  public final View inboxDivider;

  @NonNull
  public final LinearLayout linearNoData;

  @NonNull
  public final RecyclerView rvInBoxItem;

  /**
   * Assigns all twelve references unchecked; every field is final, so a binding's views never
   * change after construction.
   */
  public ActivityInboxBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull TabLayout pagerTab, @NonNull LinearLayout inboxManagerContainer, @NonNull TextView tvInboxEditMode, @NonNull TextView tvInboxSelectAll, @NonNull TextView tvMessageSelected, @NonNull TextView btnMarkAllRead, @NonNull TextView btnDeleteMail, @NonNull View inboxDivider, @NonNull LinearLayout linearNoData, @NonNull RecyclerView rvInBoxItem) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.pagerTab = pagerTab;
    this.inboxManagerContainer = inboxManagerContainer;
    this.tvInboxEditMode = tvInboxEditMode;
    this.tvInboxSelectAll = tvInboxSelectAll;
    this.tvMessageSelected = tvMessageSelected;
    this.btnMarkAllRead = btnMarkAllRead;
    this.btnDeleteMail = btnDeleteMail;
    this.inboxDivider = inboxDivider;
    this.linearNoData = linearNoData;
    this.rvInBoxItem = rvInBoxItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must attach getRoot() before the tree
    // appears, and layout params on the XML root are not built against a parent here.
    View root = inflater.inflate(R.layout.activity_inbox, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // Lookups run in field order and stop at the first null. If linearNoData is missing, nine
    // lookups succeed, id is R.id.linearNoData, and rvInBoxItem is never searched for.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.pagerTab;
      // TabLayout is the Material Components tab strip; a view with this id of another class fails
      // with ClassCastException, not with the missing-view message.
      TabLayout pagerTab = ViewBindings.findChildViewById(root, id);
      if (pagerTab == null) {
        break missingId;
      }

      id = R.id.inboxManagerContainer;
      LinearLayout inboxManagerContainer = ViewBindings.findChildViewById(root, id);
      if (inboxManagerContainer == null) {
        break missingId;
      }

      id = R.id.tvInboxEditMode;
      TextView tvInboxEditMode = ViewBindings.findChildViewById(root, id);
      if (tvInboxEditMode == null) {
        break missingId;
      }

      id = R.id.tvInboxSelectAll;
      TextView tvInboxSelectAll = ViewBindings.findChildViewById(root, id);
      if (tvInboxSelectAll == null) {
        break missingId;
      }

      id = R.id.tvMessageSelected;
      TextView tvMessageSelected = ViewBindings.findChildViewById(root, id);
      if (tvMessageSelected == null) {
        break missingId;
      }

      id = R.id.btnMarkAllRead;
      TextView btnMarkAllRead = ViewBindings.findChildViewById(root, id);
      if (btnMarkAllRead == null) {
        break missingId;
      }

      id = R.id.btnDeleteMail;
      TextView btnDeleteMail = ViewBindings.findChildViewById(root, id);
      if (btnDeleteMail == null) {
        break missingId;
      }

      id = R.id.inboxDivider;
      View inboxDivider = ViewBindings.findChildViewById(root, id);
      if (inboxDivider == null) {
        break missingId;
      }

      id = R.id.linearNoData;
      LinearLayout linearNoData = ViewBindings.findChildViewById(root, id);
      if (linearNoData == null) {
        break missingId;
      }

      id = R.id.rvInBoxItem;
      RecyclerView rvInBoxItem = ViewBindings.findChildViewById(root, id);
      if (rvInBoxItem == null) {
        break missingId;
      }

      return new ActivityInboxBinding((LinearLayout) root, appToolbar, pagerTab, inboxManagerContainer, tvInboxEditMode, tvInboxSelectAll, tvMessageSelected, btnMarkAllRead, btnDeleteMail, inboxDivider, linearNoData, rvInBoxItem);
    }
    // Reached only via a break, so id is the failed lookup, shown in package:id/name form.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
