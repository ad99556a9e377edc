/*
 * Binds one card from item_privilege_shop and exposes its title image, point icon, point price
 * container, price value and unit, claim text, title and description. The three-argument inflate
 * delegates to the two-argument one and then optionally adds the card to parent. The two-argument
 * form inflates detached and checks ten required children in order. It throws a
 * NullPointerException naming the first absent child; otherwise it casts the root to CardView and
 * passes eight of the children to the constructor.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

public final class ItemPrivilegeShopBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imageTitle;

  @NonNull
  public final AppCompatImageView pointImage;

  @NonNull
  public final ConstraintLayout pointPriceContainer;

  @NonNull
  public final AppCompatTextView priceUnit;

  @NonNull
  public final AppCompatTextView priceValue;

  @NonNull
  public final AppCompatTextView tvClaim;

  @NonNull
  public final AppCompatTextView tvPrivilegeDescribe;

  @NonNull
  public final AppCompatTextView tvPrivilegeTitle;

  public ItemPrivilegeShopBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageTitle, @NonNull AppCompatImageView pointImage,
      @NonNull ConstraintLayout pointPriceContainer, @NonNull AppCompatTextView priceUnit,
      @NonNull AppCompatTextView priceValue, @NonNull AppCompatTextView tvClaim,
      @NonNull AppCompatTextView tvPrivilegeDescribe, @NonNull AppCompatTextView tvPrivilegeTitle) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.pointImage = pointImage;
    this.pointPriceContainer = pointPriceContainer;
    this.priceUnit = priceUnit;
    this.priceValue = priceValue;
    this.tvClaim = tvClaim;
    this.tvPrivilegeDescribe = tvPrivilegeDescribe;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same as the two-argument inflate; the row is then added to parent only when attachToParent is
   * true.
   */
  @NonNull
  public static ItemPrivilegeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Every lookup finishes inside the two-argument call, so a missing child throws before parent
    // is touched.
    ItemPrivilegeShopBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  @NonNull
  public static ItemPrivilegeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent supplies layout params only here; attaching is left to the three-argument overload or
    // to the caller.
    View rootView = inflater.inflate(R.layout.item_privilege_shop, parent, false);
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // containerNotRedeem and tvNotRedeem are required, so their absence throws, yet neither is
      // stored in a field or passed to the constructor.
      id = R.id.containerNotRedeem;
      LinearLayoutCompat containerNotRedeem = ViewBindings.findChildViewById(rootView, R.id.containerNotRedeem);
      if (containerNotRedeem == null) {
        break missingId;
      }

      id = R.id.imageTitle;
      AppCompatImageView imageTitle = ViewBindings.findChildViewById(rootView, R.id.imageTitle);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.pointImage;
      AppCompatImageView pointImage = ViewBindings.findChildViewById(rootView, R.id.pointImage);
      if (pointImage == null) {
        break missingId;
      }

      id = R.id.pointPriceContainer;
      ConstraintLayout pointPriceContainer = ViewBindings.findChildViewById(rootView, R.id.pointPriceContainer);
      if (pointPriceContainer == null) {
        break missingId;
      }

      id = R.id.priceUnit;
      AppCompatTextView priceUnit = ViewBindings.findChildViewById(rootView, R.id.priceUnit);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.priceValue;
      AppCompatTextView priceValue = ViewBindings.findChildViewById(rootView, R.id.priceValue);
      if (priceValue == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      AppCompatTextView tvClaim = ViewBindings.findChildViewById(rootView, R.id.tvClaim);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvNotRedeem;
      AppCompatTextView tvNotRedeem = ViewBindings.findChildViewById(rootView, R.id.tvNotRedeem);
      if (tvNotRedeem == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeDescribe;
      AppCompatTextView tvPrivilegeDescribe = ViewBindings.findChildViewById(rootView, R.id.tvPrivilegeDescribe);
      if (tvPrivilegeDescribe == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeTitle;
      AppCompatTextView tvPrivilegeTitle = ViewBindings.findChildViewById(rootView, R.id.tvPrivilegeTitle);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      // The CardView cast runs after all ten checks; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemPrivilegeShopBinding((CardView) rootView, imageTitle, pointImage,
          pointPriceContainer, priceUnit, priceValue, tvClaim, tvPrivilegeDescribe,
          tvPrivilegeTitle);
    }
    // Example: if containerNotRedeem is absent, the very first check breaks with id equal to
    // R.id.containerNotRedeem, so the error names a view that the binding never exposes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
