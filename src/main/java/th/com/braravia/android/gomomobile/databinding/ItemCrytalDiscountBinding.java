/*
 * Binds item_crytal_discount to typed fields. inflate inflates the layout, optionally attaches it
 * to a parent, looks up seven child views by id in a fixed order and passes them with the
 * ConstraintLayout root to the constructor. Two of the lookups are cast to GradientTextView, so
 * the layout must use that widget for those ids. The first null lookup breaks out of the labeled
 * block to a NullPointerException naming that id.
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
import th.com.braravia.android.common.widget.GradientTextView;

/**
 * Holds the views of item_crytal_discount that the code uses; every field is set once by the constructor.
 */
public final class ItemCrytalDiscountBinding implements ViewBinding {
  /**
   * Returned by getRoot and taken from the inflated root by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout selectContainer;

  @NonNull
  public final AppCompatImageView imgCrytalUnit;

  /**
   * Typed as the project's GradientTextView, as is coinText; a layout that declares a different
   * class for either id makes inflate throw ClassCastException, not NullPointerException.
   */
  @NonNull
  public final GradientTextView crystalText;

  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatImageView imgCoinUnit;

  @NonNull
  public final GradientTextView coinText;

  @NonNull
  public final AppCompatImageView selectedImage;

  public ItemCrytalDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectContainer, @NonNull AppCompatImageView imgCrytalUnit,
      @NonNull GradientTextView crystalText, @NonNull AppCompatTextView tvExchange,
      @NonNull AppCompatImageView imgCoinUnit, @NonNull GradientTextView coinText,
      @NonNull AppCompatImageView selectedImage) {
    this.rootView = rootView;
    this.selectContainer = selectContainer;
    this.imgCrytalUnit = imgCrytalUnit;
    this.crystalText = crystalText;
    this.tvExchange = tvExchange;
    this.imgCoinUnit = imgCoinUnit;
    this.coinText = coinText;
    this.selectedImage = selectedImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it; a
   * non-null parent also supplies layout params to the inflater.
   */
  @NonNull
  public static ItemCrytalDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crytal_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Example: if coinText is absent, the five lookups before it succeed, id holds R.id.coinText
    // at the break, and the message ends with id/coinText.
    missingId: {
      id = R.id.selectContainer;
      ConstraintLayout selectContainer = ViewBindings.findChildViewById(root, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.imgCrytalUnit;
      AppCompatImageView imgCrytalUnit = ViewBindings.findChildViewById(root, id);
      if (imgCrytalUnit == null) {
        break missingId;
      }

      id = R.id.crystalText;
      GradientTextView crystalText = ViewBindings.findChildViewById(root, id);
      if (crystalText == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      AppCompatTextView tvExchange = ViewBindings.findChildViewById(root, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.imgCoinUnit;
      AppCompatImageView imgCoinUnit = ViewBindings.findChildViewById(root, id);
      if (imgCoinUnit == null) {
        break missingId;
      }

      id = R.id.coinText;
      GradientTextView coinText = ViewBindings.findChildViewById(root, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      AppCompatImageView selectedImage = ViewBindings.findChildViewById(root, id);
      if (selectedImage == null) {
        break missingId;
      }

      // Sole success exit; the root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ItemCrytalDiscountBinding((ConstraintLayout) root, selectContainer, imgCrytalUnit,
          crystalText, tvExchange, imgCoinUnit, coinText, selectedImage);
    }
    // Only a break reaches here; getResourceName gives the package:type/entry name of the failed
    // id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
