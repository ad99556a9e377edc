/*
 * Inflates activity_verify_idcard without a parent and collects its root LinearLayout and six
 * required child views into one binding. inflate looks each id up in the order the constructor
 * takes them and throws with the resource name of the first missing id, so a binding it returns
 * has every field set.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppButton;
import th.com.braravia.android.common.widget.AppFormatEditText;
import th.com.braravia.android.common.widget.AppMkpEdittext;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds typed references to the views of activity_verify_idcard.
 */
public final class ActivityVerifyIdcardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppToolbar e;

  @NonNull
  public final TextView f;

  @NonNull
  public final AppMkpEdittext idno;

  @NonNull
  public final AppFormatEditText d;

  @NonNull
  public final AppButton c;

  @NonNull
  public final AppButton b;

  /**
   * Assigns the views without checking them; callers other than inflate must pass them non-null
   * and in this order, since the annotations are not enforced at run time.
   */
  public ActivityVerifyIdcardBinding(@NonNull LinearLayout rootView, @NonNull AppToolbar e, @NonNull TextView f, @NonNull AppMkpEdittext idno, @NonNull AppFormatEditText d, @NonNull AppButton c, @NonNull AppButton b) {
    this.rootView = rootView;
    this.e = e;
    this.f = f;
    this.idno = idno;
    this.d = d;
    this.c = c;
    this.b = b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyIdcardBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_verify_idcard, null, false);
    // id holds the last looked-up id, so the error below names the view that was missing.
    int id;
    missingId: {
      // Each lookup casts its result to the declared widget class, so a view of another class
      // under this id fails with ClassCastException rather than at the null check below.
      id = R.id.e;
      AppToolbar e = ViewBindings.findChildViewById(root, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      TextView f = ViewBindings.findChildViewById(root, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.idno;
      AppMkpEdittext idno = ViewBindings.findChildViewById(root, id);
      if (idno == null) {
        break missingId;
      }

      id = R.id.d;
      AppFormatEditText d = ViewBindings.findChildViewById(root, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.c;
      AppButton c = ViewBindings.findChildViewById(root, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.b;
      AppButton b = ViewBindings.findChildViewById(root, id);
      if (b == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; another root type fails
      // with ClassCastException.
      return new ActivityVerifyIdcardBinding((LinearLayout) root, e, f, idno, d, c, b);
    }
    String missingId = root.getResources().getResourceName(id);
    // If, say, every lookup passes up to idno and R.id.d is absent, id still holds R.id.d here, so
    // the message ends with that view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
