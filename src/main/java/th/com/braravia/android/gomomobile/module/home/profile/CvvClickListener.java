package th.com.braravia.android.gomomobile.module.home.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.com.braravia.android.common.extension.CommonKt;
import th.com.braravia.android.common.extension.KeyboardKt;

// Handles the button clicks of the CVV screen
public final class CvvClickListener implements View.OnClickListener {
  public final CvvActivity activity;
  public final int mode;

  public CvvClickListener(CvvActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  @Override
  public void onClick(View v) {
    // Dynatrace click tracking wraps every action
    Callback.j(v);
    try {
      // Mode 0 hides the keyboard and closes shortly after, 1 returns the result, and any other
      // value closes without a result.
      switch (mode) {
        case 0:
          KeyboardKt.hideKeyboard(activity);
          // The 100 ms delay lets the keyboard hide before the screen closes.
          CommonKt.runDelayed(() -> {
            activity.finish();
            return kotlin.Unit.INSTANCE;
          }, 100L);
          break;
        case 1: // Returns the entered CVV to the caller
          // The activity's own launch intent is reused, so the result carries its original extras
          // plus the three below.
          Intent intent = activity.getIntent();
          intent.putExtra("cvv", activity.cvv);
          intent.putExtra("method", activity.paymentMethod);
          intent.putExtra("cardRef", activity.cardReference);
          activity.setResult(Activity.RESULT_OK, intent);
          activity.finish();
          break;
        default:
          activity.finish();
          break;
      }
    } finally {
      Callback.k();
    }
  }
}
