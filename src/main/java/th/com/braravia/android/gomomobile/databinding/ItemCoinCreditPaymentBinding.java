/*
 * Binds item_coin_credit_payment to typed fields. inflate inflates the layout, optionally attaches
 * it to a parent, looks up eleven child views by id in a fixed order and passes them with the
 * ConstraintLayout root to the constructor. Each lookup searches every depth below the root, so a
 * view nested inside another bound container is still found straight from the root, and the lookup
 * order need not follow nesting. The first null breaks out of the labeled block to a
 * NullPointerException naming that id, so a returned binding holds no null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of item_coin_credit_payment that the code uses; every field is set once by the constructor.
 */
public final class ItemCoinCreditPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot; taken from the inflated root by a cast, since the child lookups never
   * match the root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitleHolder;

  @NonNull
  public final ConstraintLayout containerCard;

  @NonNull
  public final AppCompatImageView imageFlagCard;

  @NonNull
  public final AppCompatTextView tvCardTitle;

  @NonNull
  public final AppCompatTextView tvCardType;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final LinearLayoutCompat containerBalanceCoin;

  @NonNull
  public final AppCompatTextView tvCoinBalance;

  @NonNull
  public final AppCompatImageView iconDefaultCard;

  @NonNull
  public final AppCompatImageView imageCheckDefault;

  /**
   * Plain View type, so this lookup's cast cannot fail whatever widget the layout uses for
   * viewExpired.
   */
  @NonNull
  public final View viewExpired;

  /**
   * Stores the arguments without checking them; inflate is the path here that ensures all are
   * non-null and come from one inflated tree.
   */
  public ItemCoinCreditPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvTitleHolder, @NonNull ConstraintLayout containerCard,
      @NonNull AppCompatImageView imageFlagCard, @NonNull AppCompatTextView tvCardTitle,
      @NonNull AppCompatTextView tvCardType, @NonNull AppCompatTextView tvCardNumber,
      @NonNull LinearLayoutCompat containerBalanceCoin, @NonNull AppCompatTextView tvCoinBalance,
      @NonNull AppCompatImageView iconDefaultCard, @NonNull AppCompatImageView imageCheckDefault,
      @NonNull View viewExpired) {
    this.rootView = rootView;
    this.tvTitleHolder = tvTitleHolder;
    this.containerCard = containerCard;
    this.imageFlagCard = imageFlagCard;
    this.tvCardTitle = tvCardTitle;
    this.tvCardType = tvCardType;
    this.tvCardNumber = tvCardNumber;
    this.containerBalanceCoin = containerBalanceCoin;
    this.tvCoinBalance = tvCoinBalance;
    this.iconDefaultCard = iconDefaultCard;
    this.imageCheckDefault = imageCheckDefault;
    this.viewExpired = viewExpired;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a complete binding or throws NullPointerException for the first missing id; parent may
   * be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static ItemCoinCreditPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params here; attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_coin_credit_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Example: if tvCoinBalance is absent, the seven lookups before it succeed, id equals
    // R.id.tvCoinBalance at the break, and the message ends with id/tvCoinBalance.
    missingId: {
      id = R.id.tvTitleHolder;
      AppCompatTextView tvTitleHolder = ViewBindings.findChildViewById(root, id);
      if (tvTitleHolder == null) {
        break missingId;
      }

      id = R.id.containerCard;
      ConstraintLayout containerCard = ViewBindings.findChildViewById(root, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.imageFlagCard;
      AppCompatImageView imageFlagCard = ViewBindings.findChildViewById(root, id);
      if (imageFlagCard == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      AppCompatTextView tvCardTitle = ViewBindings.findChildViewById(root, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      AppCompatTextView tvCardType = ViewBindings.findChildViewById(root, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(root, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.containerBalanceCoin;
      LinearLayoutCompat containerBalanceCoin = ViewBindings.findChildViewById(root, id);
      if (containerBalanceCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinBalance;
      AppCompatTextView tvCoinBalance = ViewBindings.findChildViewById(root, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.iconDefaultCard;
      AppCompatImageView iconDefaultCard = ViewBindings.findChildViewById(root, id);
      if (iconDefaultCard == null) {
        break missingId;
      }

      id = R.id.imageCheckDefault;
      AppCompatImageView imageCheckDefault = ViewBindings.findChildViewById(root, id);
      if (imageCheckDefault == null) {
        break missingId;
      }

      id = R.id.viewExpired;
      View viewExpired = ViewBindings.findChildViewById(root, id);
      if (viewExpired == null) {
        break missingId;
      }

      // Sole success exit; the root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemCoinCreditPaymentBinding((ConstraintLayout) root, tvTitleHolder, containerCard,
          imageFlagCard, tvCardTitle, tvCardType, tvCardNumber, containerBalanceCoin, tvCoinBalance,
          iconDefaultCard, imageCheckDefault, viewExpired);
    }
    // Only a break reaches here; getResourceName turns id into its package:type/entry name, and
    // later lookups that would also fail are never tried.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
