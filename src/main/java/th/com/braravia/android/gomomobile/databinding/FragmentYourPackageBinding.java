/*
 * Binds fragment_your_package to typed fields. inflate inflates the layout, optionally attaches it
 * to a parent, finds five child views by id in a fixed order and passes them, with the root cast
 * to ConstraintLayout, to the constructor. The first lookup that returns null ends the labeled
 * block and leads to a NullPointerException naming that id, so every field of a built binding is
 * non-null.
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

/**
 * Holds the views of fragment_your_package that the code uses; every field is set once by the constructor.
 */
public final class FragmentYourPackageBinding implements ViewBinding {
  /**
   * Returned by getRoot; inflate takes it from the inflated root itself rather than from a lookup,
   * since findChildViewById only searches below the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View e;

  @NonNull
  public final TabLayout fragmentTab;

  @NonNull
  public final RecyclerView myPackageList;

  @NonNull
  public final LinearLayoutCompat notRegisterPackageContainer;

  @NonNull
  public final AppCompatTextView btnSeeMorePackage;

  public FragmentYourPackageBinding(@NonNull ConstraintLayout rootView, @NonNull View e,
      @NonNull TabLayout fragmentTab, @NonNull RecyclerView myPackageList,
      @NonNull LinearLayoutCompat notRegisterPackageContainer,
      @NonNull AppCompatTextView btnSeeMorePackage) {
    this.rootView = rootView;
    this.e = e;
    this.fragmentTab = fragmentTab;
    this.myPackageList = myPackageList;
    this.notRegisterPackageContainer = notRegisterPackageContainer;
    this.btnSeeMorePackage = btnSeeMorePackage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent may be null only with attachToParent false, since attaching calls addView on it; a
   * non-null parent is also passed to LayoutInflater for the root's layout params.
   */
  @NonNull
  public static FragmentYourPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_your_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id holds the last looked-up id, so the message below names the view that was missing.
    int id;
    // Example: if myPackageList is missing, the first two lookups succeed, id holds
    // R.id.myPackageList at the break, and the message ends with id/myPackageList.
    missingId: {
      id = R.id.e;
      View e = ViewBindings.findChildViewById(root, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.fragmentTab;
      TabLayout fragmentTab = ViewBindings.findChildViewById(root, id);
      if (fragmentTab == null) {
        break missingId;
      }

      id = R.id.myPackageList;
      RecyclerView myPackageList = ViewBindings.findChildViewById(root, id);
      if (myPackageList == null) {
        break missingId;
      }

      id = R.id.notRegisterPackageContainer;
      LinearLayoutCompat notRegisterPackageContainer = ViewBindings.findChildViewById(root, id);
      if (notRegisterPackageContainer == null) {
        break missingId;
      }

      id = R.id.btnSeeMorePackage;
      AppCompatTextView btnSeeMorePackage = ViewBindings.findChildViewById(root, id);
      if (btnSeeMorePackage == null) {
        break missingId;
      }

      // Sole success exit; the cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentYourPackageBinding((ConstraintLayout) root, e, fragmentTab, myPackageList,
          notRegisterPackageContainer, btnSeeMorePackage);
    }
    // Only a break reaches here, with id still naming the lookup that failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
