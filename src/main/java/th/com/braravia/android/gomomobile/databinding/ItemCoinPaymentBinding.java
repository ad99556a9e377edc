/*
 * Binds item_coin_payment to typed fields. inflate inflates the layout, optionally attaches it to
 * a parent, looks up four child views by id and passes them with the ConstraintLayout root to the
 * constructor. The first lookup that returns null exits the labeled block to a
 * NullPointerException naming that id, so a returned binding has no null field.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of item_coin_payment that the code uses; every field is set once by the constructor.
 */
public final class ItemCoinPaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the inflated root by a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerCard;

  @NonNull
  public final AppCompatImageView imageFlagPayment;

  @NonNull
  public final AppCompatTextView tvPayment;

  @NonNull
  public final AppCompatImageView imageCheck;

  public ItemCoinPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCard, @NonNull AppCompatImageView imageFlagPayment,
      @NonNull AppCompatTextView tvPayment, @NonNull AppCompatImageView imageCheck) {
    this.rootView = rootView;
    this.containerCard = containerCard;
    this.imageFlagPayment = imageFlagPayment;
    this.tvPayment = tvPayment;
    this.imageCheck = imageCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only with attachToParent false, because attaching calls addView on it.
   */
  @NonNull
  public static ItemCoinPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coin_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Example: if imageCheck is missing, the other three lookups succeed first, id holds
    // R.id.imageCheck at the break, and the message ends with id/imageCheck.
    missingId: {
      id = R.id.containerCard;
      ConstraintLayout containerCard = ViewBindings.findChildViewById(root, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.imageFlagPayment;
      AppCompatImageView imageFlagPayment = ViewBindings.findChildViewById(root, id);
      if (imageFlagPayment == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      AppCompatTextView tvPayment = ViewBindings.findChildViewById(root, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.imageCheck;
      AppCompatImageView imageCheck = ViewBindings.findChildViewById(root, id);
      if (imageCheck == null) {
        break missingId;
      }

      // Sole success exit; casting the root throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemCoinPaymentBinding((ConstraintLayout) root, containerCard, imageFlagPayment,
          tvPayment, imageCheck);
    }
    // Reached only by a break, with id naming the failed lookup.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
