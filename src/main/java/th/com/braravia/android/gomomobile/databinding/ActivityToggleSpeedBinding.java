/*
 * Inflates activity_toggle_speed without a parent and gathers its root LinearLayout and every
 * required child view into one binding object. The static inflate method looks the children up one
 * by one, in the same order as the constructor's parameters, and stops at the first one that is
 * absent, throwing with that view's resource name. The constructor is called only when all lookups
 * succeed, so a binding returned by inflate never holds a null field. The caller attaches
 * getRoot() itself, since the inflated tree has no parent.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_toggle_speed.
 */
public final class ActivityToggleSpeedBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; getRoot returns this same object, typed as LinearLayout
   * so callers need no cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final LinearLayout containerAll;

  @NonNull
  public final TextView tvMaxUsageData;

  /**
   * progressUsageData and dataProgressBar are two distinct ProgressBar views with separate ids;
   * setting progress on one does not affect the other.
   */
  @NonNull
  public final ProgressBar progressUsageData;

  @NonNull
  public final CardView cardUnlimitedSpeed;

  @NonNull
  public final LinearLayout layoutUlimitedSpeed;

  @NonNull
  public final TextView tvUnlimtedSpeedHeader;

  @NonNull
  public final TextView tvUnlimtedSpeedDescibe;

  @NonNull
  public final CardView cardMaxSpeed;

  @NonNull
  public final LinearLayout layoutMaxSpeed;

  @NonNull
  public final TextView tvMaxSpeedHeader;

  @NonNull
  public final TextView tvSpeedContainFail;

  @NonNull
  public final AppButton btnSaveSetting;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout quotaLayout;

  @NonNull
  public final TextView dataBalanceText;

  @NonNull
  public final TextView dataVolumeText;

  @NonNull
  public final ProgressBar dataProgressBar;

  @NonNull
  public final LinearLayout unlimitedBackground;

  @NonNull
  public final TextView unlimitedTitle;

  @NonNull
  public final TextView unlimitedValueText;

  @NonNull
  public final LinearLayout maxSpeedButton;

  @NonNull
  public final LinearLayout maxSpeedBackground;

  @NonNull
  public final TextView maxSpeedTitle;

  @NonNull
  public final TextView switchingCountText;

  @NonNull
  public final TextView notSupportText;

  @NonNull
  public final AppButton speedSwitch;

  public ActivityToggleSpeedBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar toolbar, @NonNull LinearLayout containerAll, @NonNull TextView tvMaxUsageData, @NonNull ProgressBar progressUsageData, @NonNull CardView cardUnlimitedSpeed, @NonNull LinearLayout layoutUlimitedSpeed, @NonNull TextView tvUnlimtedSpeedHeader, @NonNull TextView tvUnlimtedSpeedDescibe, @NonNull CardView cardMaxSpeed, @NonNull LinearLayout layoutMaxSpeed, @NonNull TextView tvMaxSpeedHeader, @NonNull TextView tvSpeedContainFail, @NonNull AppButton btnSaveSetting, @NonNull LinearLayout contentLayout, @NonNull LinearLayout quotaLayout, @NonNull TextView dataBalanceText, @NonNull TextView dataVolumeText, @NonNull ProgressBar dataProgressBar, @NonNull LinearLayout unlimitedBackground, @NonNull TextView unlimitedTitle, @NonNull TextView unlimitedValueText, @NonNull LinearLayout maxSpeedButton, @NonNull LinearLayout maxSpeedBackground, @NonNull TextView maxSpeedTitle, @NonNull TextView switchingCountText, @NonNull TextView notSupportText, @NonNull AppButton speedSwitch) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.containerAll = containerAll;
    this.tvMaxUsageData = tvMaxUsageData;
    this.progressUsageData = progressUsageData;
    this.cardUnlimitedSpeed = cardUnlimitedSpeed;
    this.layoutUlimitedSpeed = layoutUlimitedSpeed;
    this.tvUnlimtedSpeedHeader = tvUnlimtedSpeedHeader;
    this.tvUnlimtedSpeedDescibe = tvUnlimtedSpeedDescibe;
    this.cardMaxSpeed = cardMaxSpeed;
    this.layoutMaxSpeed = layoutMaxSpeed;
    this.tvMaxSpeedHeader = tvMaxSpeedHeader;
    this.tvSpeedContainFail = tvSpeedContainFail;
    this.btnSaveSetting = btnSaveSetting;
    this.contentLayout = contentLayout;
    this.quotaLayout = quotaLayout;
    this.dataBalanceText = dataBalanceText;
    this.dataVolumeText = dataVolumeText;
    this.dataProgressBar = dataProgressBar;
    this.unlimitedBackground = unlimitedBackground;
    this.unlimitedTitle = unlimitedTitle;
    this.unlimitedValueText = unlimitedValueText;
    this.maxSpeedButton = maxSpeedButton;
    this.maxSpeedBackground = maxSpeedBackground;
    this.maxSpeedTitle = maxSpeedTitle;
    this.switchingCountText = switchingCountText;
    this.notSupportText = notSupportText;
    this.speedSwitch = speedSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToggleSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root element's layout_ attributes get no LayoutParams from a
    // container, and the returned view stays detached until the caller attaches it.
    View root = inflater.inflate(R.layout.activity_toggle_speed, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      // findChildViewById searches the views below root but not root itself, and returns null when
      // the id is absent; its generic result is cast to the declared type, so a widget of another
      // class under this id throws ClassCastException instead of reaching the null check.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      // Order matters only for reporting: if several views are missing, the message names the
      // first one reached; for example, with toolbar present and containerAll absent, id is still
      // R.id.containerAll at the break and the error names that id.
      id = R.id.containerAll;
      LinearLayout containerAll = ViewBindings.findChildViewById(root, id);
      if (containerAll == null) {
        break missingId;
      }

      id = R.id.tvMaxUsageData;
      TextView tvMaxUsageData = ViewBindings.findChildViewById(root, id);
      if (tvMaxUsageData == null) {
        break missingId;
      }

      id = R.id.progressUsageData;
      ProgressBar progressUsageData = ViewBindings.findChildViewById(root, id);
      if (progressUsageData == null) {
        break missingId;
      }

      id = R.id.cardUnlimitedSpeed;
      CardView cardUnlimitedSpeed = ViewBindings.findChildViewById(root, id);
      if (cardUnlimitedSpeed == null) {
        break missingId;
      }

      id = R.id.layoutUlimitedSpeed;
      LinearLayout layoutUlimitedSpeed = ViewBindings.findChildViewById(root, id);
      if (layoutUlimitedSpeed == null) {
        break missingId;
      }

      id = R.id.tvUnlimtedSpeedHeader;
      TextView tvUnlimtedSpeedHeader = ViewBindings.findChildViewById(root, id);
      if (tvUnlimtedSpeedHeader == null) {
        break missingId;
      }

      id = R.id.tvUnlimtedSpeedDescibe;
      TextView tvUnlimtedSpeedDescibe = ViewBindings.findChildViewById(root, id);
      if (tvUnlimtedSpeedDescibe == null) {
        break missingId;
      }

      // cardMaxSpeed, layoutMaxSpeed and tvMaxSpeedHeader are three separate required ids, as are
      // their unlimited-speed counterparts above; removing any one from the XML makes inflate
      // throw rather than leave that field null.
      id = R.id.cardMaxSpeed;
      CardView cardMaxSpeed = ViewBindings.findChildViewById(root, id);
      if (cardMaxSpeed == null) {
        break missingId;
      }

      id = R.id.layoutMaxSpeed;
      LinearLayout layoutMaxSpeed = ViewBindings.findChildViewById(root, id);
      if (layoutMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeedHeader;
      TextView tvMaxSpeedHeader = ViewBindings.findChildViewById(root, id);
      if (tvMaxSpeedHeader == null) {
        break missingId;
      }

      id = R.id.tvSpeedContainFail;
      TextView tvSpeedContainFail = ViewBindings.findChildViewById(root, id);
      if (tvSpeedContainFail == null) {
        break missingId;
      }

      id = R.id.btnSaveSetting;
      AppButton btnSaveSetting = ViewBindings.findChildViewById(root, id);
      if (btnSaveSetting == null) {
        break missingId;
      }

      // From here on a second set of views is looked up under different ids (contentLayout,
      // quotaLayout, dataBalanceText and so on); they are required just like the first set, so
      // both sets must exist in the same layout for inflate to succeed.
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.quotaLayout;
      LinearLayout quotaLayout = ViewBindings.findChildViewById(root, id);
      if (quotaLayout == null) {
        break missingId;
      }

      id = R.id.dataBalanceText;
      TextView dataBalanceText = ViewBindings.findChildViewById(root, id);
      if (dataBalanceText == null) {
        break missingId;
      }

      id = R.id.dataVolumeText;
      TextView dataVolumeText = ViewBindings.findChildViewById(root, id);
      if (dataVolumeText == null) {
        break missingId;
      }

      id = R.id.dataProgressBar;
      ProgressBar dataProgressBar = ViewBindings.findChildViewById(root, id);
      if (dataProgressBar == null) {
        break missingId;
      }

      id = R.id.unlimitedBackground;
      LinearLayout unlimitedBackground = ViewBindings.findChildViewById(root, id);
      if (unlimitedBackground == null) {
        break missingId;
      }

      id = R.id.unlimitedTitle;
      TextView unlimitedTitle = ViewBindings.findChildViewById(root, id);
      if (unlimitedTitle == null) {
        break missingId;
      }

      id = R.id.unlimitedValueText;
      TextView unlimitedValueText = ViewBindings.findChildViewById(root, id);
      if (unlimitedValueText == null) {
        break missingId;
      }

      id = R.id.maxSpeedButton;
      LinearLayout maxSpeedButton = ViewBindings.findChildViewById(root, id);
      if (maxSpeedButton == null) {
        break missingId;
      }

      id = R.id.maxSpeedBackground;
      LinearLayout maxSpeedBackground = ViewBindings.findChildViewById(root, id);
      if (maxSpeedBackground == null) {
        break missingId;
      }

      id = R.id.maxSpeedTitle;
      TextView maxSpeedTitle = ViewBindings.findChildViewById(root, id);
      if (maxSpeedTitle == null) {
        break missingId;
      }

      id = R.id.switchingCountText;
      TextView switchingCountText = ViewBindings.findChildViewById(root, id);
      if (switchingCountText == null) {
        break missingId;
      }

      id = R.id.notSupportText;
      TextView notSupportText = ViewBindings.findChildViewById(root, id);
      if (notSupportText == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means every required id was found.
      id = R.id.speedSwitch;
      AppButton speedSwitch = ViewBindings.findChildViewById(root, id);
      if (speedSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type fails
      // here with ClassCastException after all the lookups have passed.
      return new ActivityToggleSpeedBinding((LinearLayout) root, toolbar, containerAll, tvMaxUsageData, progressUsageData, cardUnlimitedSpeed, layoutUlimitedSpeed, tvUnlimtedSpeedHeader, tvUnlimtedSpeedDescibe, cardMaxSpeed, layoutMaxSpeed, tvMaxSpeedHeader, tvSpeedContainFail, btnSaveSetting, contentLayout, quotaLayout, dataBalanceText, dataVolumeText, dataProgressBar, unlimitedBackground, unlimitedTitle, unlimitedValueText, maxSpeedButton, maxSpeedBackground, maxSpeedTitle, switchingCountText, notSupportText, speedSwitch);
    }
    // getResourceName turns the stored int id into a readable package:id/entry name, for example
    // one ending in id/speedSwitch, so the message points at the XML element to restore.
    String missingId = root.getResources().getResourceName(id);
    // Signals a layout that does not match this binding; because it is thrown from inflate, no
    // binding object exists for the caller to use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
