/*
 * Empty ViewBinding: nothing is inflated or stored, and getRoot returns null.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentInboxNotificationBinding implements ViewBinding {
   @Override
   public final View getRoot() {
      return null;
   }
}
