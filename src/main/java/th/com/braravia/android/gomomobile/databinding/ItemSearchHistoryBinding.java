/*
 * Inflates item_search_history and wraps it in an ItemSearchHistoryBinding over the root, a text
 * view and a clear icon. inflate inflates detached, attaches if asked, then looks up the text
 * before the icon. It returns the binding when both exist, and otherwise throws a
 * NullPointerException with the first missing id.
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

/**
 * Holds the views of item_search_history that the code uses; every field is set once by the constructor.
 */
public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSearchDataText;

  /**
   * This image view is required: inflate fails if the layout lacks it, even when tvSearchDataText
   * is present.
   */
  @NonNull
  public final AppCompatImageView iconClear;

  public ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSearchDataText, @NonNull AppCompatImageView iconClear) {
    this.rootView = rootView;
    this.tvSearchDataText = tvSearchDataText;
    this.iconClear = iconClear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so root remains the inflated item rather than parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    missingId: {
      id = R.id.tvSearchDataText;
      AppCompatTextView tvSearchDataText = ViewBindings.findChildViewById(root, id);
      if (tvSearchDataText == null) {
        break missingId;
      }

      id = R.id.iconClear;
      AppCompatImageView iconClear = ViewBindings.findChildViewById(root, id);
      if (iconClear == null) {
        break missingId;
      }

      // This is reached only with both views found. The root must be a ConstraintLayout for this
      // cast to succeed.
      return new ItemSearchHistoryBinding((ConstraintLayout) root, tvSearchDataText, iconClear);
    }
    // id is the lookup that broke out of the block. getResourceName resolves it to its full name
    // for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
