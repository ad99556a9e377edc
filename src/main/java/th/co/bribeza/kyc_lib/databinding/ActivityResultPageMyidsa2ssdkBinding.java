/*
 * Binds activity_result_page_myidsa2ssdk: a FrameLayout root holding four children, a loading
 * FrameLayout, waiting and error LinearLayouts, and a message TextView. Both inflate overloads end
 * in bind. bind looks the children up in a fixed order and throws NullPointerException naming the
 * first one absent. The shorter inflate creates a detached hierarchy; the longer one can also add
 * it to a parent.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

/**
 * Holds the root of activity_result_page_myidsa2ssdk, the result page of the MYIDSA2S SDK flow,
 * with its waiting, loading and error panels and its message.
 */
public final class ActivityResultPageMyidsa2ssdkBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, exposed through getRoot. It is never found by ID.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LinearLayout layoutWaiting;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final LinearLayout layoutError;

  public ActivityResultPageMyidsa2ssdkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutLoading, @NonNull LinearLayout layoutWaiting, @NonNull TextView textMessage, @NonNull LinearLayout layoutError) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.layoutWaiting = layoutWaiting;
    this.textMessage = textMessage;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultPageMyidsa2ssdkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant with no parent. The caller is responsible for placing getRoot() in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultPageMyidsa2ssdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. A given parent only supplies layout params; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.activity_result_page_myidsa2ssdk, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultPageMyidsa2ssdkBinding bind(@NonNull View rootView) {
    int id;
    // The ID being tried is stored before each lookup, so breaking out leaves id naming the failed
    // view. Success leaves this block only through the return.
    missingId: {
      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutWaiting;
      LinearLayout layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.layoutError;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ActivityResultPageMyidsa2ssdkBinding((FrameLayout) rootView, layoutLoading, layoutWaiting, textMessage, layoutError);
    }
    // For example, a layout lacking layoutError gives a message ending in id/layoutError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
