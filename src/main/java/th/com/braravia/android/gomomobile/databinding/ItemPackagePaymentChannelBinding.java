/*
 * Inflates item_package_payment_channel and returns an ItemPackagePaymentChannelBinding over the
 * root and nine child views: a selection container, three images, two linear groups and three
 * texts. inflate keeps inflation apart from attachment. It resolves each child by id in field
 * order and builds the binding only after all nine are found. The first missing id stops the chain
 * and is reported in a NullPointerException.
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
 * Holds the views of item_package_payment_channel that the code uses; every field is set once by the constructor.
 */
public final class ItemPackagePaymentChannelBinding implements ViewBinding {
  /**
   * This is the outer ConstraintLayout. selectContainer is a second ConstraintLayout found among
   * its descendants, so the two are different objects.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout selectContainer;

  @NonNull
  public final AppCompatImageView selectedImage;

  @NonNull
  public final AppCompatImageView imgHolderCard;

  @NonNull
  public final AppCompatImageView imgCheckPoint;

  /**
   * Required like every other field: inflate fails unless the layout contains both this group and
   * linearTypeCoin.
   */
  @NonNull
  public final LinearLayoutCompat linearTypeGeneral;

  @NonNull
  public final AppCompatTextView tvCardName;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  /**
   * tvCoin is looked up right after this group and is the last required child, so it is the final
   * check before the binding is built.
   */
  @NonNull
  public final LinearLayoutCompat linearTypeCoin;

  @NonNull
  public final AppCompatTextView tvCoin;

  public ItemPackagePaymentChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout selectContainer, @NonNull AppCompatImageView selectedImage,
      @NonNull AppCompatImageView imgHolderCard, @NonNull AppCompatImageView imgCheckPoint,
      @NonNull LinearLayoutCompat linearTypeGeneral, @NonNull AppCompatTextView tvCardName,
      @NonNull AppCompatTextView tvCardNumber, @NonNull LinearLayoutCompat linearTypeCoin,
      @NonNull AppCompatTextView tvCoin) {
    this.rootView = rootView;
    this.selectContainer = selectContainer;
    this.selectedImage = selectedImage;
    this.imgHolderCard = imgHolderCard;
    this.imgCheckPoint = imgCheckPoint;
    this.linearTypeGeneral = linearTypeGeneral;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.linearTypeCoin = linearTypeCoin;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackagePaymentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root is the inflated item rather than parent; attaching, when
    // requested, happens through addView just after.
    View root = inflater.inflate(R.layout.item_package_payment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Nine lookups run in field order. If tvCoin alone were missing, eight would succeed first and
    // the message would name tvCoin.
    missingId: {
      id = R.id.selectContainer;
      ConstraintLayout selectContainer = ViewBindings.findChildViewById(root, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      AppCompatImageView selectedImage = ViewBindings.findChildViewById(root, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.imgHolderCard;
      AppCompatImageView imgHolderCard = ViewBindings.findChildViewById(root, id);
      if (imgHolderCard == null) {
        break missingId;
      }

      id = R.id.imgCheckPoint;
      AppCompatImageView imgCheckPoint = ViewBindings.findChildViewById(root, id);
      if (imgCheckPoint == null) {
        break missingId;
      }

      id = R.id.linearTypeGeneral;
      LinearLayoutCompat linearTypeGeneral = ViewBindings.findChildViewById(root, id);
      if (linearTypeGeneral == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      AppCompatTextView tvCardName = ViewBindings.findChildViewById(root, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(root, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.linearTypeCoin;
      LinearLayoutCompat linearTypeCoin = ViewBindings.findChildViewById(root, id);
      if (linearTypeCoin == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(root, id);
      if (tvCoin == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The cast needs the layout's top element to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new ItemPackagePaymentChannelBinding((ConstraintLayout) root, selectContainer,
          selectedImage, imgHolderCard, imgCheckPoint, linearTypeGeneral, tvCardName, tvCardNumber,
          linearTypeCoin, tvCoin);
    }
    // getResourceName resolves the failing id to its package:type/entry name, so the exception
    // text identifies the view rather than a bare integer.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
