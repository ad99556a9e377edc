package th.co.bribeza.kyc_lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;


/**
 * Holds the root of kyc_common_tools_bar; the code that inflates kyc_common_tools_bar looks its views up by id.
 */
public final class KycCommonToolsBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public KycCommonToolsBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
