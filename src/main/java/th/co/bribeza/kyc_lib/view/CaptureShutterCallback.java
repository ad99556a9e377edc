package th.co.bribeza.kyc_lib.view;

import android.hardware.Camera;

/**
 * Nothing happens on the shutter callback; the kind only selects which activity's static field is
 * read.
 */
public final class CaptureShutterCallback implements Camera.ShutterCallback {
  public final int kind;

  public CaptureShutterCallback(int n) {
    this.kind = n;
  }

  @Override
  public final void onShutter() {
    switch (this.kind) {
      case 0:
        int i = CaptureIDCardActivity.logCode;
        return;
      default:
        int i2 = CaptureIDCardBackActivity.logCode;
        return;
    }
  }
}
