/*
 * A view binding holding no views; its getRoot always returns null.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SpinnerHistoryBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
