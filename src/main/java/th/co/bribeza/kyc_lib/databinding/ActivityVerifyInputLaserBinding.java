/*
 * Binds activity_verify_input_laser: a LinearLayout root with sixteen children. They are a
 * Material LinearProgressIndicator, a loading FrameLayout, a NestedScrollView, an AppCompatButton,
 * one AppCompatEditText, three image views, three LinearLayouts, four text views and one plain
 * View. bind resolves all sixteen in a fixed order and throws NullPointerException naming the
 * first ID it cannot find. The two inflate overloads create the hierarchy and delegate to bind;
 * the longer one can also add it to a parent.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds typed references to the views of activity_verify_input_laser.
 */
public final class ActivityVerifyInputLaserBinding implements ViewBinding {
  /**
   * Root of the hierarchy, set from the view given to bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts whatever widget the layout puts at this ID.
   */
  @NonNull
  public final View bgEdittextDarkMode;

  @NonNull
  public final LinearLayout boxIdCardBackNo;

  @NonNull
  public final AppCompatImageView buttonClearText;

  @NonNull
  public final AppCompatImageView buttonValidLaserID;

  @NonNull
  public final LinearLayout confirmLinearLayout;

  /**
   * Distinct from confirmLinearLayout: each is found by its own ID, and both must be present.
   */
  @NonNull
  public final LinearLayout confirmLinearLayoutFront;

  @NonNull
  public final AppCompatEditText idcardBackNoEditText;

  @NonNull
  public final AppCompatImageView infoIcon;

  /**
   * A Material Components progress indicator. The layout must declare this class or a subclass at
   * this ID, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearProgressIndicator laserProgressBar;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final NestedScrollView nestedScrollViewBG;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvIdCardBackNo;

  @NonNull
  public final AppCompatTextView tvIdCardBackNoDes;

  @NonNull
  public final AppCompatTextView tvManualTitle;

  public ActivityVerifyInputLaserBinding(@NonNull LinearLayout rootView, @NonNull View bgEdittextDarkMode, @NonNull LinearLayout boxIdCardBackNo, @NonNull AppCompatImageView buttonClearText, @NonNull AppCompatImageView buttonValidLaserID, @NonNull LinearLayout confirmLinearLayout, @NonNull LinearLayout confirmLinearLayoutFront, @NonNull AppCompatEditText idcardBackNoEditText, @NonNull AppCompatImageView infoIcon, @NonNull LinearProgressIndicator laserProgressBar, @NonNull FrameLayout loadingView, @NonNull NestedScrollView nestedScrollViewBG, @NonNull AppCompatButton submitButton, @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvIdCardBackNo, @NonNull AppCompatTextView tvIdCardBackNoDes, @NonNull AppCompatTextView tvManualTitle) {
    this.rootView = rootView;
    this.bgEdittextDarkMode = bgEdittextDarkMode;
    this.boxIdCardBackNo = boxIdCardBackNo;
    this.buttonClearText = buttonClearText;
    this.buttonValidLaserID = buttonValidLaserID;
    this.confirmLinearLayout = confirmLinearLayout;
    this.confirmLinearLayoutFront = confirmLinearLayoutFront;
    this.idcardBackNoEditText = idcardBackNoEditText;
    this.infoIcon = infoIcon;
    this.laserProgressBar = laserProgressBar;
    this.loadingView = loadingView;
    this.nestedScrollViewBG = nestedScrollViewBG;
    this.submitButton = submitButton;
    this.tvConfirm = tvConfirm;
    this.tvIdCardBackNo = tvIdCardBackNo;
    this.tvIdCardBackNoDes = tvIdCardBackNoDes;
    this.tvManualTitle = tvManualTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyInputLaserBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent. The caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyInputLaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.activity_verify_input_laser, parent, false);
    // A true attachToParent needs a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyInputLaserBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id first. Breaking on a null result carries that ID to the
    // message after the block, and full success leaves only through the return.
    missingId: {
      id = R.id.bgEdittextDarkMode;
      // First lookup. If the root is not a ViewGroup, findChildViewById finds nothing, so this
      // first ID is the one reported.
      View bgEdittextDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (bgEdittextDarkMode == null) {
        break missingId;
      }

      id = R.id.boxIdCardBackNo;
      LinearLayout boxIdCardBackNo = ViewBindings.findChildViewById(rootView, id);
      if (boxIdCardBackNo == null) {
        break missingId;
      }

      id = R.id.buttonClearText;
      AppCompatImageView buttonClearText = ViewBindings.findChildViewById(rootView, id);
      if (buttonClearText == null) {
        break missingId;
      }

      id = R.id.buttonValidLaserID;
      AppCompatImageView buttonValidLaserID = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidLaserID == null) {
        break missingId;
      }

      id = R.id.confirmLinearLayout;
      LinearLayout confirmLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLinearLayout == null) {
        break missingId;
      }

      id = R.id.confirmLinearLayoutFront;
      LinearLayout confirmLinearLayoutFront = ViewBindings.findChildViewById(rootView, id);
      if (confirmLinearLayoutFront == null) {
        break missingId;
      }

      id = R.id.idcardBackNoEditText;
      AppCompatEditText idcardBackNoEditText = ViewBindings.findChildViewById(rootView, id);
      if (idcardBackNoEditText == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The progress indicator is required like every other child, so a layout without it stops
      // here and reports id/laserProgressBar.
      id = R.id.laserProgressBar;
      LinearProgressIndicator laserProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (laserProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewBG;
      NestedScrollView nestedScrollViewBG = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewBG == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvIdCardBackNo;
      AppCompatTextView tvIdCardBackNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardBackNo == null) {
        break missingId;
      }

      id = R.id.tvIdCardBackNoDes;
      AppCompatTextView tvIdCardBackNoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardBackNoDes == null) {
        break missingId;
      }

      id = R.id.tvManualTitle;
      AppCompatTextView tvManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen children are found. The root cast throws ClassCastException
      // for a root that is not a LinearLayout.
      return new ActivityVerifyInputLaserBinding((LinearLayout) rootView, bgEdittextDarkMode, boxIdCardBackNo, buttonClearText, buttonValidLaserID, confirmLinearLayout, confirmLinearLayoutFront, idcardBackNoEditText, infoIcon, laserProgressBar, loadingView, nestedScrollViewBG, submitButton, tvConfirm, tvIdCardBackNo, tvIdCardBackNoDes, tvManualTitle);
    }
    // For example, a layout without submitButton gives a message ending in id/submitButton, and
    // the four text views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
