/*
 * Inflates activity_privilege_shop_detail and resolves twenty-two required descendants of its
 * LinearLayout root into public final fields. All the work happens in the static inflate method:
 * it inflates without a parent, looks up each id in a fixed order, and either builds the binding
 * or throws. The constructor only stores the references it is given. A caller therefore gets
 * either a fully populated binding or a NullPointerException naming the first missing id, and
 * never a partly filled one.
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
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_privilege_shop_detail.
 */
public final class ActivityPrivilegeShopDetailBinding implements ViewBinding {
  /**
   * This is the inflated layout root that getRoot returns. Every other field holds a view found
   * under it by id at inflate time.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final AppCompatImageView imageBanner;

  @NonNull
  public final AppCompatImageView imgPrivilege;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvTitlePrivilege;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatImageView imgCoin;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitPoint;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final AppCompatImageView btnAddToFavorite;

  @NonNull
  public final TextView tvDetailPrivilege;

  @NonNull
  public final TextView tvDurationClaim;

  @NonNull
  public final TextView tvLocationClaim;

  @NonNull
  public final AppCompatImageView imgMoreDetail;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final AppButton btnExchange;

  @NonNull
  public final AppButton btnExchangeNow;

  /**
   * The constructor only copies references and does no lookup or null check of its own. Several
   * parameters share a type, so the argument order must match the call in inflate. Swapping two
   * TextView arguments would still compile but would bind the wrong views.
   */
  public ActivityPrivilegeShopDetailBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull AppCompatImageView imageBanner, @NonNull AppCompatImageView imgPrivilege, @NonNull TextView tvBrandName, @NonNull TextView tvHeadline, @NonNull TextView tvTitlePrivilege, @NonNull TextView tvDate, @NonNull AppCompatImageView imgCoin, @NonNull TextView tvPoint, @NonNull TextView tvUnit, @NonNull TextView tvUnitPoint, @NonNull AppCompatImageView btnFavorite, @NonNull AppCompatImageView btnAddToFavorite, @NonNull TextView tvDetailPrivilege, @NonNull TextView tvDurationClaim, @NonNull TextView tvLocationClaim, @NonNull AppCompatImageView imgMoreDetail, @NonNull LinearLayout layoutDetail, @NonNull TextView tvLocation, @NonNull TextView tvCondition, @NonNull AppButton btnExchange, @NonNull AppButton btnExchangeNow) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.imageBanner = imageBanner;
    this.imgPrivilege = imgPrivilege;
    this.tvBrandName = tvBrandName;
    this.tvHeadline = tvHeadline;
    this.tvTitlePrivilege = tvTitlePrivilege;
    this.tvDate = tvDate;
    this.imgCoin = imgCoin;
    this.tvPoint = tvPoint;
    this.tvUnit = tvUnit;
    this.tvUnitPoint = tvUnitPoint;
    this.btnFavorite = btnFavorite;
    this.btnAddToFavorite = btnAddToFavorite;
    this.tvDetailPrivilege = tvDetailPrivilege;
    this.tvDurationClaim = tvDurationClaim;
    this.tvLocationClaim = tvLocationClaim;
    this.imgMoreDetail = imgMoreDetail;
    this.layoutDetail = layoutDetail;
    this.tvLocation = tvLocation;
    this.tvCondition = tvCondition;
    this.btnExchange = btnExchange;
    this.btnExchangeNow = btnExchangeNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivilegeShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and its own layout_* attributes are ignored.
    // The caller adds getRoot to the window.
    View root = inflater.inflate(R.layout.activity_privilege_shop_detail, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. Only the earliest missing id
      // is reported, and the views after it are never searched.
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.imageBanner;
      // findChildViewById is generic, and the target type comes from this assignment. If the view
      // with this id has some other class, a ClassCastException is thrown here rather than taking
      // the null branch.
      AppCompatImageView imageBanner = ViewBindings.findChildViewById(root, id);
      if (imageBanner == null) {
        break missingId;
      }

      id = R.id.imgPrivilege;
      AppCompatImageView imgPrivilege = ViewBindings.findChildViewById(root, id);
      if (imgPrivilege == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(root, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvHeadline;
      TextView tvHeadline = ViewBindings.findChildViewById(root, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tvTitlePrivilege;
      TextView tvTitlePrivilege = ViewBindings.findChildViewById(root, id);
      if (tvTitlePrivilege == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(root, id);
      if (tvDate == null) {
        break missingId;
      }

      // Example: if imgCoin is absent while the seven views before it were found, the break leaves
      // id equal to R.id.imgCoin. The message is then "Missing required view with ID: " followed
      // by that id's resource name in package:id/imgCoin form.
      id = R.id.imgCoin;
      AppCompatImageView imgCoin = ViewBindings.findChildViewById(root, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(root, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(root, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnitPoint;
      TextView tvUnitPoint = ViewBindings.findChildViewById(root, id);
      if (tvUnitPoint == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      AppCompatImageView btnFavorite = ViewBindings.findChildViewById(root, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnAddToFavorite;
      AppCompatImageView btnAddToFavorite = ViewBindings.findChildViewById(root, id);
      if (btnAddToFavorite == null) {
        break missingId;
      }

      id = R.id.tvDetailPrivilege;
      TextView tvDetailPrivilege = ViewBindings.findChildViewById(root, id);
      if (tvDetailPrivilege == null) {
        break missingId;
      }

      id = R.id.tvDurationClaim;
      TextView tvDurationClaim = ViewBindings.findChildViewById(root, id);
      if (tvDurationClaim == null) {
        break missingId;
      }

      id = R.id.tvLocationClaim;
      TextView tvLocationClaim = ViewBindings.findChildViewById(root, id);
      if (tvLocationClaim == null) {
        break missingId;
      }

      id = R.id.imgMoreDetail;
      AppCompatImageView imgMoreDetail = ViewBindings.findChildViewById(root, id);
      if (imgMoreDetail == null) {
        break missingId;
      }

      id = R.id.layoutDetail;
      LinearLayout layoutDetail = ViewBindings.findChildViewById(root, id);
      if (layoutDetail == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(root, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(root, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      AppButton btnExchange = ViewBindings.findChildViewById(root, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btnExchangeNow;
      AppButton btnExchangeNow = ViewBindings.findChildViewById(root, id);
      if (btnExchangeNow == null) {
        break missingId;
      }

      // This is reached only when all twenty-two lookups succeed. The cast requires the layout's
      // root element to be a LinearLayout.
      return new ActivityPrivilegeShopDetailBinding((LinearLayout) root, appToolbar, imageBanner, imgPrivilege, tvBrandName, tvHeadline, tvTitlePrivilege, tvDate, imgCoin, tvPoint, tvUnit, tvUnitPoint, btnFavorite, btnAddToFavorite, tvDetailPrivilege, tvDurationClaim, tvLocationClaim, imgMoreDetail, layoutDetail, tvLocation, tvCondition, btnExchange, btnExchangeNow);
    }
    // This runs only after a break from the labelled block, because the success path has already
    // returned. getResourceName turns the numeric id into a readable package:type/name string for
    // the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
