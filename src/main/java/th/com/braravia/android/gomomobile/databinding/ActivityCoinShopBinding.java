/*
 * Inflates the coin shop layout and binds its toolbar, the coin, crystal and point text views, two
 * point containers and the coin list to final fields. inflate looks each of the seven children up
 * in field order and returns a binding only when all exist. Otherwise it throws naming the first
 * missing view. getRoot returns the LinearLayout root.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_coin_shop.
 */
public final class ActivityCoinShopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCrystal;

  /**
   * layoutPoint and layoutPointDisabled are both required lookups, so the layout must contain each
   * of them for inflate to return.
   */
  @NonNull
  public final LinearLayout layoutPoint;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final LinearLayout layoutPointDisabled;

  @NonNull
  public final RecyclerView rvCoins;

  public ActivityCoinShopBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar appToolbar, @NonNull TextView tvCoin, @NonNull TextView tvCrystal, @NonNull LinearLayout layoutPoint, @NonNull TextView tvPoint, @NonNull LinearLayout layoutPointDisabled, @NonNull RecyclerView rvCoins) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.tvCoin = tvCoin;
    this.tvCrystal = tvCrystal;
    this.layoutPoint = layoutPoint;
    this.tvPoint = tvPoint;
    this.layoutPointDisabled = layoutPointDisabled;
    this.rvCoins = rvCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the tree is detached until a caller
    // attaches getRoot().
    View root = inflater.inflate(R.layout.activity_coin_shop, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    // The block exits by break on the first null. For example, with tvPoint missing, the first
    // four lookups succeed, id is R.id.tvPoint, and layoutPointDisabled and rvCoins are never
    // searched for.
    missingId: {
      id = R.id.appToolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(root, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(root, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCrystal;
      TextView tvCrystal = ViewBindings.findChildViewById(root, id);
      if (tvCrystal == null) {
        break missingId;
      }

      id = R.id.layoutPoint;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(root, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(root, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.layoutPointDisabled;
      LinearLayout layoutPointDisabled = ViewBindings.findChildViewById(root, id);
      if (layoutPointDisabled == null) {
        break missingId;
      }

      id = R.id.rvCoins;
      RecyclerView rvCoins = ViewBindings.findChildViewById(root, id);
      if (rvCoins == null) {
        break missingId;
      }

      // The root is cast only after the seven lookups pass, so a non-LinearLayout outer element
      // surfaces as ClassCastException.
      return new ActivityCoinShopBinding((LinearLayout) root, appToolbar, tvCoin, tvCrystal, layoutPoint, tvPoint, layoutPointDisabled, rvCoins);
    }
    // id holds the failed lookup here, and getResourceName gives its package:id/name form for the
    // message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
