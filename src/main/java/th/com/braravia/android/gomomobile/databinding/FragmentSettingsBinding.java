/*
 * Binds the fragment_settings layout to typed fields in two steps: inflate only inflates and
 * optionally attaches the tree, then hands it to bind, which can also be called on a view inflated
 * elsewhere. bind looks up nine required children in field order and builds the binding only when
 * all are found. The first missing view ends with a NullPointerException naming its resource id.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * The settings menu: one button per row, the current speed setting, and a closable info panel.
 */
public final class FragmentSettingsBinding implements ViewBinding {
   /**
    * The fields carry no nullness annotations, but a binding built by bind has every one set to a
    * view that was found.
    */
   public final LinearLayout rootView;
   public final LinearLayout layoutInfo;
   public final Button closeInfoButton;
   public final Button missionButton;
   public final Button loginSettingButton;
   public final Button languageButton;
   public final Button versionButton;
   public final Button speedButton;
   public final TextView speedText;
   public final Button logoutButton;

   public FragmentSettingsBinding(LinearLayout rootView, LinearLayout layoutInfo, Button closeInfoButton,
         Button missionButton, Button loginSettingButton, Button languageButton, Button versionButton,
         Button speedButton, TextView speedText, Button logoutButton) {
      this.rootView = rootView;
      this.layoutInfo = layoutInfo;
      this.closeInfoButton = closeInfoButton;
      this.missionButton = missionButton;
      this.loginSettingButton = loginSettingButton;
      this.languageButton = languageButton;
      this.versionButton = versionButton;
      this.speedButton = speedButton;
      this.speedText = speedText;
      this.logoutButton = logoutButton;
   }

   /**
    * Passing parent with false gives the layout params without attaching; a true flag needs a
    * non-null parent, and the root stays attached even if bind then throws.
    */
   public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_settings, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * rootView must be the layout's root, a LinearLayout, since it is cast and stored as the
    * binding's root.
    */
   public static FragmentSettingsBinding bind(View rootView) {
      // id is set before the block, so the first break already has a valid id; every later lookup
      // updates it first.
      int id = R.id.layoutInfo;
      missingId: {
         LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
         if (layoutInfo == null) break missingId;
         id = R.id.closeInfoButton;
         Button closeInfoButton = ViewBindings.findChildViewById(rootView, id);
         if (closeInfoButton == null) break missingId;
         id = R.id.missionButton;
         Button missionButton = ViewBindings.findChildViewById(rootView, id);
         if (missionButton == null) break missingId;
         id = R.id.loginSettingButton;
         Button loginSettingButton = ViewBindings.findChildViewById(rootView, id);
         if (loginSettingButton == null) break missingId;
         id = R.id.languageButton;
         Button languageButton = ViewBindings.findChildViewById(rootView, id);
         if (languageButton == null) break missingId;
         id = R.id.versionButton;
         Button versionButton = ViewBindings.findChildViewById(rootView, id);
         if (versionButton == null) break missingId;
         id = R.id.speedButton;
         Button speedButton = ViewBindings.findChildViewById(rootView, id);
         if (speedButton == null) break missingId;
         id = R.id.speedText;
         // speedText is the only TextView that is not a Button; the lookup's generic type gives a
         // ClassCastException if the id names a view of another class.
         TextView speedText = ViewBindings.findChildViewById(rootView, id);
         if (speedText == null) break missingId;
         id = R.id.logoutButton;
         Button logoutButton = ViewBindings.findChildViewById(rootView, id);
         if (logoutButton == null) break missingId;
         // Example: if speedButton is absent, the six lookups from layoutInfo to versionButton
         // succeed, id holds R.id.speedButton, and speedText and logoutButton are never searched.
         return new FragmentSettingsBinding((LinearLayout)rootView, layoutInfo, closeInfoButton, missionButton,
               loginSettingButton, languageButton, versionButton, speedButton, speedText, logoutButton);
      }
      // getResourceName turns the failed id into its package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Returns the LinearLayout passed to bind, the same object on every call.
    */
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
