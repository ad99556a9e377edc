/*
 * Binds the card preparation layout, whose root is a LinearLayout. Under it sit a toolbar, an
 * image view, eleven text views, a plain View divider and three LinearLayouts. bind looks up all
 * seventeen children by id in a fixed order and passes them, with the cast root, to the
 * constructor, which stores each in a public final field. Any absent child stops the sequence and
 * raises an exception naming it, so a returned binding has every field set. inflate builds the
 * tree and feeds it to bind.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.co.bribeza.kyc_lib.wedget.KycCustomToolbar;

/**
 * Holds typed references to the views of activity_prepare_card.
 */
public final class ActivityPrepareCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cardImageView;

  @NonNull
  public final AppCompatTextView confirmTextView;

  /**
   * Declared as plain View, so the lookup accepts whatever widget the layout uses for divBottom;
   * only View methods are available without a cast.
   */
  @NonNull
  public final View divBottom;

  @NonNull
  public final LinearLayout linearLayout21;

  @NonNull
  public final AppCompatTextView tvPrepareDescription;

  @NonNull
  public final AppCompatTextView tvPreparePhone;

  @NonNull
  public final AppCompatTextView tvPrepareSubtitle;

  @NonNull
  public final AppCompatTextView tvPrepareTitle;

  @NonNull
  public final AppCompatTextView tvThaiDIdCardSubtitle;

  @NonNull
  public final AppCompatTextView tvThaiDIdCardTitle;

  @NonNull
  public final AppCompatTextView tvThaiDPhone;

  @NonNull
  public final AppCompatTextView tvThaiDSubtitle;

  @NonNull
  public final AppCompatTextView tvThaiDTitle;

  @NonNull
  public final AppCompatTextView tvThaiInfo;

  @NonNull
  public final LinearLayout vgConfirm;

  @NonNull
  public final LinearLayout vgThaiD;

  @NonNull
  public final KycCustomToolbar vgToolbar;

  /**
   * Takes eighteen positional parameters: the root first, then the children in the same
   * alphabetical order bind resolves them. Swapping two of the same type, such as two
   * AppCompatTextView arguments, would still compile and put views in the wrong fields.
   */
  public ActivityPrepareCardBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView cardImageView, @NonNull AppCompatTextView confirmTextView, @NonNull View divBottom, @NonNull LinearLayout linearLayout21, @NonNull AppCompatTextView tvPrepareDescription, @NonNull AppCompatTextView tvPreparePhone, @NonNull AppCompatTextView tvPrepareSubtitle, @NonNull AppCompatTextView tvPrepareTitle, @NonNull AppCompatTextView tvThaiDIdCardSubtitle, @NonNull AppCompatTextView tvThaiDIdCardTitle, @NonNull AppCompatTextView tvThaiDPhone, @NonNull AppCompatTextView tvThaiDSubtitle, @NonNull AppCompatTextView tvThaiDTitle, @NonNull AppCompatTextView tvThaiInfo, @NonNull LinearLayout vgConfirm, @NonNull LinearLayout vgThaiD, @NonNull KycCustomToolbar vgToolbar) {
    this.rootView = rootView;
    this.cardImageView = cardImageView;
    this.confirmTextView = confirmTextView;
    this.divBottom = divBottom;
    this.linearLayout21 = linearLayout21;
    this.tvPrepareDescription = tvPrepareDescription;
    this.tvPreparePhone = tvPreparePhone;
    this.tvPrepareSubtitle = tvPrepareSubtitle;
    this.tvPrepareTitle = tvPrepareTitle;
    this.tvThaiDIdCardSubtitle = tvThaiDIdCardSubtitle;
    this.tvThaiDIdCardTitle = tvThaiDIdCardTitle;
    this.tvThaiDPhone = tvThaiDPhone;
    this.tvThaiDSubtitle = tvThaiDSubtitle;
    this.tvThaiDTitle = tvThaiDTitle;
    this.tvThaiInfo = tvThaiInfo;
    this.vgConfirm = vgConfirm;
    this.vgThaiD = vgThaiD;
    this.vgToolbar = vgToolbar;
  }

  /**
   * Returns the LinearLayout root, which is the view to attach or pass to setContentView; children
   * are reached through the fields.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params and the caller must
   * attach it.
   */
  @NonNull
  public static ActivityPrepareCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepareCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root itself. With true it would
    // return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_prepare_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrepareCardBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; after a break it names the first of the
    // seventeen views not found.
    int id;
    missingId: {
      // Lookups search the root's descendants by id, so each view must exist somewhere under the
      // root, not necessarily as a direct child.
      id = R.id.cardImageView;
      AppCompatImageView cardImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardImageView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      AppCompatTextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.divBottom;
      View divBottom = ViewBindings.findChildViewById(rootView, id);
      if (divBottom == null) {
        break missingId;
      }

      id = R.id.linearLayout21;
      LinearLayout linearLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout21 == null) {
        break missingId;
      }

      id = R.id.tvPrepareDescription;
      AppCompatTextView tvPrepareDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareDescription == null) {
        break missingId;
      }

      id = R.id.tvPreparePhone;
      AppCompatTextView tvPreparePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPreparePhone == null) {
        break missingId;
      }

      id = R.id.tvPrepareSubtitle;
      AppCompatTextView tvPrepareSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareSubtitle == null) {
        break missingId;
      }

      id = R.id.tvPrepareTitle;
      AppCompatTextView tvPrepareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepareTitle == null) {
        break missingId;
      }

      id = R.id.tvThaiDIdCardSubtitle;
      AppCompatTextView tvThaiDIdCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThaiDIdCardSubtitle == null) {
        break missingId;
      }

      id = R.id.tvThaiDIdCardTitle;
      AppCompatTextView tvThaiDIdCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThaiDIdCardTitle == null) {
        break missingId;
      }

      id = R.id.tvThaiDPhone;
      AppCompatTextView tvThaiDPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvThaiDPhone == null) {
        break missingId;
      }

      id = R.id.tvThaiDSubtitle;
      AppCompatTextView tvThaiDSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThaiDSubtitle == null) {
        break missingId;
      }

      id = R.id.tvThaiDTitle;
      AppCompatTextView tvThaiDTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThaiDTitle == null) {
        break missingId;
      }

      id = R.id.tvThaiInfo;
      AppCompatTextView tvThaiInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvThaiInfo == null) {
        break missingId;
      }

      id = R.id.vgConfirm;
      LinearLayout vgConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vgConfirm == null) {
        break missingId;
      }

      id = R.id.vgThaiD;
      LinearLayout vgThaiD = ViewBindings.findChildViewById(rootView, id);
      if (vgThaiD == null) {
        break missingId;
      }

      id = R.id.vgToolbar;
      KycCustomToolbar vgToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vgToolbar == null) {
        break missingId;
      }

      // The root passes through a LinearLayout cast; a layout whose root is another type fails
      // with ClassCastException even after all lookups have succeeded.
      return new ActivityPrepareCardBinding((LinearLayout) rootView, cardImageView, confirmTextView, divBottom, linearLayout21, tvPrepareDescription, tvPreparePhone, tvPrepareSubtitle, tvPrepareTitle, tvThaiDIdCardSubtitle, tvThaiDIdCardTitle, tvThaiDPhone, tvThaiDSubtitle, tvThaiDTitle, tvThaiInfo, vgConfirm, vgThaiD, vgToolbar);
    }
    // Converts the failing id to its resource name for the message. E.g. if vgThaiD is absent, all
    // fifteen lookups before it succeed and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
