/*
 * Binds the fragment_profile_detail layout to typed fields. inflate inflates the layout,
 * optionally attaches it, then looks up 35 child views in the order the fields are declared. Only
 * when every lookup succeeds does it pass them all to the constructor, so a binding built by
 * inflate has no null view fields. The first failed lookup ends the process with a
 * NullPointerException naming that view's resource id. Nothing is cached or shared between
 * instances; each inflate call yields a new tree and a new binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the views of fragment_profile_detail that the code uses; every field is set once by the constructor.
 */
public final class FragmentProfileDetailBinding implements ViewBinding {
  /**
   * The inflated layout root itself, cast to NestedScrollView; getRoot returns it, so any code
   * that attaches this screen goes through this field.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * r and the seven text views after it are bound under ids of the same short names, in the order
   * r, J, w, v, A, t, u, B, which is also the order inflate checks them.
   */
  @NonNull
  public final AppCompatImageView r;

  @NonNull
  public final AppCompatTextView J;

  @NonNull
  public final AppCompatTextView w;

  @NonNull
  public final AppCompatTextView v;

  @NonNull
  public final AppCompatTextView A;

  @NonNull
  public final AppCompatTextView t;

  @NonNull
  public final AppCompatTextView u;

  @NonNull
  public final AppCompatTextView B;

  /**
   * The referral code text and its copy and share controls are plain AppCompatTextView fields; the
   * binding adds no listeners, so a caller must attach any click handling.
   */
  @NonNull
  public final AppCompatTextView tvReferralCode;

  @NonNull
  public final AppCompatTextView btnCopyCode;

  @NonNull
  public final AppCompatTextView btnShareCode;

  /**
   * Value, unit and description are three separate text views, so each part of the net row is set
   * on its own.
   */
  @NonNull
  public final AppCompatTextView tvNetValue;

  @NonNull
  public final AppCompatTextView tvNetUnit;

  @NonNull
  public final AppCompatTextView tvNetDescription;

  /**
   * The voice, SMS and entertain sections share one shape: a flag image, a LinearLayoutCompat
   * container, and a register-package control at the end.
   */
  @NonNull
  public final AppCompatImageView imageFlagVoice;

  @NonNull
  public final LinearLayoutCompat containerVoiceData;

  @NonNull
  public final AppCompatTextView tvVoiceValue;

  @NonNull
  public final AppCompatTextView tvVoiceUnit;

  @NonNull
  public final AppCompatTextView tvVoiceDescription;

  @NonNull
  public final AppCompatTextView btnRegisterPackageVoice;

  /**
   * Mirrors the voice group field for field, with containerSmsBalance as its container, and is
   * checked in the same order.
   */
  @NonNull
  public final AppCompatImageView imageFlagSms;

  @NonNull
  public final LinearLayoutCompat containerSmsBalance;

  @NonNull
  public final AppCompatTextView tvSmsValue;

  @NonNull
  public final AppCompatTextView tvSmsUnit;

  @NonNull
  public final AppCompatTextView tvSmsDescription;

  @NonNull
  public final AppCompatTextView btnRegisterPackageSms;

  /**
   * The entertain section has four logo images in place of the value, unit and description texts,
   * placed between its container and its register control.
   */
  @NonNull
  public final AppCompatImageView imageFlagEntertain;

  @NonNull
  public final LinearLayoutCompat containerEntertainDetail;

  @NonNull
  public final AppCompatImageView imageDisneyPlus;

  @NonNull
  public final AppCompatImageView imageNetFlix;

  @NonNull
  public final AppCompatImageView imageJoox;

  @NonNull
  public final AppCompatImageView imageSpotify;

  @NonNull
  public final AppCompatTextView btnRegisterPackageEntertain;

  /**
   * The only list in this layout; a RecyclerView shows nothing until a caller sets its adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView rvProfileCollection;

  /**
   * The last field, and also the last id inflate checks, so a missing btnLogout is found only
   * after all 34 earlier lookups succeed.
   */
  @NonNull
  public final AppCompatTextView btnLogout;

