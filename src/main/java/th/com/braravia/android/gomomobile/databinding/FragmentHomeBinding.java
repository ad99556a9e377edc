/*
 * Inflates fragment_home and binds its ScrollView root and every required child view, keeping
 * inflation apart from lookup so that an existing view tree can be bound too. The one-argument
 * inflate delegates with no parent, the three-argument inflate inflates and optionally attaches,
 * and both hand the root to bind. bind looks each id up in constructor order and throws with the
 * first missing id's resource name, so a binding it returns has no null field. Unlike the other
 * bindings, the fields and constructor parameters here carry no @NonNull annotations, though bind
 * never passes null.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import th.com.braravia.android.common.widget.badge.BadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

public final class FragmentHomeBinding implements ViewBinding {
   /**
    * The top view of the layout; getRoot returns it typed as ScrollView.
    */
   public final ScrollView rootView;
   public final BadgeView l;
   public final TextView y;
   public final TextView v;
   /**
    * C and c are two separate fields and lookups, since Java names are case-sensitive; both must
    * be present in the layout.
    */
   public final TextView C;
   public final TextView e;
   public final TextView d;
   public final TextView h;
   public final TextView j;
   public final TextView b;
   public final TextView c;
   public final TextView p;
   public final TextView g;
   public final TextView i;
   public final TextView n;
   /**
    * thumbnail, backgroundImage, avatarProfile and movie are required ImageView ids; the binding
    * only locates them and sets no image.
    */
   public final ImageView thumbnail;
   public final ImageView backgroundImage;
   public final ImageView avatarProfile;
   public final ImageView movie;
   public final BadgeView notiTab;
   public final TextView coinText;
   public final TextView crystalText;
   public final TextView pointEarnPointText;
   public final TextView pointEarnLevelText;
   public final TextView gotIssuePointsEarnText;
   public final TextView gotCrystalEarnText;
   public final TextView containerName;
   public final LinearLayout containerNormal;
   public final LinearLayout containerPoint;
   public final TextView mBtnPackPayBillButton;

   /**
    * Stores the views as given with no checks; a direct caller must keep this parameter order,
    * because many parameters share the TextView type and a swap would still compile.
    */
   public FragmentHomeBinding(ScrollView rootView, BadgeView l, TextView y, TextView v, TextView C, TextView e, TextView d, TextView h, TextView j, TextView b, TextView c, TextView p, TextView g, TextView i, TextView n, ImageView thumbnail, ImageView backgroundImage, ImageView avatarProfile, ImageView movie, BadgeView notiTab, TextView coinText, TextView crystalText, TextView pointEarnPointText, TextView pointEarnLevelText, TextView gotIssuePointsEarnText, TextView gotCrystalEarnText, TextView containerName, LinearLayout containerNormal, LinearLayout containerPoint, TextView mBtnPackPayBillButton) {
      this.rootView = rootView;
      this.l = l;
      this.y = y;
      this.v = v;
      this.C = C;
      this.e = e;
      this.d = d;
      this.h = h;
      this.j = j;
      this.b = b;
      this.c = c;
      this.p = p;
      this.g = g;
      this.i = i;
      this.n = n;
      this.thumbnail = thumbnail;
      this.backgroundImage = backgroundImage;
      this.avatarProfile = avatarProfile;
      this.movie = movie;
      this.notiTab = notiTab;
      this.coinText = coinText;
      this.crystalText = crystalText;
      this.pointEarnPointText = pointEarnPointText;
      this.pointEarnLevelText = pointEarnLevelText;
      this.gotIssuePointsEarnText = gotIssuePointsEarnText;
      this.gotCrystalEarnText = gotCrystalEarnText;
      this.containerName = containerName;
      this.containerNormal = containerNormal;
      this.containerPoint = containerPoint;
      this.mBtnPackPayBillButton = mBtnPackPayBillButton;
   }

   /**
    * Equivalent to inflate(inflater, null, false): the root is not attached and gets no
    * parent-derived LayoutParams.
    */
   public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with false gives root LayoutParams from the parent's type while inflate
      // still returns root itself; the addView below does the attaching when asked.
      View root = inflater.inflate(R.layout.fragment_home, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // Delegating to bind keeps one copy of the lookup logic for both freshly inflated and
      // already existing views.
      return bind(root);
   }

   /**
    * rootView may come from anywhere, but it must be the ScrollView at the top of fragment_home:
    * the final cast throws ClassCastException for other types, and a view lacking any required id
    * makes bind throw NullPointerException.
    */
   public static FragmentHomeBinding bind(@NonNull View rootView) {
      // Assigned before each lookup so that, when a break leaves the block, it still identifies
      // the view that failed.
      int id;
      missingId: {
         // findChildViewById searches the descendants of rootView; a ScrollView has at most one
         // direct child, so every lookup goes through that child's findViewById.
         id = R.id.l;
         BadgeView l = ViewBindings.findChildViewById(rootView, id);
         if (l == null) {
            break missingId;
         }
         id = R.id.y;
         TextView y = ViewBindings.findChildViewById(rootView, id);
         if (y == null) {
            break missingId;
         }
         id = R.id.v;
         TextView v = ViewBindings.findChildViewById(rootView, id);
         if (v == null) {
            break missingId;
         }
         id = R.id.C;
         TextView C = ViewBindings.findChildViewById(rootView, id);
         if (C == null) {
            break missingId;
         }
         id = R.id.e;
         TextView e = ViewBindings.findChildViewById(rootView, id);
         if (e == null) {
            break missingId;
         }
         id = R.id.d;
         TextView d = ViewBindings.findChildViewById(rootView, id);
         if (d == null) {
            break missingId;
         }
         id = R.id.h;
         TextView h = ViewBindings.findChildViewById(rootView, id);
         if (h == null) {
            break missingId;
         }
         id = R.id.j;
         TextView j = ViewBindings.findChildViewById(rootView, id);
         if (j == null) {
            break missingId;
         }
         id = R.id.b;
         TextView b = ViewBindings.findChildViewById(rootView, id);
         if (b == null) {
            break missingId;
         }
         id = R.id.c;
         TextView c = ViewBindings.findChildViewById(rootView, id);
         if (c == null) {
            break missingId;
         }
         id = R.id.p;
         TextView p = ViewBindings.findChildViewById(rootView, id);
         if (p == null) {
            break missingId;
         }
         id = R.id.g;
         TextView g = ViewBindings.findChildViewById(rootView, id);
         if (g == null) {
            break missingId;
         }
         id = R.id.i;
         TextView i = ViewBindings.findChildViewById(rootView, id);
         if (i == null) {
            break missingId;
         }
         id = R.id.n;
         TextView n = ViewBindings.findChildViewById(rootView, id);
         if (n == null) {
            break missingId;
         }
         id = R.id.thumbnail;
         ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
         if (thumbnail == null) {
            break missingId;
         }
         id = R.id.backgroundImage;
         ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
         if (backgroundImage == null) {
            break missingId;
         }
         id = R.id.avatarProfile;
         ImageView avatarProfile = ViewBindings.findChildViewById(rootView, id);
         if (avatarProfile == null) {
            break missingId;
         }
         id = R.id.movie;
         ImageView movie = ViewBindings.findChildViewById(rootView, id);
         if (movie == null) {
            break missingId;
         }
         // The assignment casts to BadgeView, so a different widget under notiTab's id throws
         // ClassCastException rather than reaching the null check.
         id = R.id.notiTab;
         BadgeView notiTab = ViewBindings.findChildViewById(rootView, id);
         if (notiTab == null) {
            break missingId;
         }
         id = R.id.coinText;
         TextView coinText = ViewBindings.findChildViewById(rootView, id);
         if (coinText == null) {
            break missingId;
         }
         id = R.id.crystalText;
         TextView crystalText = ViewBindings.findChildViewById(rootView, id);
         if (crystalText == null) {
            break missingId;
         }
         id = R.id.pointEarnPointText;
         TextView pointEarnPointText = ViewBindings.findChildViewById(rootView, id);
         if (pointEarnPointText == null) {
            break missingId;
         }
         id = R.id.pointEarnLevelText;
         TextView pointEarnLevelText = ViewBindings.findChildViewById(rootView, id);
         if (pointEarnLevelText == null) {
            break missingId;
         }
         id = R.id.gotIssuePointsEarnText;
         TextView gotIssuePointsEarnText = ViewBindings.findChildViewById(rootView, id);
         if (gotIssuePointsEarnText == null) {
            break missingId;
         }
         id = R.id.gotCrystalEarnText;
         TextView gotCrystalEarnText = ViewBindings.findChildViewById(rootView, id);
         if (gotCrystalEarnText == null) {
            break missingId;
         }
         id = R.id.containerName;
         TextView containerName = ViewBindings.findChildViewById(rootView, id);
         if (containerName == null) {
            break missingId;
         }
         id = R.id.containerNormal;
         LinearLayout containerNormal = ViewBindings.findChildViewById(rootView, id);
         if (containerNormal == null) {
            break missingId;
         }
         id = R.id.containerPoint;
         LinearLayout containerPoint = ViewBindings.findChildViewById(rootView, id);
         if (containerPoint == null) {
            break missingId;
         }
         id = R.id.mBtnPackPayBillButton;
         TextView mBtnPackPayBillButton = ViewBindings.findChildViewById(rootView, id);
         if (mBtnPackPayBillButton == null) {
            break missingId;
         }
         // Every lookup has passed at this point; the cast needs rootView to be a ScrollView.
         return new FragmentHomeBinding((ScrollView) rootView, l, y, v, C, e, d, h, j, b, c, p, g, i, n, thumbnail, backgroundImage, avatarProfile, movie, notiTab, coinText, crystalText, pointEarnPointText, pointEarnLevelText, gotIssuePointsEarnText, gotCrystalEarnText, containerName, containerNormal, containerPoint, mBtnPackPayBillButton);
      }
      // For example, if every lookup up to containerPoint succeeds and mBtnPackPayBillButton is
      // absent, id holds R.id.mBtnPackPayBillButton and getResourceName yields a
      // package:id/mBtnPackPayBillButton name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Returns the same ScrollView held in rootView, so callers get the scrolling container as the
    * view to attach.
    */
   @Override
   @NonNull
   public ScrollView getRoot() {
      return rootView;
   }
}
