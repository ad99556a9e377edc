/*
 * Binds an already inflated item_inbox_message view tree to an ItemInboxMessageBinding holding the
 * root and eleven child views. bind does no inflating or attaching: the caller supplies the root,
 * and bind only resolves the children by id in a fixed order. If every lookup succeeds the binding
 * is built. The first failed lookup ends the search, and a NullPointerException names that id.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of item_inbox_message that the code uses; every field is set once by the constructor.
 */
public final class ItemInboxMessageBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns: the view passed to bind, not a child found by
   * id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView itemContainer;

  @NonNull
  public final FrameLayout selectedBtn;

  /**
   * selectedImage is required alongside selectedBtn, so a layout lacking either one fails to bind.
   */
  @NonNull
  public final AppCompatImageView selectedImage;

  @NonNull
  public final AppCompatTextView tvMessageTypeNews;

  @NonNull
  public final AppCompatTextView tvMessageTypePromotion;

  @NonNull
  public final AppCompatImageView inboxGiftImage;

  @NonNull
  public final AppCompatTextView tvHeaderTextFull;

  @NonNull
  public final AppCompatTextView tvHeaderTextReadMore;

  @NonNull
  public final AppCompatTextView tvSubText;

  @NonNull
  public final AppCompatTextView inboxDate;

  /**
   * Typed as plain View, so whatever view class the layout uses under this id satisfies the lookup
   * without any narrower type being required.
   */
  @NonNull
  public final View badgeUnRead;

  public ItemInboxMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView itemContainer, @NonNull FrameLayout selectedBtn,
      @NonNull AppCompatImageView selectedImage, @NonNull AppCompatTextView tvMessageTypeNews,
      @NonNull AppCompatTextView tvMessageTypePromotion, @NonNull AppCompatImageView inboxGiftImage,
      @NonNull AppCompatTextView tvHeaderTextFull, @NonNull AppCompatTextView tvHeaderTextReadMore,
      @NonNull AppCompatTextView tvSubText, @NonNull AppCompatTextView inboxDate,
      @NonNull View badgeUnRead) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.selectedBtn = selectedBtn;
    this.selectedImage = selectedImage;
    this.tvMessageTypeNews = tvMessageTypeNews;
    this.tvMessageTypePromotion = tvMessageTypePromotion;
    this.inboxGiftImage = inboxGiftImage;
    this.tvHeaderTextFull = tvHeaderTextFull;
    this.tvHeaderTextReadMore = tvHeaderTextReadMore;
    this.tvSubText = tvSubText;
    this.inboxDate = inboxDate;
    this.badgeUnRead = badgeUnRead;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must already contain every child below; passing an empty or unrelated view throws at
   * the first absent id rather than returning a binding.
   */
  @NonNull
  public static ItemInboxMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // The eleven lookups run top to bottom. For example, if itemContainer and inboxDate were both
    // absent, the block breaks at itemContainer and the message names only that id, leaving
    // inboxDate unchecked.
    missingId: {
      id = R.id.itemContainer;
      MaterialCardView itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.selectedBtn;
      FrameLayout selectedBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedBtn == null) {
        break missingId;
      }

      id = R.id.selectedImage;
      AppCompatImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.tvMessageTypeNews;
      AppCompatTextView tvMessageTypeNews = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTypeNews == null) {
        break missingId;
      }

      id = R.id.tvMessageTypePromotion;
      AppCompatTextView tvMessageTypePromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTypePromotion == null) {
        break missingId;
      }

      id = R.id.inboxGiftImage;
      AppCompatImageView inboxGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (inboxGiftImage == null) {
        break missingId;
      }

      id = R.id.tvHeaderTextFull;
      AppCompatTextView tvHeaderTextFull = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTextFull == null) {
        break missingId;
      }

      id = R.id.tvHeaderTextReadMore;
      AppCompatTextView tvHeaderTextReadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTextReadMore == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      AppCompatTextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.inboxDate;
      AppCompatTextView inboxDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxDate == null) {
        break missingId;
      }

      id = R.id.badgeUnRead;
      View badgeUnRead = ViewBindings.findChildViewById(rootView, id);
      if (badgeUnRead == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null. The cast requires the view
      // passed in to be a ConstraintLayout.
      return new ItemInboxMessageBinding((ConstraintLayout) rootView, itemContainer, selectedBtn,
          selectedImage, tvMessageTypeNews, tvMessageTypePromotion, inboxGiftImage,
          tvHeaderTextFull, tvHeaderTextReadMore, tvSubText, inboxDate, badgeUnRead);
    }
    // This is reachable only through a break, so id holds the resource id of the lookup that
    // returned null. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
