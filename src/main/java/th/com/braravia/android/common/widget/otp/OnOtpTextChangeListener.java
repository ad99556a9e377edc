/*
 * Single-method callback that receives the OTP text as one String.
 */
package th.com.braravia.android.common.widget.otp;

public interface OnOtpTextChangeListener {
   void onOtpTextChange(String text);
}
