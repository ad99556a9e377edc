/*
 * Binds the fragment_shop layout to typed fields so callers reach its views without their own
 * lookups. The static inflate method inflates the layout and optionally attaches it to a parent.
 * It then finds each required child by id in a fixed order and hands them all to the constructor,
 * whose fields never change afterwards. A null from any lookup jumps out of a labeled block to a
 * NullPointerException naming that id, so a binding is built only when every view is present. The
 * inflated root fills both rootView and scrollViewShop, so those two fields always refer to one
 * object, and getRoot returns it.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.NestedScrollViewLoadMore;

/**
 * Holds the views of fragment_shop that the code uses; every field is set once by the constructor.
 */
public final class FragmentShopBinding implements ViewBinding {
  /**
   * Returned by getRoot; inflate passes the same object here and as scrollViewShop, so changes
   * made through either field affect one view.
   */
  @NonNull
  public final NestedScrollViewLoadMore rootView;

  /**
   * Never looked up by id: findChildViewById only searches below the root, so inflate fills this
   * by casting the root itself.
   */
  @NonNull
  public final NestedScrollViewLoadMore scrollViewShop;

  @NonNull
  public final ConstraintLayout constraintShowPoint;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCrystal;

  @NonNull
  public final AppCompatTextView tvPoint;

  @NonNull
  public final AppCompatTextView btnCrystal;

  @NonNull
  public final ConstraintLayout containerActivePoint;

  @NonNull
  public final TabLayout tabLayoutShop;

  @NonNull
  public final LinearLayoutCompat btnBackTop;

  @NonNull
  public final AppCompatTextView tvFavouriteBtn;

  @NonNull
  public final AppCompatTextView tvHistoryBtn;

  /**
   * Typed as plain View, like tabThreePanel and overlayView, so the lookup cast cannot fail
   * whatever widget class the layout uses for these ids.
   */
  @NonNull
  public final View tabHintView;

  @NonNull
  public final View tabThreePanel;

  @NonNull
  public final View overlayView;

  @NonNull
  public final RecyclerView rvCollectionShop;

  @NonNull
  public final LinearLayoutCompat containerInventoryFav;

  @NonNull
  public final TabLayout pagerTab;

  @NonNull
  public final LinearLayoutCompat containerHistory;

  @NonNull
  public final TabLayout tabLayoutFilter;

  @NonNull
  public final ConstraintLayout constraintNoResult;

  @NonNull
  public final LinearLayoutCompat linearNoData;

  @NonNull
  public final RecyclerView rvHistoryItem;

  /**
   * Stores each argument as given and checks none of them; inflate is the path here that
   * guarantees every view is non-null and belongs to one inflated fragment_shop tree, so other
   * callers must keep that rule themselves.
   */
  public FragmentShopBinding(@NonNull NestedScrollViewLoadMore rootView,
      @NonNull NestedScrollViewLoadMore scrollViewShop,
      @NonNull ConstraintLayout constraintShowPoint, @NonNull AppCompatTextView tvCoin,
      @NonNull AppCompatTextView tvCrystal, @NonNull AppCompatTextView tvPoint,
      @NonNull AppCompatTextView btnCrystal, @NonNull ConstraintLayout containerActivePoint,
      @NonNull TabLayout tabLayoutShop, @NonNull LinearLayoutCompat btnBackTop,
      @NonNull AppCompatTextView tvFavouriteBtn, @NonNull AppCompatTextView tvHistoryBtn,
      @NonNull View tabHintView, @NonNull View tabThreePanel, @NonNull View overlayView,
      @NonNull RecyclerView rvCollectionShop, @NonNull LinearLayoutCompat containerInventoryFav,
      @NonNull TabLayout pagerTab, @NonNull LinearLayoutCompat containerHistory,
      @NonNull TabLayout tabLayoutFilter, @NonNull ConstraintLayout constraintNoResult,
      @NonNull LinearLayoutCompat linearNoData, @NonNull RecyclerView rvHistoryItem) {
    this.rootView = rootView;
    this.scrollViewShop = scrollViewShop;
    this.constraintShowPoint = constraintShowPoint;
    this.tvCoin = tvCoin;
    this.tvCrystal = tvCrystal;
    this.tvPoint = tvPoint;
    this.btnCrystal = btnCrystal;
    this.containerActivePoint = containerActivePoint;
    this.tabLayoutShop = tabLayoutShop;
    this.btnBackTop = btnBackTop;
    this.tvFavouriteBtn = tvFavouriteBtn;
    this.tvHistoryBtn = tvHistoryBtn;
    this.tabHintView = tabHintView;
    this.tabThreePanel = tabThreePanel;
    this.overlayView = overlayView;
    this.rvCollectionShop = rvCollectionShop;
    this.containerInventoryFav = containerInventoryFav;
    this.pagerTab = pagerTab;
    this.containerHistory = containerHistory;
    this.tabLayoutFilter = tabLayoutFilter;
    this.constraintNoResult = constraintNoResult;
    this.linearNoData = linearNoData;
    this.rvHistoryItem = rvHistoryItem;
  }

