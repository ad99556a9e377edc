/*
 * Inflates activity_profile_payment_detail and binds eighteen required views under its
 * LinearLayout root. These include card labels, AppFormatEditText inputs for the card number, name
 * and expiry, a SwitchCompat and two AppButtons. The static inflate method inflates without a
 * parent and walks the ids in a fixed order. It returns a binding only when every view is found,
 * and otherwise throws a NullPointerException naming the first id missing. The constructor only
 * stores the references, so every lookup and check belongs to inflate.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppFormatEditText;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_profile_payment_detail.
 */
public final class ActivityProfilePaymentDetailBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. All other fields are views found beneath it by id
   * during inflate.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final LinearLayout containerCard;

  @NonNull
  public final AppCompatImageView imageFlagCard;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final AppCompatImageView iconDefaultCard;

  @NonNull
  public final LinearLayout containerBalanceCoin;

  @NonNull
  public final TextView tvCoinBalance;

  @NonNull
  public final LinearLayout containerInfoCard;

  @NonNull
  public final AppFormatEditText edtCardNumber;

  @NonNull
  public final AppFormatEditText edtCardName;

  @NonNull
  public final LinearLayout linearExpiredDate;

  @NonNull
  public final AppFormatEditText edtExpireMonth;

  @NonNull
  public final AppFormatEditText edtExpireYear;

  @NonNull
  public final SwitchCompat switchDefaultCard;

  @NonNull
  public final AppButton btnSave;

  @NonNull
  public final AppButton btnDelete;

  /**
   * The constructor only assigns fields and runs no checks. The argument order must match the call
   * in inflate, because many parameters share a type. Swapping edtExpireMonth and edtExpireYear,
   * for instance, would compile but bind each field to the other view.
   */
  public ActivityProfilePaymentDetailBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull LinearLayout containerCard, @NonNull AppCompatImageView imageFlagCard, @NonNull TextView tvCardType, @NonNull TextView tvCardTitle, @NonNull TextView tvCardNumber, @NonNull AppCompatImageView iconDefaultCard, @NonNull LinearLayout containerBalanceCoin, @NonNull TextView tvCoinBalance, @NonNull LinearLayout containerInfoCard, @NonNull AppFormatEditText edtCardNumber, @NonNull AppFormatEditText edtCardName, @NonNull LinearLayout linearExpiredDate, @NonNull AppFormatEditText edtExpireMonth, @NonNull AppFormatEditText edtExpireYear, @NonNull SwitchCompat switchDefaultCard, @NonNull AppButton btnSave, @NonNull AppButton btnDelete) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.containerCard = containerCard;
    this.imageFlagCard = imageFlagCard;
    this.tvCardType = tvCardType;
    this.tvCardTitle = tvCardTitle;
    this.tvCardNumber = tvCardNumber;
    this.iconDefaultCard = iconDefaultCard;
    this.containerBalanceCoin = containerBalanceCoin;
    this.tvCoinBalance = tvCoinBalance;
    this.containerInfoCard = containerInfoCard;
    this.edtCardNumber = edtCardNumber;
    this.edtCardName = edtCardName;
    this.linearExpiredDate = linearExpiredDate;
    this.edtExpireMonth = edtExpireMonth;
    this.edtExpireYear = edtExpireYear;
    this.switchDefaultCard = switchDefaultCard;
    this.btnSave = btnSave;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root detached and ignores its own layout_*
    // attributes.
    View root = inflater.inflate(R.layout.activity_profile_payment_detail, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      // The eighteen lookups run in this order, and only the first failure is reported; views
      // after it are not searched.
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.containerCard;
      LinearLayout containerCard = ViewBindings.findChildViewById(root, id);
      if (containerCard == null) {
        break missingId;
      }

      id = R.id.imageFlagCard;
      AppCompatImageView imageFlagCard = ViewBindings.findChildViewById(root, id);
      if (imageFlagCard == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(root, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(root, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(root, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.iconDefaultCard;
      AppCompatImageView iconDefaultCard = ViewBindings.findChildViewById(root, id);
      if (iconDefaultCard == null) {
        break missingId;
      }

      id = R.id.containerBalanceCoin;
      LinearLayout containerBalanceCoin = ViewBindings.findChildViewById(root, id);
      if (containerBalanceCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinBalance;
      TextView tvCoinBalance = ViewBindings.findChildViewById(root, id);
      if (tvCoinBalance == null) {
        break missingId;
      }

      id = R.id.containerInfoCard;
      LinearLayout containerInfoCard = ViewBindings.findChildViewById(root, id);
      if (containerInfoCard == null) {
        break missingId;
      }

      // Example: if edtCardNumber is absent while the ten views before it were found, the break
      // leaves id equal to R.id.edtCardNumber. The thrown message then ends with that id's
      // package:id/edtCardNumber name.
      id = R.id.edtCardNumber;
      AppFormatEditText edtCardNumber = ViewBindings.findChildViewById(root, id);
      if (edtCardNumber == null) {
        break missingId;
      }

      id = R.id.edtCardName;
      AppFormatEditText edtCardName = ViewBindings.findChildViewById(root, id);
      if (edtCardName == null) {
        break missingId;
      }

      id = R.id.linearExpiredDate;
      LinearLayout linearExpiredDate = ViewBindings.findChildViewById(root, id);
      if (linearExpiredDate == null) {
        break missingId;
      }

      id = R.id.edtExpireMonth;
      AppFormatEditText edtExpireMonth = ViewBindings.findChildViewById(root, id);
      if (edtExpireMonth == null) {
        break missingId;
      }

      id = R.id.edtExpireYear;
      AppFormatEditText edtExpireYear = ViewBindings.findChildViewById(root, id);
      if (edtExpireYear == null) {
        break missingId;
      }

      id = R.id.switchDefaultCard;
      // The SwitchCompat type is fixed by this assignment. If the layout gives this id a plain
      // Switch or another class, a ClassCastException is thrown here instead of the null branch.
      SwitchCompat switchDefaultCard = ViewBindings.findChildViewById(root, id);
      if (switchDefaultCard == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppButton btnSave = ViewBindings.findChildViewById(root, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppButton btnDelete = ViewBindings.findChildViewById(root, id);
      if (btnDelete == null) {
        break missingId;
      }

      // This is reached only after all eighteen lookups succeed. The cast requires the layout's
      // root element to be a LinearLayout.
      return new ActivityProfilePaymentDetailBinding((LinearLayout) root, appToolbar, containerCard, imageFlagCard, tvCardType, tvCardTitle, tvCardNumber, iconDefaultCard, containerBalanceCoin, tvCoinBalance, containerInfoCard, edtCardNumber, edtCardName, linearExpiredDate, edtExpireMonth, edtExpireYear, switchDefaultCard, btnSave, btnDelete);
    }
    // This runs only after a break. getResourceName turns the last id tried into a
    // package:type/name string so the message is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
