package th.com.braravia.android.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null, so callers must not use the result as a view.
 */
public final class DialogSelectChannelOtpBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