  public FragmentProfileDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView r, @NonNull AppCompatTextView J, @NonNull AppCompatTextView w,
      @NonNull AppCompatTextView v, @NonNull AppCompatTextView A, @NonNull AppCompatTextView t,
      @NonNull AppCompatTextView u, @NonNull AppCompatTextView B,
      @NonNull AppCompatTextView tvReferralCode, @NonNull AppCompatTextView btnCopyCode,
      @NonNull AppCompatTextView btnShareCode, @NonNull AppCompatTextView tvNetValue,
      @NonNull AppCompatTextView tvNetUnit, @NonNull AppCompatTextView tvNetDescription,
      @NonNull AppCompatImageView imageFlagVoice, @NonNull LinearLayoutCompat containerVoiceData,
      @NonNull AppCompatTextView tvVoiceValue, @NonNull AppCompatTextView tvVoiceUnit,
      @NonNull AppCompatTextView tvVoiceDescription,
      @NonNull AppCompatTextView btnRegisterPackageVoice, @NonNull AppCompatImageView imageFlagSms,
      @NonNull LinearLayoutCompat containerSmsBalance, @NonNull AppCompatTextView tvSmsValue,
      @NonNull AppCompatTextView tvSmsUnit, @NonNull AppCompatTextView tvSmsDescription,
      @NonNull AppCompatTextView btnRegisterPackageSms,
      @NonNull AppCompatImageView imageFlagEntertain,
      @NonNull LinearLayoutCompat containerEntertainDetail,
      @NonNull AppCompatImageView imageDisneyPlus, @NonNull AppCompatImageView imageNetFlix,
      @NonNull AppCompatImageView imageJoox, @NonNull AppCompatImageView imageSpotify,
      @NonNull AppCompatTextView btnRegisterPackageEntertain,
      @NonNull RecyclerView rvProfileCollection, @NonNull AppCompatTextView btnLogout) {
    this.rootView = rootView;
    this.r = r;
    this.J = J;
    this.w = w;
    this.v = v;
    this.A = A;
    this.t = t;
    this.u = u;
    this.B = B;
    this.tvReferralCode = tvReferralCode;
    this.btnCopyCode = btnCopyCode;
    this.btnShareCode = btnShareCode;
    this.tvNetValue = tvNetValue;
    this.tvNetUnit = tvNetUnit;
    this.tvNetDescription = tvNetDescription;
    this.imageFlagVoice = imageFlagVoice;
    this.containerVoiceData = containerVoiceData;
    this.tvVoiceValue = tvVoiceValue;
    this.tvVoiceUnit = tvVoiceUnit;
    this.tvVoiceDescription = tvVoiceDescription;
    this.btnRegisterPackageVoice = btnRegisterPackageVoice;
    this.imageFlagSms = imageFlagSms;
    this.containerSmsBalance = containerSmsBalance;
    this.tvSmsValue = tvSmsValue;
    this.tvSmsUnit = tvSmsUnit;
    this.tvSmsDescription = tvSmsDescription;
    this.btnRegisterPackageSms = btnRegisterPackageSms;
    this.imageFlagEntertain = imageFlagEntertain;
    this.containerEntertainDetail = containerEntertainDetail;
    this.imageDisneyPlus = imageDisneyPlus;
    this.imageNetFlix = imageNetFlix;
    this.imageJoox = imageJoox;
    this.imageSpotify = imageSpotify;
    this.btnRegisterPackageEntertain = btnRegisterPackageEntertain;
    this.rvProfileCollection = rvProfileCollection;
    this.btnLogout = btnLogout;
  }

  /**
   * Returns the same NestedScrollView on every call; this is the view to hand to the host as the
   * screen's content.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_profile_detail, attaches it to parent when asked, then resolves every
   * required child. It returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static FragmentProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params; the tree is not attached yet.
    View root = inflater.inflate(R.layout.fragment_profile_detail, parent, false);
    // Attaching happens before the lookups, so a true flag needs a non-null parent, and the root
    // stays attached even if a later lookup throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Example: if tvSmsUnit is absent, the 23 earlier lookups succeed, id then holds
    // R.id.tvSmsUnit, the break skips the constructor, and the message names tvSmsUnit;
    // btnRegisterPackageSms and later views are never searched.
    missingId: {
      id = R.id.r;
      // findChildViewById takes its return type from the local variable, so a view of another
      // class under this id throws ClassCastException here instead of returning null.
      AppCompatImageView r = ViewBindings.findChildViewById(root, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.J;
      AppCompatTextView J = ViewBindings.findChildViewById(root, id);
      if (J == null) {
        break missingId;
      }

      id = R.id.w;
      AppCompatTextView w = ViewBindings.findChildViewById(root, id);
      if (w == null) {
        break missingId;
      }

      id = R.id.v;
      AppCompatTextView v = ViewBindings.findChildViewById(root, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.A;
      AppCompatTextView A = ViewBindings.findChildViewById(root, id);
      if (A == null) {
        break missingId;
      }

      id = R.id.t;
      AppCompatTextView t = ViewBindings.findChildViewById(root, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.u;
      AppCompatTextView u = ViewBindings.findChildViewById(root, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.B;
      AppCompatTextView B = ViewBindings.findChildViewById(root, id);
      if (B == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      AppCompatTextView tvReferralCode = ViewBindings.findChildViewById(root, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.btnCopyCode;
      AppCompatTextView btnCopyCode = ViewBindings.findChildViewById(root, id);
      if (btnCopyCode == null) {
        break missingId;
      }

      id = R.id.btnShareCode;
      AppCompatTextView btnShareCode = ViewBindings.findChildViewById(root, id);
      if (btnShareCode == null) {
        break missingId;
      }

      id = R.id.tvNetValue;
      AppCompatTextView tvNetValue = ViewBindings.findChildViewById(root, id);
      if (tvNetValue == null) {
        break missingId;
      }

      id = R.id.tvNetUnit;
      AppCompatTextView tvNetUnit = ViewBindings.findChildViewById(root, id);
      if (tvNetUnit == null) {
        break missingId;
      }

      id = R.id.tvNetDescription;
      AppCompatTextView tvNetDescription = ViewBindings.findChildViewById(root, id);
      if (tvNetDescription == null) {
        break missingId;
      }

      id = R.id.imageFlagVoice;
      AppCompatImageView imageFlagVoice = ViewBindings.findChildViewById(root, id);
      if (imageFlagVoice == null) {
        break missingId;
      }

      id = R.id.containerVoiceData;
      // Container lookups are required like every other view; a layout that drops a section fails
      // inflate instead of leaving the field null.
      LinearLayoutCompat containerVoiceData = ViewBindings.findChildViewById(root, id);
      if (containerVoiceData == null) {
        break missingId;
      }

      id = R.id.tvVoiceValue;
      AppCompatTextView tvVoiceValue = ViewBindings.findChildViewById(root, id);
      if (tvVoiceValue == null) {
        break missingId;
      }

      id = R.id.tvVoiceUnit;
      AppCompatTextView tvVoiceUnit = ViewBindings.findChildViewById(root, id);
      if (tvVoiceUnit == null) {
        break missingId;
      }

      id = R.id.tvVoiceDescription;
      AppCompatTextView tvVoiceDescription = ViewBindings.findChildViewById(root, id);
      if (tvVoiceDescription == null) {
        break missingId;
      }

      id = R.id.btnRegisterPackageVoice;
      AppCompatTextView btnRegisterPackageVoice = ViewBindings.findChildViewById(root, id);
      if (btnRegisterPackageVoice == null) {
        break missingId;
      }

      id = R.id.imageFlagSms;
      AppCompatImageView imageFlagSms = ViewBindings.findChildViewById(root, id);
      if (imageFlagSms == null) {
        break missingId;
      }

      id = R.id.containerSmsBalance;
      LinearLayoutCompat containerSmsBalance = ViewBindings.findChildViewById(root, id);
      if (containerSmsBalance == null) {
        break missingId;
      }

      id = R.id.tvSmsValue;
      AppCompatTextView tvSmsValue = ViewBindings.findChildViewById(root, id);
      if (tvSmsValue == null) {
        break missingId;
      }

      id = R.id.tvSmsUnit;
      AppCompatTextView tvSmsUnit = ViewBindings.findChildViewById(root, id);
      if (tvSmsUnit == null) {
        break missingId;
      }

      id = R.id.tvSmsDescription;
      AppCompatTextView tvSmsDescription = ViewBindings.findChildViewById(root, id);
      if (tvSmsDescription == null) {
        break missingId;
      }

      id = R.id.btnRegisterPackageSms;
      AppCompatTextView btnRegisterPackageSms = ViewBindings.findChildViewById(root, id);
      if (btnRegisterPackageSms == null) {
        break missingId;
      }

      id = R.id.imageFlagEntertain;
      AppCompatImageView imageFlagEntertain = ViewBindings.findChildViewById(root, id);
      if (imageFlagEntertain == null) {
        break missingId;
      }

      id = R.id.containerEntertainDetail;
      LinearLayoutCompat containerEntertainDetail = ViewBindings.findChildViewById(root, id);
      if (containerEntertainDetail == null) {
        break missingId;
      }

      id = R.id.imageDisneyPlus;
      // The four logo images are checked one after another; a missing logo stops the search before
      // btnRegisterPackageEntertain.
      AppCompatImageView imageDisneyPlus = ViewBindings.findChildViewById(root, id);
      if (imageDisneyPlus == null) {
        break missingId;
      }

      id = R.id.imageNetFlix;
      AppCompatImageView imageNetFlix = ViewBindings.findChildViewById(root, id);
      if (imageNetFlix == null) {
        break missingId;
      }

      id = R.id.imageJoox;
      AppCompatImageView imageJoox = ViewBindings.findChildViewById(root, id);
      if (imageJoox == null) {
        break missingId;
      }

      id = R.id.imageSpotify;
      AppCompatImageView imageSpotify = ViewBindings.findChildViewById(root, id);
      if (imageSpotify == null) {
        break missingId;
      }

      id = R.id.btnRegisterPackageEntertain;
      AppCompatTextView btnRegisterPackageEntertain = ViewBindings.findChildViewById(root, id);
      if (btnRegisterPackageEntertain == null) {
        break missingId;
      }

      id = R.id.rvProfileCollection;
      RecyclerView rvProfileCollection = ViewBindings.findChildViewById(root, id);
      if (rvProfileCollection == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      AppCompatTextView btnLogout = ViewBindings.findChildViewById(root, id);
      if (btnLogout == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root, and the argument order must match the
      // constructor's parameter list, since most arguments share the type AppCompatTextView and a
      // swap would still compile.
      return new FragmentProfileDetailBinding((NestedScrollView) root, r, J, w, v, A, t, u, B,
          tvReferralCode, btnCopyCode, btnShareCode, tvNetValue, tvNetUnit, tvNetDescription,
          imageFlagVoice, containerVoiceData, tvVoiceValue, tvVoiceUnit, tvVoiceDescription,
          btnRegisterPackageVoice, imageFlagSms, containerSmsBalance, tvSmsValue, tvSmsUnit,
          tvSmsDescription, btnRegisterPackageSms, imageFlagEntertain, containerEntertainDetail,
          imageDisneyPlus, imageNetFlix, imageJoox, imageSpotify, btnRegisterPackageEntertain,
          rvProfileCollection, btnLogout);
    }
    // getResourceName gives the package:type/entry form of the id that the last lookup failed on.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
