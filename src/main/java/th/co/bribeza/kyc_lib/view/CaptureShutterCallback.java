package th.co.bribeza.kyc_lib.view;

import android.hardware.Camera;

/**
 * Nothing happens on the shutter callback, whatever the kind.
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
        return;
      default:
        return;
    }
  }
}
