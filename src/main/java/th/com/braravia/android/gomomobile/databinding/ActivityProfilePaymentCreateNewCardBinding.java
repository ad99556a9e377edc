/*
 * Inflates activity_profile_payment_create_new_card and binds its LinearLayout root, an AppToolbar
 * and two Button views. The inflate method looks up the three ids in order and either returns a
 * filled binding or throws a NullPointerException naming the first id it could not find.
 */
package th.com.braravia.android.gomomobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;
import th.com.braravia.android.common.widget.AppToolbar;

/**
 * Holds the root, the toolbar and the two card-type buttons of the add-card screen.
 */
public final class ActivityProfilePaymentCreateNewCardBinding implements ViewBinding {
   /**
    * The fields carry no nullability annotations, but inflate only constructs the binding with
    * non-null views. Instances built directly through the constructor carry no such check.
    */
   public final LinearLayout rootView;
   public final AppToolbar appToolbar;
   public final Button btnCreditCard;
   public final Button btnDebitCard;

   public ActivityProfilePaymentCreateNewCardBinding(LinearLayout rootView, AppToolbar appToolbar, Button btnCreditCard,
         Button btnDebitCard) {
      this.rootView = rootView;
      this.appToolbar = appToolbar;
      this.btnCreditCard = btnCreditCard;
      this.btnDebitCard = btnDebitCard;
   }

   public static ActivityProfilePaymentCreateNewCardBinding inflate(LayoutInflater inflater) {
      View rootView = inflater.inflate(R.layout.activity_profile_payment_create_new_card, null, false);
      // id is set before the block. The first lookup, and a failure at that lookup, therefore both
      // use R.id.appToolbar.
      int id = R.id.appToolbar;
      missingId: {
         AppToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
         if (appToolbar == null) break missingId;
         id = R.id.btnCreditCard;
         Button btnCreditCard = ViewBindings.findChildViewById(rootView, id);
         if (btnCreditCard == null) break missingId;
         id = R.id.btnDebitCard;
         Button btnDebitCard = ViewBindings.findChildViewById(rootView, id);
         if (btnDebitCard == null) break missingId;
         // The cast requires the layout's root element to be a LinearLayout.
         return new ActivityProfilePaymentCreateNewCardBinding((LinearLayout)rootView, appToolbar, btnCreditCard, btnDebitCard);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The declared return type is View. Callers that need LinearLayout members should read
    * rootView, which is the same object.
    */
   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
