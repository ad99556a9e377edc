/*
 * Binds item_coin_shop to typed fields. inflate inflates the layout, optionally attaches it to a
 * parent, looks up seven child views by id in a fixed order and passes them with the root, cast to
 * CardView, to the constructor. The first null lookup breaks out of the labeled block to a
 * NullPointerException naming that id, so every field of a returned binding is non-null.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of item_coin_shop that the code uses; every field is set once by the constructor.
 */
public final class ItemCoinShopBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other item bindings here its root is a CardView, so the
   * layout's top element must be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imageCoin;

  @NonNull
  public final AppCompatImageView imvFlag;

  @NonNull
  public final AppCompatTextView tvCoins;

  @NonNull
  public final AppCompatTextView tvCoinsUnit;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPriceUnit;

  @NonNull
  public final AppCompatTextView btnBuy;

  /**
   * Stores the views unchecked; inflate is what ensures they are non-null and from one inflated
   * tree.
   */
  public ItemCoinShopBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imageCoin,
      @NonNull AppCompatImageView imvFlag, @NonNull AppCompatTextView tvCoins,
      @NonNull AppCompatTextView tvCoinsUnit, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPriceUnit, @NonNull AppCompatTextView btnBuy) {
    this.rootView = rootView;
    this.imageCoin = imageCoin;
    this.imvFlag = imvFlag;
    this.tvCoins = tvCoins;
    this.tvCoinsUnit = tvCoinsUnit;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.btnBuy = btnBuy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static ItemCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_coin_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Example: if tvPriceUnit is absent, the five lookups before it succeed, id equals
    // R.id.tvPriceUnit at the break, and the message ends with id/tvPriceUnit.
    missingId: {
      id = R.id.imageCoin;
      AppCompatImageView imageCoin = ViewBindings.findChildViewById(root, id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.imvFlag;
      AppCompatImageView imvFlag = ViewBindings.findChildViewById(root, id);
      if (imvFlag == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      AppCompatTextView tvCoins = ViewBindings.findChildViewById(root, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvCoinsUnit;
      AppCompatTextView tvCoinsUnit = ViewBindings.findChildViewById(root, id);
      if (tvCoinsUnit == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(root, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      AppCompatTextView tvPriceUnit = ViewBindings.findChildViewById(root, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      AppCompatTextView btnBuy = ViewBindings.findChildViewById(root, id);
      if (btnBuy == null) {
        break missingId;
      }

      // Sole success exit; the cast throws ClassCastException if the inflated root is not a
      // CardView.
      return new ItemCoinShopBinding((CardView) root, imageCoin, imvFlag, tvCoins, tvCoinsUnit,
          tvPrice, tvPriceUnit, btnBuy);
    }
    // Reached only through a break; only the first missing id is reported.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
