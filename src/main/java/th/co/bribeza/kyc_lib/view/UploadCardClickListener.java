/*
 * Maps clicks on UploadCardActivity to its actions by kind: 0 closes, 1 and 2 open an image
 * picker, 3 uploads, 4 retries, and any other value moves to the next step. Every action runs
 * between Callback.j(view) and a Callback.k() in finally, so the closing call runs even if the
 * action throws.
 */
package th.co.bribeza.kyc_lib.view;

import android.content.Intent;
import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class UploadCardClickListener implements View.OnClickListener {
  public final int kind;
  public final UploadCardActivity activity;

  public UploadCardClickListener(UploadCardActivity uploadCardActivity, int n) {
    this.kind = n;
    this.activity = uploadCardActivity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        Callback.j(view);
        try {
          this.activity.onCloseClick();
        } finally {
          Callback.k();
        }
        return;
      case 1:
        Callback.j(view);
        try {
          Intent intent = new Intent("android.intent.action.GET_CONTENT");
          intent.setType("image/*");
          this.activity.startActivityForResult(
              Intent.createChooser(intent, "Select Picture"), this.activity.getPickImageRequestCode());
        } finally {
          Callback.k();
        }
        return;
      case 2:
        Callback.j(view);
        try {
          Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
          intent2.setType("image/*");
          // This branch differs from kind 1 only in its request code, so that code is what tells
          // the two picked images apart when results return. The two codes must therefore differ.
          this.activity.startActivityForResult(
              Intent.createChooser(intent2, "Select Picture"), this.activity.getPickSecondImageRequestCode());
        } finally {
          Callback.k();
        }
        return;
      case 3:
        Callback.j(view);
        try {
          UploadCardActivity.onUploadClick(this.activity);
        } finally {
          Callback.k();
        }
        return;
      case 4:
        Callback.j(view);
        try {
          UploadCardActivity.onRetryClick(this.activity);
        } finally {
          Callback.k();
        }
        return;
      default:
        Callback.j(view);
        try {
          UploadCardActivity.onNextClick(this.activity);
        } finally {
          Callback.k();
        }
        return;
    }
  }
}
