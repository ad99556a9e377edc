/*
 * Binds the twelve child views of activity_register_summarry, among them a toolbar under the
 * appBarLayout id, six text fields, an image, a plain View and three AppButtons, to public final
 * fields. inflate inflates the layout detached, looks the views up in the order the constructor
 * takes them, and either returns a full holder or throws NullPointerException naming the first id
 * not found. Because lookup stops at the first gap, a layout missing several views reports only
 * the earliest one in this order.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppFormatEditText;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_register_summarry.
 */
public final class ActivityRegisterSummarryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appBarLayout;

  @NonNull
  public final TextView tvSummaryName;

  @NonNull
  public final TextView tvSummaryLastName;

  /**
   * Typed as AppFormatEditText, not TextView, so the view under this id must be that widget or a
   * subclass of it for inflate to succeed.
   */
  @NonNull
  public final AppFormatEditText tvSummaryIdCard;

  @NonNull
  public final TextView tvSummaryPhone;

  @NonNull
  public final TextView tvSummaryPackage;

  @NonNull
  public final TextView tvSummaryAddress;

  @NonNull
  public final AppCompatImageView btnCheckCondition;

  /**
   * Declared as plain View, so any widget class placed under viewAccept satisfies the lookup; only
   * its absence fails.
   */
  @NonNull
  public final View viewAccept;

  @NonNull
  public final AppButton btnSummaryAccept;

  @NonNull
  public final AppButton btnNext;

  @NonNull
  public final AppButton btnSummaryAgain;

  /**
   * Takes the root plus twelve views, in the same order inflate finds them; reordering these
   * parameters means changing the return statement in inflate to match.
   */
  public ActivityRegisterSummarryBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appBarLayout, @NonNull TextView tvSummaryName, @NonNull TextView tvSummaryLastName, @NonNull AppFormatEditText tvSummaryIdCard, @NonNull TextView tvSummaryPhone, @NonNull TextView tvSummaryPackage, @NonNull TextView tvSummaryAddress, @NonNull AppCompatImageView btnCheckCondition, @NonNull View viewAccept, @NonNull AppButton btnSummaryAccept, @NonNull AppButton btnNext, @NonNull AppButton btnSummaryAgain) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.tvSummaryName = tvSummaryName;
    this.tvSummaryLastName = tvSummaryLastName;
    this.tvSummaryIdCard = tvSummaryIdCard;
    this.tvSummaryPhone = tvSummaryPhone;
    this.tvSummaryPackage = tvSummaryPackage;
    this.tvSummaryAddress = tvSummaryAddress;
    this.btnCheckCondition = btnCheckCondition;
    this.viewAccept = viewAccept;
    this.btnSummaryAccept = btnSummaryAccept;
    this.btnNext = btnNext;
    this.btnSummaryAgain = btnSummaryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterSummarryBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attachToRoot return the layout root itself, not attached to any
    // container.
    View root = inflater.inflate(R.layout.activity_register_summarry, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // Each of the twelve checks breaks here on null, skipping the return; for example, if btnNext
    // is absent, btnSummaryAgain is never looked up.
    missingId: {
      // The toolbar is found under R.id.appBarLayout, so the layout must use that id on an
      // AppToolbar.
      id = R.id.appBarLayout;
      AppToolbar appBarLayout = ViewBindings.findChildViewById(root, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tvSummaryName;
      TextView tvSummaryName = ViewBindings.findChildViewById(root, id);
      if (tvSummaryName == null) {
        break missingId;
      }

      id = R.id.tvSummaryLastName;
      TextView tvSummaryLastName = ViewBindings.findChildViewById(root, id);
      if (tvSummaryLastName == null) {
        break missingId;
      }

      id = R.id.tvSummaryIdCard;
      AppFormatEditText tvSummaryIdCard = ViewBindings.findChildViewById(root, id);
      if (tvSummaryIdCard == null) {
        break missingId;
      }

      id = R.id.tvSummaryPhone;
      TextView tvSummaryPhone = ViewBindings.findChildViewById(root, id);
      if (tvSummaryPhone == null) {
        break missingId;
      }

      id = R.id.tvSummaryPackage;
      TextView tvSummaryPackage = ViewBindings.findChildViewById(root, id);
      if (tvSummaryPackage == null) {
        break missingId;
      }

      id = R.id.tvSummaryAddress;
      TextView tvSummaryAddress = ViewBindings.findChildViewById(root, id);
      if (tvSummaryAddress == null) {
        break missingId;
      }

      id = R.id.btnCheckCondition;
      AppCompatImageView btnCheckCondition = ViewBindings.findChildViewById(root, id);
      if (btnCheckCondition == null) {
        break missingId;
      }

      id = R.id.viewAccept;
      View viewAccept = ViewBindings.findChildViewById(root, id);
      if (viewAccept == null) {
        break missingId;
      }

      id = R.id.btnSummaryAccept;
      AppButton btnSummaryAccept = ViewBindings.findChildViewById(root, id);
      if (btnSummaryAccept == null) {
        break missingId;
      }

      id = R.id.btnNext;
      AppButton btnNext = ViewBindings.findChildViewById(root, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnSummaryAgain;
      AppButton btnSummaryAgain = ViewBindings.findChildViewById(root, id);
      if (btnSummaryAgain == null) {
        break missingId;
      }

      // Every argument was checked non-null above; the root cast needs a LinearLayout at the top
      // of the layout.
      return new ActivityRegisterSummarryBinding((LinearLayout) root, appBarLayout, tvSummaryName, tvSummaryLastName, tvSummaryIdCard, tvSummaryPhone, tvSummaryPackage, tvSummaryAddress, btnCheckCondition, viewAccept, btnSummaryAccept, btnNext, btnSummaryAgain);
    }
    // id names the step that failed, so the message gives the package:id/name of that view, for
    // example one ending in id/viewAccept.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
