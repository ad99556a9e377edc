/*
 * A view binding with no views or inflate method; getRoot returns null.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class FragmentUsageRoamingBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
