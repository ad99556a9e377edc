/*
 * Inflates the login OTP layout with no parent and binds thirteen child views plus the
 * ConstraintLayout root. The children are the toolbar, the confirm and resend controls, the title
 * image, the OtpView and eight AppCompatTextViews. inflate looks the children up one by one in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. The binding then only holds references and adds no behaviour of its own.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;
import th.com.braravia.android.common.widget.otp.OtpView;

public final class ActivityLoginOtpBinding implements ViewBinding {
   /**
    * Bound from R.id.btnConfirmOtp and typed CardView, not a button class.
    */
   public final CardView confirmOtpButton;
   public final AppCompatTextView emailOrMobileText;
   public final AppCompatTextView errMessage;
   public final AppCompatTextView mobileNoDescriptionText;
   public final AppCompatTextView otpDestinationText;
   public final AppCompatTextView otpDescription;
   public final OtpView otpView;
   public final AppCompatTextView remainingOtpText;
   /**
    * Bound from R.id.btnReSentNewOtp and typed LinearLayoutCompat. The resend label is the
    * separate resendOtpText.
    */
   public final LinearLayoutCompat resendOtpButton;
   public final AppCompatTextView resendOtpText;
   public final ConstraintLayout rootView;
   /**
    * Bound from R.id.appToolbar, unlike ActivityWebviewBinding and ActivityHelpChatWebViewBinding,
    * which look up R.id.toolbar.
    */
   public final AppToolbar toolbar;
   public final AppCompatImageView titleImage;
   public final AppCompatTextView titleText;

   /**
    * Parameters follow lookup order in inflate, not field order, and inflate passes them
    * positionally. Adding or reordering a view means changing both together. Many parameters share
    * the type AppCompatTextView, so a swapped pair would still compile.
    */
   public ActivityLoginOtpBinding(ConstraintLayout rootView, AppToolbar toolbar, CardView confirmOtpButton, LinearLayoutCompat resendOtpButton, AppCompatImageView titleImage, OtpView otpView, AppCompatTextView emailOrMobileText, AppCompatTextView mobileNoDescriptionText, AppCompatTextView otpDestinationText, AppCompatTextView remainingOtpText, AppCompatTextView resendOtpText, AppCompatTextView titleText, AppCompatTextView otpDescription, AppCompatTextView errMessage) {
      this.rootView = rootView;
      this.toolbar = toolbar;
      this.confirmOtpButton = confirmOtpButton;
      this.resendOtpButton = resendOtpButton;
      this.titleImage = titleImage;
      this.otpView = otpView;
      this.emailOrMobileText = emailOrMobileText;
      this.mobileNoDescriptionText = mobileNoDescriptionText;
      this.otpDestinationText = otpDestinationText;
      this.remainingOtpText = remainingOtpText;
      this.resendOtpText = resendOtpText;
      this.titleText = titleText;
      this.otpDescription = otpDescription;
      this.errMessage = errMessage;
   }

   /**
    * Each lookup first stores its id in id, then searches the views under the root. The nested ifs
    * mean a later view is never searched once an earlier one is missing. Example: if
    * tvOtpDestination is absent, the first seven lookups succeed, id holds R.id.tvOtpDestination,
    * and control falls through to the throw below.
    */
   public static ActivityLoginOtpBinding inflate(LayoutInflater inflater) {
      // A null parent with attachToRoot false leaves the root without layout params from any
      // parent.
      View rootView = inflater.inflate(R.layout.activity_login_otp, null, false);
      int id = R.id.appToolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar != null) {
         id = R.id.btnConfirmOtp;
         CardView confirmOtpButton = ViewBindings.findChildViewById(rootView, id);
         if (confirmOtpButton != null) {
            id = R.id.btnReSentNewOtp;
            LinearLayoutCompat resendOtpButton = ViewBindings.findChildViewById(rootView, id);
            if (resendOtpButton != null) {
               id = R.id.imvTitleOtp;
               AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
               if (titleImage != null) {
                  id = R.id.otpView;
                  OtpView otpView = ViewBindings.findChildViewById(rootView, id);
                  if (otpView != null) {
                     id = R.id.tvEmailOrMobileOtp;
                     AppCompatTextView emailOrMobileText = ViewBindings.findChildViewById(rootView, id);
                     if (emailOrMobileText != null) {
                        id = R.id.tvMobileNoDescription;
                        AppCompatTextView mobileNoDescriptionText = ViewBindings.findChildViewById(rootView, id);
                        if (mobileNoDescriptionText != null) {
                           id = R.id.tvOtpDestination;
                           AppCompatTextView otpDestinationText = ViewBindings.findChildViewById(rootView, id);
                           if (otpDestinationText != null) {
                              id = R.id.tvRemainingNewOtp;
                              AppCompatTextView remainingOtpText = ViewBindings.findChildViewById(rootView, id);
                              if (remainingOtpText != null) {
                                 id = R.id.tvResendNewOtp;
                                 AppCompatTextView resendOtpText = ViewBindings.findChildViewById(rootView, id);
                                 if (resendOtpText != null) {
                                    // The title text id is tvTitleOTP with uppercase OTP, and
                                    // resource ids are case sensitive.
                                    id = R.id.tvTitleOTP;
                                    AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                       id = R.id.otpDescription;
                                       AppCompatTextView otpDescription = ViewBindings.findChildViewById(rootView, id);
                                       if (otpDescription != null) {
                                          id = R.id.errMessage;
                                          AppCompatTextView errMessage = ViewBindings.findChildViewById(rootView, id);
                                          if (errMessage != null) {
                                             // Reached only when all thirteen child views were found.
                                             // The cast expects the layout root to be a
                                             // ConstraintLayout and throws ClassCastException if it
                                             // is not.
                                             return new ActivityLoginOtpBinding((ConstraintLayout)rootView, toolbar, confirmOtpButton, resendOtpButton, titleImage, otpView, emailOrMobileText, mobileNoDescriptionText, otpDestinationText, remainingOtpText, resendOtpText, titleText, otpDescription, errMessage);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached from any failed lookup. getResourceName converts the id kept in id into
      // package:id/entry text for the message.
      String message = rootView.getResources().getResourceName(id);
      message = "Missing required view with ID: ".concat(message);
      throw new NullPointerException(message);
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
