package app.clicks;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import th.co.bribeza.kyc_lib.view.CaptureIDCardActivity;
import th.co.bribeza.kyc_lib.view.KycTermAndConditionActivity;
import th.co.bribeza.kyc_lib.view.MobilePhoneNumberActivity;
import th.co.bribeza.kyc_lib.view.ResultPageActivity;
import th.co.bribeza.kyc_lib.view.ResultPageMYIDSA2SSDKActivity;
import th.co.bribeza.kyc_lib.view.SelfieFaceActivity;
import th.co.bribeza.kyc_lib.view.UploadCardActivity;
import th.co.bribeza.kyc_lib.view.VerifyDopaActivity;
import th.co.bribeza.kyc_lib.view.VerifyInputLaserActivity;
import th.co.bribeza.kyc_lib.view.tencent.ManualSelfieTencentLivenessActivity;
import th.co.bribeza.kyc_lib.view.tencent.PrepareSelfieTencentLivenessActivity;
import th.com.braravia.android.gomomobile.module.shop.module.packages.MyPackageDetailActivity;

/**
 * A single click listener shared by many screens; mode picks the branch and is fixed at
 * construction.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int mode;

    public ClickHandler(int i) {
        this.mode = i;
    }

    // Every branch only reports the click to the Dynatrace callback.
    @Override
    public final void onClick(View view) {
        // Every value, including ones outside 1 to 23, goes through Callback.j followed by
        // Callback.k.
        switch (this.mode) {
            case 1:
                Callback.j(view);
                // Callback.k runs whether the try completes or throws, so each j is paired with
                // exactly one k; if k itself throws inside the try, the catch calls k a second
                // time before rethrowing.
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 2:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 3:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 4:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 5:
                // The static fields read into unused locals in this and the later branches do not
                // change the outcome; each branch behaves the same as mode 1.
                int i5 = ManualSelfieTencentLivenessActivity.INITIAL_INDEX;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 6:
                int i6 = PrepareSelfieTencentLivenessActivity.requestCodeNone;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 7:
                int i7 = PrepareSelfieTencentLivenessActivity.requestCodeNone;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 8:
                int i8 = PrepareSelfieTencentLivenessActivity.requestCodeNone;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 9:
                int i9 = PrepareSelfieTencentLivenessActivity.requestCodeNone;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 10:
                int i10 = PrepareSelfieTencentLivenessActivity.requestCodeNone;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 11:
                int i11 = CaptureIDCardActivity.logCode;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 12:
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 13:
                int i13 = KycTermAndConditionActivity.noneCode;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 14:
                int i14 = MobilePhoneNumberActivity.DEFAULT_VALUE;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 15:
                int i15 = ResultPageActivity.DEFAULT_INDEX;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 16:
                int i16 = ResultPageMYIDSA2SSDKActivity.DEFAULT_INDEX;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 17:
                int i17 = SelfieFaceActivity.DEFAULT_ZERO;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 18:
                int i18 = SelfieFaceActivity.DEFAULT_ZERO;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 19:
                int i19 = SelfieFaceActivity.DEFAULT_ZERO;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 20:
                int i20 = SelfieFaceActivity.DEFAULT_ZERO;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 21:
                int i21 = UploadCardActivity.DEFAULT_INDEX;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 22:
                int i22 = VerifyDopaActivity.placeholderIndex;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            case 23:
                int i23 = VerifyInputLaserActivity.DEFAULT_ZERO;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
            // Any mode above 23 or below 0 ends up here and reports the click the same way as
            // modes 1 to 23.
            default:
                int i24 = MyPackageDetailActivity.DEFAULT_INDEX;
                Callback.j(view);
                try {
                    Callback.k();
                    return;
                } catch (Throwable th) {
                    Callback.k();
                    throw th;
                }
        }
    }
}
