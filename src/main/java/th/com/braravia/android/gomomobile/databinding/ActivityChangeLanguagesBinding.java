/*
 * Inflates the change-language layout and keeps ten of its views in final fields, so a caller
 * reaches the toolbar, the two language cards, their four check images and the two buttons without
 * further lookups. inflate inflates the tree detached and looks up the nine required children in
 * field order. It either returns a complete binding or throws naming the first view it could not
 * find. getRoot hands back the LinearLayout at the top.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_change_languages.
 */
public final class ActivityChangeLanguagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final CardView thLanguagesCard;

  @NonNull
  public final AppCompatImageView imgCheckThai;

  @NonNull
  public final CardView enLanguagesCard;

  @NonNull
  public final AppCompatImageView imgCheckEnglish;

  @NonNull
  public final AppCompatImageView thaiCheck;

  @NonNull
  public final AppCompatImageView engCheck;

  @NonNull
  public final AppButton btnSaveSetting;

  @NonNull
  public final AppButton confirmButton;

  public ActivityChangeLanguagesBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar toolbar, @NonNull CardView thLanguagesCard, @NonNull AppCompatImageView imgCheckThai, @NonNull CardView enLanguagesCard, @NonNull AppCompatImageView imgCheckEnglish, @NonNull AppCompatImageView thaiCheck, @NonNull AppCompatImageView engCheck, @NonNull AppButton btnSaveSetting, @NonNull AppButton confirmButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.thLanguagesCard = thLanguagesCard;
    this.imgCheckThai = imgCheckThai;
    this.enLanguagesCard = enLanguagesCard;
    this.imgCheckEnglish = imgCheckEnglish;
    this.thaiCheck = thaiCheck;
    this.engCheck = engCheck;
    this.btnSaveSetting = btnSaveSetting;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the tree detached, so the caller must attach
    // getRoot() itself, and layout params on the XML root are not built against any parent.
    View root = inflater.inflate(R.layout.activity_change_languages, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // Any failed lookup breaks out to the throw below, and the return inside is reached only when
    // all nine views exist. Example: with imgCheckThai absent, toolbar and thLanguagesCard are
    // found, id becomes R.id.imgCheckThai, the block breaks, and the later six views are never
    // looked up.
    missingId: {
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.thLanguagesCard;
      CardView thLanguagesCard = ViewBindings.findChildViewById(root, id);
      if (thLanguagesCard == null) {
        break missingId;
      }

      id = R.id.imgCheckThai;
      AppCompatImageView imgCheckThai = ViewBindings.findChildViewById(root, id);
      if (imgCheckThai == null) {
        break missingId;
      }

      id = R.id.enLanguagesCard;
      CardView enLanguagesCard = ViewBindings.findChildViewById(root, id);
      if (enLanguagesCard == null) {
        break missingId;
      }

      id = R.id.imgCheckEnglish;
      AppCompatImageView imgCheckEnglish = ViewBindings.findChildViewById(root, id);
      if (imgCheckEnglish == null) {
        break missingId;
      }

      id = R.id.thaiCheck;
      AppCompatImageView thaiCheck = ViewBindings.findChildViewById(root, id);
      if (thaiCheck == null) {
        break missingId;
      }

      id = R.id.engCheck;
      AppCompatImageView engCheck = ViewBindings.findChildViewById(root, id);
      if (engCheck == null) {
        break missingId;
      }

      id = R.id.btnSaveSetting;
      AppButton btnSaveSetting = ViewBindings.findChildViewById(root, id);
      if (btnSaveSetting == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppButton confirmButton = ViewBindings.findChildViewById(root, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast is applied after every lookup passes, so a layout whose outer element is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      return new ActivityChangeLanguagesBinding((LinearLayout) root, toolbar, thLanguagesCard, imgCheckThai, enLanguagesCard, imgCheckEnglish, thaiCheck, engCheck, btnSaveSetting, confirmButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