  /**
   * Meets the ViewBinding contract by handing back the root stored at construction, the same
   * object as scrollViewShop.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_shop and runs 21 child lookups, returning a full binding or throwing
   * NullPointerException for the first id that is absent. parent may be null only when
   * attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from a non-null parent without adding it; attaching is done explicitly below, so one inflate
    // call covers both cases.
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Every lookup sets id before searching and breaks out on null, so control leaves this block
    // normally only through the return at its end. Example: if tvPoint is absent,
    // constraintShowPoint, tvCoin and tvCrystal resolve, id equals R.id.tvPoint at the break, and
    // the message ends with id/tvPoint.
    missingId: {
      // The root itself is this view; the cast fails if the layout root changes type.
      NestedScrollViewLoadMore scrollViewShop = (NestedScrollViewLoadMore) root;

      // findChildViewById searches the root's descendants at any depth but not the root, and its
      // generic result is cast to the declared local type, so a widget of another class under an
      // id throws ClassCastException at that assignment instead of yielding null.
      id = R.id.constraintShowPoint;
      ConstraintLayout constraintShowPoint = ViewBindings.findChildViewById(root, id);
      if (constraintShowPoint == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(root, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCrystal;
      AppCompatTextView tvCrystal = ViewBindings.findChildViewById(root, id);
      if (tvCrystal == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(root, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.btnCrystal;
      AppCompatTextView btnCrystal = ViewBindings.findChildViewById(root, id);
      if (btnCrystal == null) {
        break missingId;
      }

      id = R.id.containerActivePoint;
      ConstraintLayout containerActivePoint = ViewBindings.findChildViewById(root, id);
      if (containerActivePoint == null) {
        break missingId;
      }

      id = R.id.tabLayoutShop;
      TabLayout tabLayoutShop = ViewBindings.findChildViewById(root, id);
      if (tabLayoutShop == null) {
        break missingId;
      }

      id = R.id.btnBackTop;
      LinearLayoutCompat btnBackTop = ViewBindings.findChildViewById(root, id);
      if (btnBackTop == null) {
        break missingId;
      }

      id = R.id.tvFavouriteBtn;
      AppCompatTextView tvFavouriteBtn = ViewBindings.findChildViewById(root, id);
      if (tvFavouriteBtn == null) {
        break missingId;
      }

      id = R.id.tvHistoryBtn;
      AppCompatTextView tvHistoryBtn = ViewBindings.findChildViewById(root, id);
      if (tvHistoryBtn == null) {
        break missingId;
      }

      id = R.id.tabHintView;
      View tabHintView = ViewBindings.findChildViewById(root, id);
      if (tabHintView == null) {
        break missingId;
      }

      id = R.id.tabThreePanel;
      View tabThreePanel = ViewBindings.findChildViewById(root, id);
      if (tabThreePanel == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(root, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.rvCollectionShop;
      RecyclerView rvCollectionShop = ViewBindings.findChildViewById(root, id);
      if (rvCollectionShop == null) {
        break missingId;
      }

      id = R.id.containerInventoryFav;
      LinearLayoutCompat containerInventoryFav = ViewBindings.findChildViewById(root, id);
      if (containerInventoryFav == null) {
        break missingId;
      }

      id = R.id.pagerTab;
      TabLayout pagerTab = ViewBindings.findChildViewById(root, id);
      if (pagerTab == null) {
        break missingId;
      }

      id = R.id.containerHistory;
      LinearLayoutCompat containerHistory = ViewBindings.findChildViewById(root, id);
      if (containerHistory == null) {
        break missingId;
      }

      id = R.id.tabLayoutFilter;
      TabLayout tabLayoutFilter = ViewBindings.findChildViewById(root, id);
      if (tabLayoutFilter == null) {
        break missingId;
      }

      id = R.id.constraintNoResult;
      ConstraintLayout constraintNoResult = ViewBindings.findChildViewById(root, id);
      if (constraintNoResult == null) {
        break missingId;
      }

      id = R.id.linearNoData;
      LinearLayoutCompat linearNoData = ViewBindings.findChildViewById(root, id);
      if (linearNoData == null) {
        break missingId;
      }

      // Last of the lookups; passing this check means every required id resolved, so the
      // constructor call below receives no null.
      id = R.id.rvHistoryItem;
      RecyclerView rvHistoryItem = ViewBindings.findChildViewById(root, id);
      if (rvHistoryItem == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; this is the same object already held in
      // the scrollViewShop local.
      return new FragmentShopBinding((NestedScrollViewLoadMore) root, scrollViewShop,
          constraintShowPoint, tvCoin, tvCrystal, tvPoint, btnCrystal, containerActivePoint,
          tabLayoutShop, btnBackTop, tvFavouriteBtn, tvHistoryBtn, tabHintView, tabThreePanel,
          overlayView, rvCollectionShop, containerInventoryFav, pagerTab, containerHistory,
          tabLayoutFilter, constraintNoResult, linearNoData, rvHistoryItem);
    }
    // Reached only by a break; getResourceName converts the numeric id into its package:type/entry
    // name, and only the first missing id is reported even when later lookups would fail too.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
