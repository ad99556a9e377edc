/*
 * Inflates activity_package_detail and resolves forty-nine required child views into final typed
 * fields beside its LinearLayout root. Among them are fourteen LinearLayoutCompat containers, four
 * image views, two RecyclerViews, two GradientTextViews, two AppButtons and a NestedScrollView.
 * inflate is the only method here that builds the tree: it looks the ids up one at a time in
 * declaration order. It then either hands every view to the constructor or throws for the first
 * one that is absent. The caller attaches getRoot() and fills the views, since this class sets no
 * text, adapter or listener itself.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;
import th.com.braravia.android.common.widget.GradientTextView;

/**
 * Holds typed references to the views of activity_package_detail.
 */
public final class ActivityPackageDetailBinding implements ViewBinding {
  /**
   * Root of the tree, typed LinearLayout. The children use LinearLayoutCompat, which extends
   * ViewGroup rather than LinearLayout, so switching the layout's top element to
   * LinearLayoutCompat would make the cast in inflate throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  /**
   * The field and its lookup use the id spelled nestedScollView. Renaming that id in the layout
   * removes R.id.nestedScollView, and this file stops compiling until the lookup is changed to
   * match.
   */
  @NonNull
  public final NestedScrollView nestedScollView;

  @NonNull
  public final LinearLayoutCompat bannerBackground;

  @NonNull
  public final LinearLayoutCompat entertainmentPackageBanner;

  @NonNull
  public final TextView tvEntertainmentDuration;

  @NonNull
  public final CardView flagImageCardView;

  @NonNull
  public final AppCompatImageView flagImage;

  @NonNull
  public final AppCompatImageView internetBadge;

  @NonNull
  public final TextView tvPackageHeader;

  @NonNull
  public final TextView tvSubHeaderPackage;

  @NonNull
  public final LinearLayoutCompat speedAndDayContainer;

  @NonNull
  public final AppCompatImageView packageFocusIcon;

  @NonNull
  public final TextView packageFocusDescribe;

  @NonNull
  public final LinearLayoutCompat speedTextContainer;

  /**
   * tvValueData and tvUnitData are the only GradientTextView fields. Keeping the custom type lets
   * callers use that class's own methods without a cast, but the lookup throws ClassCastException
   * if the layout places a plain TextView at either id.
   */
  @NonNull
  public final GradientTextView tvValueData;

  /**
   * Declared as plain View, so any widget class at R.id.unitDivider satisfies the binding. Only
   * View methods such as setVisibility can be used on it without a cast.
   */
  @NonNull
  public final View unitDivider;

  @NonNull
  public final GradientTextView tvUnitData;

  @NonNull
  public final LinearLayoutCompat dayTextContainer;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final TextView dayUnit;

  @NonNull
  public final LinearLayoutCompat daySecondContainer;

  @NonNull
  public final TextView tvDaySecondDuration;

  @NonNull
  public final TextView freeDescribe;

  @NonNull
  public final TextView tvFreeText;

  @NonNull
  public final LinearLayoutCompat adsOnDetail;

  @NonNull
  public final TextView tvFreeAds;

  @NonNull
  public final LinearLayoutCompat i;

  @NonNull
  public final LinearLayoutCompat containerVoiceField;

  @NonNull
  public final TextView tvCallTiming;

  @NonNull
  public final TextView tvDayVoiceUnit;

  @NonNull
  public final LinearLayoutCompat containerSMSField;

  @NonNull
  public final TextView tvMessageAmount;

  @NonNull
  public final LinearLayoutCompat linearHasWifi;

  /**
   * Handed over with no adapter or layout manager. A RecyclerView lays out nothing until the
   * caller sets both, so an empty area on screen can mean that setup was skipped, not that the
   * data is missing.
   */
  @NonNull
  public final RecyclerView rvDiscount;

  @NonNull
  public final TextView crystalForDiscount;

  @NonNull
  public final LinearLayoutCompat containerPayment;

  @NonNull
  public final TextView tvChangePaymentChannel;

  /**
   * Needs its own LayoutManager instance, because RecyclerView rejects a layout manager that is
   * already attached to another RecyclerView. The one given to rvDiscount cannot be reused here.
   */
  @NonNull
  public final RecyclerView rvPaymentChannel;

  @NonNull
  public final LinearLayoutCompat containerSeeMoreCondition;

