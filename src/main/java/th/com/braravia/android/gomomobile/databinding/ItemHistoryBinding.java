/*
 * Builds the typed view holder for one card from the item_history layout, with direct fields for
 * its header, date, description, price, free tag, coin payment rows, two icons and buy-again text.
 * The three-argument inflate delegates to the two-argument one, which inflates without attaching
 * and checks each required child in order. Only then does it optionally add the finished root to
 * parent. A missing child stops the checks at once and raises a NullPointerException carrying that
 * child's resource name. Otherwise the root is cast to CardView and each found view except two
 * layout containers is handed to the constructor.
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
import th.com.braravia.android.common.widget.GradientTextView;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView btnBuyAgain;

  @NonNull
  public final LinearLayoutCompat coinPaymentContainer;

  @NonNull
  public final LinearLayoutCompat coinPaymentNumberContainer;

  @NonNull
  public final AppCompatImageView imgShopType;

  @NonNull
  public final AppCompatImageView imgUnit;

  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView tvCoinPaymentChannelHead;

  @NonNull
  public final AppCompatTextView tvCoinPaymentNumber;

  @NonNull
  public final AppCompatTextView tvCoinPaymentNumberHead;

  @NonNull
  public final AppCompatTextView tvCoinPaymentType;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final GradientTextView tvFree;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvMultiply;

  @NonNull
  public final GradientTextView tvPrice;

  public ItemHistoryBinding(@NonNull CardView rootView, @NonNull AppCompatTextView btnBuyAgain,
      @NonNull LinearLayoutCompat coinPaymentContainer,
      @NonNull LinearLayoutCompat coinPaymentNumberContainer, @NonNull AppCompatImageView imgShopType,
      @NonNull AppCompatImageView imgUnit, @NonNull AppCompatTextView tvCoinPaymentChannelHead,
      @NonNull AppCompatTextView tvCoinPaymentNumber,
      @NonNull AppCompatTextView tvCoinPaymentNumberHead,
      @NonNull AppCompatTextView tvCoinPaymentType, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDescription, @NonNull GradientTextView tvFree,
      @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvMultiply,
      @NonNull GradientTextView tvPrice) {
    this.rootView = rootView;
    this.btnBuyAgain = btnBuyAgain;
    this.coinPaymentContainer = coinPaymentContainer;
    this.coinPaymentNumberContainer = coinPaymentNumberContainer;
    this.imgShopType = imgShopType;
    this.imgUnit = imgUnit;
    this.tvCoinPaymentChannelHead = tvCoinPaymentChannelHead;
    this.tvCoinPaymentNumber = tvCoinPaymentNumber;
    this.tvCoinPaymentNumberHead = tvCoinPaymentNumberHead;
    this.tvCoinPaymentType = tvCoinPaymentType;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvFree = tvFree;
    this.tvHeader = tvHeader;
    this.tvMultiply = tvMultiply;
    this.tvPrice = tvPrice;
  }

  /**
   * Returns the CardView root typed as View, the same instance that parent receives when
   * attachToParent is true.
   */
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
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and every lookup finish before addView, so a layout missing a child throws before
    // anything is added to parent.
    ItemHistoryBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.rootView);
    }
    return binding;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with false lets the inflater take layout params from parent while leaving the
    // adding to the three-argument overload. With a null parent, the root's XML layout params are
    // not applied, since no parent exists to generate them.
    View rootView = inflater.inflate(R.layout.item_history, parent, false);
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnBuyAgain;
      AppCompatTextView btnBuyAgain = ViewBindings.findChildViewById(rootView, R.id.btnBuyAgain);
      if (btnBuyAgain == null) {
        break missingId;
      }

      id = R.id.coinPaymentContainer;
      LinearLayoutCompat coinPaymentContainer = ViewBindings.findChildViewById(rootView, R.id.coinPaymentContainer);
      if (coinPaymentContainer == null) {
        break missingId;
      }

      id = R.id.coinPaymentNumberContainer;
      LinearLayoutCompat coinPaymentNumberContainer = ViewBindings.findChildViewById(rootView, R.id.coinPaymentNumberContainer);
      if (coinPaymentNumberContainer == null) {
        break missingId;
      }

      // constraintLayout12 and, further down, linearLayoutCompat19 must be present, yet neither
      // reaches a field or the constructor; they only gate inflation.
      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, R.id.constraintLayout12);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.imgShopType;
      AppCompatImageView imgShopType = ViewBindings.findChildViewById(rootView, R.id.imgShopType);
      if (imgShopType == null) {
        break missingId;
      }

      id = R.id.imgUnit;
      AppCompatImageView imgUnit = ViewBindings.findChildViewById(rootView, R.id.imgUnit);
      if (imgUnit == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat19;
      LinearLayoutCompat linearLayoutCompat19 = ViewBindings.findChildViewById(rootView, R.id.linearLayoutCompat19);
      if (linearLayoutCompat19 == null) {
        break missingId;
      }

      id = R.id.tvCoinPaymentChannelHead;
      AppCompatTextView tvCoinPaymentChannelHead = ViewBindings.findChildViewById(rootView, R.id.tvCoinPaymentChannelHead);
      if (tvCoinPaymentChannelHead == null) {
        break missingId;
      }

      id = R.id.tvCoinPaymentNumber;
      AppCompatTextView tvCoinPaymentNumber = ViewBindings.findChildViewById(rootView, R.id.tvCoinPaymentNumber);
      if (tvCoinPaymentNumber == null) {
        break missingId;
      }

      id = R.id.tvCoinPaymentNumberHead;
      AppCompatTextView tvCoinPaymentNumberHead = ViewBindings.findChildViewById(rootView, R.id.tvCoinPaymentNumberHead);
      if (tvCoinPaymentNumberHead == null) {
        break missingId;
      }

      id = R.id.tvCoinPaymentType;
      AppCompatTextView tvCoinPaymentType = ViewBindings.findChildViewById(rootView, R.id.tvCoinPaymentType);
      if (tvCoinPaymentType == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        break missingId;
      }

      // tvFree and tvPrice are assigned to GradientTextView. Because findChildViewById returns a
      // generic type, a view of another type at these ids fails with ClassCastException at the
      // assignment, not with the missing-view error.
      id = R.id.tvFree;
      GradientTextView tvFree = ViewBindings.findChildViewById(rootView, R.id.tvFree);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tvHeader);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMultiply;
      AppCompatTextView tvMultiply = ViewBindings.findChildViewById(rootView, R.id.tvMultiply);
      if (tvMultiply == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      GradientTextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tvPrice);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup, so a root of another type surfaces
      // after all children have been found.
      return new ItemHistoryBinding((CardView) rootView, btnBuyAgain, coinPaymentContainer,
          coinPaymentNumberContainer, imgShopType, imgUnit, tvCoinPaymentChannelHead,
          tvCoinPaymentNumber, tvCoinPaymentNumberHead, tvCoinPaymentType, tvDate, tvDescription,
          tvFree, tvHeader, tvMultiply, tvPrice);
    }
    // Example: with tvMultiply absent, the checks pass through tvHeader, id is set to
    // R.id.tvMultiply, and the null test breaks. The message then reads Missing required view with
    // ID: followed by a name of the form package:id/tvMultiply, and tvPrice is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
