/*
 * Handles touches on camera and form screens, with the activity cast to the screen class of the
 * chosen kind. Kinds 0 and 1 act on the ID card capture screens: on a press they request
 * continuous-picture focus, then reach code after the switch that hands the event to the view.
 * Kinds 2 and 3, and any other value, hide the soft keyboard using a view from the screen's
 * binding and return false.
 */
package th.co.bribeza.kyc_lib.view;

import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import th.co.bribeza.kyc_lib.databinding.ActivityMobilePhoneNumberBinding;
import th.co.bribeza.kyc_lib.databinding.ActivityVerifyDopaBinding;
import th.co.bribeza.kyc_lib.databinding.ActivityVerifyInputLaserBinding;
import th.co.bribeza.kyc_lib.detect_square.scan.ScanPresenter;
import th.co.bribeza.kyc_lib.utils.KeyboardManager;

public final class KycTouchListener implements View.OnTouchListener {
  public final int kind;
  public final AppCompatActivity activity;

  public KycTouchListener(AppCompatActivity kycBaseSafeAreaActivity, int n) {
    this.kind = n;
    this.activity = kycBaseSafeAreaActivity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    switch (this.kind) {
      case 0:
        CaptureIDCardActivity captureIDCardActivity = (CaptureIDCardActivity) this.activity;
        // A null event gives a null action, which skips the focus step but still reaches the
        // forwarding code below.
        Integer num = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        // Action 0 is MotionEvent.ACTION_DOWN, so focus is requested only when a finger goes down,
        // not when it moves or lifts.
        if (num != null && num.intValue() == 0) {
          ScanPresenter scanPresenter = captureIDCardActivity.scanPresenter;
          if (scanPresenter != null) {
            Camera camera = scanPresenter.camera;
            Camera.Parameters parameters = camera != null ? camera.getParameters() : null;
            if (parameters != null) {
              // "continuous-picture" is the value of
              // Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE; a null presenter, camera or
              // parameters object skips this step.
              parameters.setFocusMode("continuous-picture");
              // This break and the one after the if chain lead to the same code, so whether focus
              // was set does not change the return value.
              break;
            }
          }
        }
        break;
      case 1:
        CaptureIDCardBackActivity captureIDCardBackActivity = (CaptureIDCardBackActivity) this.activity;
        Integer num2 = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
        if (num2 != null && num2.intValue() == 0) {
          ScanPresenter scanPresenter2 = captureIDCardBackActivity.scanPresenter;
          if (scanPresenter2 != null) {
            Camera camera2 = scanPresenter2.camera;
            Camera.Parameters parameters2 = camera2 != null ? camera2.getParameters() : null;
            if (parameters2 != null) {
              parameters2.setFocusMode("continuous-picture");
              break;
            }
          }
        }
        break;
      case 2:
        MobilePhoneNumberActivity mobilePhoneNumberActivity = (MobilePhoneNumberActivity) this.activity;
        KeyboardManager.hideKeyboard(mobilePhoneNumberActivity,
            ((ActivityMobilePhoneNumberBinding) mobilePhoneNumberActivity.getContentBinding()).mobilePhoneNoEditText);
        // Returning false leaves the touch unconsumed, so the view still runs its own
        // onTouchEvent. The keyboard is hidden on every action of the gesture, not only on the
        // press.
        return false;
      case 3:
        VerifyDopaActivity verifyDopaActivity = (VerifyDopaActivity) this.activity;
        KeyboardManager.hideKeyboard(verifyDopaActivity,
            ((ActivityVerifyDopaBinding) verifyDopaActivity.getContentBinding()).nestedScrollViewBG);
        return false;
      default:
        VerifyInputLaserActivity verifyInputLaserActivity = (VerifyInputLaserActivity) this.activity;
        KeyboardManager.hideKeyboard(verifyInputLaserActivity,
            ((ActivityVerifyInputLaserBinding) verifyInputLaserActivity.getContentBinding()).idcardBackNoEditText);
        return false;
    }
    // For kinds 0 and 1, the view's own onTouchEvent result is returned, which keeps its click and
    // press handling; with no view, the touch counts as consumed.
    if (view != null) {
      return view.onTouchEvent(motionEvent);
    }
    return true;
  }
}