  @NonNull
  public final AppCompatImageView imageNetFlagFrequency;

  @NonNull
  public final LinearLayoutCompat linearShowOnTopRecurring;

  @NonNull
  public final TextView tvAutoBillingCycleCount;

  @NonNull
  public final TextView tvMoreCondition;

  @NonNull
  public final TextView tvPricePackage;

  @NonNull
  public final TextView tvSummaryPrice;

  /**
   * First of two AppButton fields. The constructor takes them last and next to each other, so
   * passing them in swapped order compiles and binds each field to the other view.
   */
  @NonNull
  public final AppButton btnBuyNow;

  @NonNull
  public final AppButton c;

  /**
   * Stores the root and the forty-nine views exactly as passed, with no null or type checks of its
   * own. Arguments are matched by position, and same-typed runs such as the TextViews n and o mean
   * a transposed pair still compiles. Any edit must keep this parameter list, the field list and
   * the call in inflate in the same order.
   */
  public ActivityPackageDetailBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull TextView n, @NonNull TextView o, @NonNull NestedScrollView nestedScollView, @NonNull LinearLayoutCompat bannerBackground, @NonNull LinearLayoutCompat entertainmentPackageBanner, @NonNull TextView tvEntertainmentDuration, @NonNull CardView flagImageCardView, @NonNull AppCompatImageView flagImage, @NonNull AppCompatImageView internetBadge, @NonNull TextView tvPackageHeader, @NonNull TextView tvSubHeaderPackage, @NonNull LinearLayoutCompat speedAndDayContainer, @NonNull AppCompatImageView packageFocusIcon, @NonNull TextView packageFocusDescribe, @NonNull LinearLayoutCompat speedTextContainer, @NonNull GradientTextView tvValueData, @NonNull View unitDivider, @NonNull GradientTextView tvUnitData, @NonNull LinearLayoutCompat dayTextContainer, @NonNull TextView dayNumber, @NonNull TextView dayUnit, @NonNull LinearLayoutCompat daySecondContainer, @NonNull TextView tvDaySecondDuration, @NonNull TextView freeDescribe, @NonNull TextView tvFreeText, @NonNull LinearLayoutCompat adsOnDetail, @NonNull TextView tvFreeAds, @NonNull LinearLayoutCompat i, @NonNull LinearLayoutCompat containerVoiceField, @NonNull TextView tvCallTiming, @NonNull TextView tvDayVoiceUnit, @NonNull LinearLayoutCompat containerSMSField, @NonNull TextView tvMessageAmount, @NonNull LinearLayoutCompat linearHasWifi, @NonNull RecyclerView rvDiscount, @NonNull TextView crystalForDiscount, @NonNull LinearLayoutCompat containerPayment, @NonNull TextView tvChangePaymentChannel, @NonNull RecyclerView rvPaymentChannel, @NonNull LinearLayoutCompat containerSeeMoreCondition, @NonNull AppCompatImageView imageNetFlagFrequency, @NonNull LinearLayoutCompat linearShowOnTopRecurring, @NonNull TextView tvAutoBillingCycleCount, @NonNull TextView tvMoreCondition, @NonNull TextView tvPricePackage, @NonNull TextView tvSummaryPrice, @NonNull AppButton btnBuyNow, @NonNull AppButton c) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.n = n;
    this.o = o;
    this.nestedScollView = nestedScollView;
    this.bannerBackground = bannerBackground;
    this.entertainmentPackageBanner = entertainmentPackageBanner;
    this.tvEntertainmentDuration = tvEntertainmentDuration;
    this.flagImageCardView = flagImageCardView;
    this.flagImage = flagImage;
    this.internetBadge = internetBadge;
    this.tvPackageHeader = tvPackageHeader;
    this.tvSubHeaderPackage = tvSubHeaderPackage;
    this.speedAndDayContainer = speedAndDayContainer;
    this.packageFocusIcon = packageFocusIcon;
    this.packageFocusDescribe = packageFocusDescribe;
    this.speedTextContainer = speedTextContainer;
    this.tvValueData = tvValueData;
    this.unitDivider = unitDivider;
    this.tvUnitData = tvUnitData;
    this.dayTextContainer = dayTextContainer;
    this.dayNumber = dayNumber;
    this.dayUnit = dayUnit;
    this.daySecondContainer = daySecondContainer;
    this.tvDaySecondDuration = tvDaySecondDuration;
    this.freeDescribe = freeDescribe;
    this.tvFreeText = tvFreeText;
    this.adsOnDetail = adsOnDetail;
    this.tvFreeAds = tvFreeAds;
    this.i = i;
    this.containerVoiceField = containerVoiceField;
    this.tvCallTiming = tvCallTiming;
    this.tvDayVoiceUnit = tvDayVoiceUnit;
    this.containerSMSField = containerSMSField;
    this.tvMessageAmount = tvMessageAmount;
    this.linearHasWifi = linearHasWifi;
    this.rvDiscount = rvDiscount;
    this.crystalForDiscount = crystalForDiscount;
    this.containerPayment = containerPayment;
    this.tvChangePaymentChannel = tvChangePaymentChannel;
    this.rvPaymentChannel = rvPaymentChannel;
    this.containerSeeMoreCondition = containerSeeMoreCondition;
    this.imageNetFlagFrequency = imageNetFlagFrequency;
    this.linearShowOnTopRecurring = linearShowOnTopRecurring;
    this.tvAutoBillingCycleCount = tvAutoBillingCycleCount;
    this.tvMoreCondition = tvMoreCondition;
    this.tvPricePackage = tvPricePackage;
    this.tvSummaryPrice = tvSummaryPrice;
    this.btnBuyNow = btnBuyNow;
    this.c = c;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast. It returns the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each call inflates a fresh tree and runs all forty-nine lookups again, returning a new binding
   * whose views belong to that tree alone. Keep the instance for the screen's lifetime rather than
   * calling this again to reach a view.
   */
  @NonNull
  public static ActivityPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the inflater creates no layout params from the root's layout_
    // attributes. The container the caller attaches the root to supplies them instead.
    View root = inflater.inflate(R.layout.activity_package_detail, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // A failed lookup breaks out of this labeled block, skips the return and lands on the throw,
    // with id still set to the failed id. For example, if dayUnit is absent, the first twenty-one
    // lookups succeed and id is left at R.id.dayUnit. The twenty-seven lookups after it never run,
    // and the message names dayUnit.
    missingId: {
      id = R.id.appToolbar;
      // findChildViewById walks the root's children and their descendants but not the root itself.
      // An id placed on the layout's top element would therefore not be found here and would end
      // in the throw below.
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.n;
      // The generic result is cast to the local's declared type at this assignment. A view of
      // another class at R.id.n therefore throws ClassCastException here instead of reaching the
      // missing-view error.
      TextView n = ViewBindings.findChildViewById(root, id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = ViewBindings.findChildViewById(root, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.nestedScollView;
      NestedScrollView nestedScollView = ViewBindings.findChildViewById(root, id);
      if (nestedScollView == null) {
        break missingId;
      }

      id = R.id.bannerBackground;
      // When two views share an id, the children are searched in order and the match found first
      // in tree order is returned. The later duplicate is never bound and raises no error.
      LinearLayoutCompat bannerBackground = ViewBindings.findChildViewById(root, id);
      if (bannerBackground == null) {
        break missingId;
      }

      id = R.id.entertainmentPackageBanner;
      LinearLayoutCompat entertainmentPackageBanner = ViewBindings.findChildViewById(root, id);
      if (entertainmentPackageBanner == null) {
        break missingId;
      }

      id = R.id.tvEntertainmentDuration;
      TextView tvEntertainmentDuration = ViewBindings.findChildViewById(root, id);
      if (tvEntertainmentDuration == null) {
        break missingId;
      }

      id = R.id.flagImageCardView;
      CardView flagImageCardView = ViewBindings.findChildViewById(root, id);
      if (flagImageCardView == null) {
        break missingId;
      }

      id = R.id.flagImage;
      AppCompatImageView flagImage = ViewBindings.findChildViewById(root, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.internetBadge;
      AppCompatImageView internetBadge = ViewBindings.findChildViewById(root, id);
      if (internetBadge == null) {
        break missingId;
      }

      id = R.id.tvPackageHeader;
      TextView tvPackageHeader = ViewBindings.findChildViewById(root, id);
      if (tvPackageHeader == null) {
        break missingId;
      }

      id = R.id.tvSubHeaderPackage;
      TextView tvSubHeaderPackage = ViewBindings.findChildViewById(root, id);
      if (tvSubHeaderPackage == null) {
        break missingId;
      }

      id = R.id.speedAndDayContainer;
      LinearLayoutCompat speedAndDayContainer = ViewBindings.findChildViewById(root, id);
      if (speedAndDayContainer == null) {
        break missingId;
      }

      id = R.id.packageFocusIcon;
      AppCompatImageView packageFocusIcon = ViewBindings.findChildViewById(root, id);
      if (packageFocusIcon == null) {
        break missingId;
      }

      id = R.id.packageFocusDescribe;
      TextView packageFocusDescribe = ViewBindings.findChildViewById(root, id);
      if (packageFocusDescribe == null) {
        break missingId;
      }

      id = R.id.speedTextContainer;
      LinearLayoutCompat speedTextContainer = ViewBindings.findChildViewById(root, id);
      if (speedTextContainer == null) {
        break missingId;
      }

      id = R.id.tvValueData;
      GradientTextView tvValueData = ViewBindings.findChildViewById(root, id);
      if (tvValueData == null) {
        break missingId;
      }

      id = R.id.unitDivider;
      View unitDivider = ViewBindings.findChildViewById(root, id);
      if (unitDivider == null) {
        break missingId;
      }

      id = R.id.tvUnitData;
      GradientTextView tvUnitData = ViewBindings.findChildViewById(root, id);
      if (tvUnitData == null) {
        break missingId;
      }

      id = R.id.dayTextContainer;
      LinearLayoutCompat dayTextContainer = ViewBindings.findChildViewById(root, id);
      if (dayTextContainer == null) {
        break missingId;
      }

      id = R.id.dayNumber;
      TextView dayNumber = ViewBindings.findChildViewById(root, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.dayUnit;
      TextView dayUnit = ViewBindings.findChildViewById(root, id);
      if (dayUnit == null) {
        break missingId;
      }

      id = R.id.daySecondContainer;
      LinearLayoutCompat daySecondContainer = ViewBindings.findChildViewById(root, id);
      if (daySecondContainer == null) {
        break missingId;
      }

      id = R.id.tvDaySecondDuration;
      TextView tvDaySecondDuration = ViewBindings.findChildViewById(root, id);
      if (tvDaySecondDuration == null) {
        break missingId;
      }

      id = R.id.freeDescribe;
      TextView freeDescribe = ViewBindings.findChildViewById(root, id);
      if (freeDescribe == null) {
        break missingId;
      }

      id = R.id.tvFreeText;
      TextView tvFreeText = ViewBindings.findChildViewById(root, id);
      if (tvFreeText == null) {
        break missingId;
      }

      id = R.id.adsOnDetail;
      LinearLayoutCompat adsOnDetail = ViewBindings.findChildViewById(root, id);
      if (adsOnDetail == null) {
        break missingId;
      }

      id = R.id.tvFreeAds;
      TextView tvFreeAds = ViewBindings.findChildViewById(root, id);
      if (tvFreeAds == null) {
        break missingId;
      }

      id = R.id.i;
      LinearLayoutCompat i = ViewBindings.findChildViewById(root, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.containerVoiceField;
      LinearLayoutCompat containerVoiceField = ViewBindings.findChildViewById(root, id);
      if (containerVoiceField == null) {
        break missingId;
      }

      id = R.id.tvCallTiming;
      TextView tvCallTiming = ViewBindings.findChildViewById(root, id);
      if (tvCallTiming == null) {
        break missingId;
      }

      id = R.id.tvDayVoiceUnit;
      TextView tvDayVoiceUnit = ViewBindings.findChildViewById(root, id);
      if (tvDayVoiceUnit == null) {
        break missingId;
      }

      id = R.id.containerSMSField;
      LinearLayoutCompat containerSMSField = ViewBindings.findChildViewById(root, id);
      if (containerSMSField == null) {
        break missingId;
      }

      id = R.id.tvMessageAmount;
      TextView tvMessageAmount = ViewBindings.findChildViewById(root, id);
      if (tvMessageAmount == null) {
        break missingId;
      }

      id = R.id.linearHasWifi;
      LinearLayoutCompat linearHasWifi = ViewBindings.findChildViewById(root, id);
      if (linearHasWifi == null) {
        break missingId;
      }

      id = R.id.rvDiscount;
      // Null here means no view with R.id.rvDiscount exists in the tree. A list that exists but
      // holds zero items is still non-null and passes.
      RecyclerView rvDiscount = ViewBindings.findChildViewById(root, id);
      if (rvDiscount == null) {
        break missingId;
      }

      id = R.id.crystalForDiscount;
      TextView crystalForDiscount = ViewBindings.findChildViewById(root, id);
      if (crystalForDiscount == null) {
        break missingId;
      }

      id = R.id.containerPayment;
      LinearLayoutCompat containerPayment = ViewBindings.findChildViewById(root, id);
      if (containerPayment == null) {
        break missingId;
      }

      id = R.id.tvChangePaymentChannel;
      TextView tvChangePaymentChannel = ViewBindings.findChildViewById(root, id);
      if (tvChangePaymentChannel == null) {
        break missingId;
      }

      id = R.id.rvPaymentChannel;
      RecyclerView rvPaymentChannel = ViewBindings.findChildViewById(root, id);
      if (rvPaymentChannel == null) {
        break missingId;
      }

      id = R.id.containerSeeMoreCondition;
      LinearLayoutCompat containerSeeMoreCondition = ViewBindings.findChildViewById(root, id);
      if (containerSeeMoreCondition == null) {
        break missingId;
      }

      id = R.id.imageNetFlagFrequency;
      AppCompatImageView imageNetFlagFrequency = ViewBindings.findChildViewById(root, id);
      if (imageNetFlagFrequency == null) {
        break missingId;
      }

      id = R.id.linearShowOnTopRecurring;
      LinearLayoutCompat linearShowOnTopRecurring = ViewBindings.findChildViewById(root, id);
      if (linearShowOnTopRecurring == null) {
        break missingId;
      }

      id = R.id.tvAutoBillingCycleCount;
      TextView tvAutoBillingCycleCount = ViewBindings.findChildViewById(root, id);
      if (tvAutoBillingCycleCount == null) {
        break missingId;
      }

      id = R.id.tvMoreCondition;
      TextView tvMoreCondition = ViewBindings.findChildViewById(root, id);
      if (tvMoreCondition == null) {
        break missingId;
      }

      id = R.id.tvPricePackage;
      TextView tvPricePackage = ViewBindings.findChildViewById(root, id);
      if (tvPricePackage == null) {
        break missingId;
      }

      id = R.id.tvSummaryPrice;
      TextView tvSummaryPrice = ViewBindings.findChildViewById(root, id);
      if (tvSummaryPrice == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      AppButton btnBuyNow = ViewBindings.findChildViewById(root, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.c;
      // Last lookup. A failure here means all forty-eight earlier views resolved, yet the tree is
      // discarded and nothing is bound.
      AppButton c = ViewBindings.findChildViewById(root, id);
      if (c == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The cast on root is checked only at
      // this point, after all lookups, so a wrong root type surfaces as ClassCastException rather
      // than as the missing-view message.
      return new ActivityPackageDetailBinding((LinearLayout) root, appToolbar, n, o, nestedScollView, bannerBackground, entertainmentPackageBanner, tvEntertainmentDuration, flagImageCardView, flagImage, internetBadge, tvPackageHeader, tvSubHeaderPackage, speedAndDayContainer, packageFocusIcon, packageFocusDescribe, speedTextContainer, tvValueData, unitDivider, tvUnitData, dayTextContainer, dayNumber, dayUnit, daySecondContainer, tvDaySecondDuration, freeDescribe, tvFreeText, adsOnDetail, tvFreeAds, i, containerVoiceField, tvCallTiming, tvDayVoiceUnit, containerSMSField, tvMessageAmount, linearHasWifi, rvDiscount, crystalForDiscount, containerPayment, tvChangePaymentChannel, rvPaymentChannel, containerSeeMoreCondition, imageNetFlagFrequency, linearShowOnTopRecurring, tvAutoBillingCycleCount, tvMoreCondition, tvPricePackage, tvSummaryPrice, btnBuyNow, c);
    }
    // getResourceName turns the numeric id into text of the form package:id/entry, so the message
    // names the view instead of showing a raw integer.
    String missingId = root.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller that wants to handle this
    // case must catch that type. No binding is returned, and the inflated tree is dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
