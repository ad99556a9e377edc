/*
 * Turns a click on one PIN pad key into an edit of a PinView. The key id fixed at construction
 * selects either one digit passed to addDigit or, for id 3, removal of the last buffered digit.
 * The digit is not the key id: ids 0, 1 and 2 enter 9, 0 and 1, ids 4 to 9 enter 2 to 7, and any
 * other id enters 8. Every branch wraps its PinView call in the same try/finally pair.
 */
package th.com.braravia.android.common.widget;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import timber.log.Timber;

// Each key id enters one digit; key id 3 removes the last entered digit.
public final class PinKeyClickListener implements View.OnClickListener {
   public final int key;
   public final PinView pinView;

   public PinKeyClickListener(PinView pinView, int key) {
      this.key = key;
      this.pinView = pinView;
   }

   @Override
   public final void onClick(View v) {
      int defaultValue;
      PinView pin;
      switch(this.key) {
      case 0:
         pin = this.pinView;
         defaultValue = PinView.DEFAULT_VALUE;
         Callback.j(v);

         try {
            // Key id 0 maps to digit 9, not 0.
            pin.addDigit(9);
         } finally {
            Callback.k();
         }

         return;
      case 1:
         pin = this.pinView;
         defaultValue = PinView.DEFAULT_VALUE;
         Callback.j(v);

         try {
            pin.addDigit(0);
         } finally {
            Callback.k();
         }

         return;
      case 2:
         pin = this.pinView;
         defaultValue = PinView.DEFAULT_VALUE;
         Callback.j(v);

         try {
            pin.addDigit(1);
         } finally {
            Callback.k();
         }

         return;
      case 3:
         pin = this.pinView;
         defaultValue = PinView.DEFAULT_VALUE;
         Callback.j(v);

         try {
            // An empty buffer makes this key do nothing: there is no removal, no updateDots call
            // and no log line.
            ArrayList pinValues = pin.getPinBuffer();
            if (pinValues.size() > 0) {
               // getLastIndex gives size - 1 as an int, so remove(int) drops by position. With
               // three digits it removes index 2.
               pinValues.remove(CollectionsKt.getLastIndex(pinValues));
               // Called only after a digit was removed, with the action string delete.
               pin.updateDots("delete");
               // Writes the remaining buffer size to the log.
               Timber.d("pinValues size is " + pinValues.size());
            }
         } finally {
            Callback.k();
         }

         return;
      case 4:
         pin = this.pinView;
         defaultValue = PinView.DEFAULT_VALUE;
         Callback.j(v);

         try {
            pin.addDigit(2);
         } finally {
            Callback.k();
         }

         return;
      case 5:
         pin = this.pinView;
         defaultValue = PinView.DEFAULT_VALUE;
         Callback.j(v);

         try {
            pin.addDigit(3);
         } finally {
            Callback.k();
         }

         return;
      case 6:
         pin = this.pinView;
         defaultValue = PinView.DEFAULT_VALUE;
         Callback.j(v);

         try {
            pin.addDigit(4);
         } finally {
            Callback.k();
         }

         return;
      case 7:
         pin = this.pinView;
         defaultValue = PinView.DEFAULT_VALUE;
         Callback.j(v);

         try {
            pin.addDigit(5);
         } finally {
            Callback.k();
         }

         return;
      case 8:
         pin = this.pinView;
         defaultValue = PinView.DEFAULT_VALUE;
         Callback.j(v);

         try {
            pin.addDigit(6);
         } finally {
            Callback.k();
         }

         return;
      case 9:
         pin = this.pinView;
         defaultValue = PinView.DEFAULT_VALUE;
         Callback.j(v);

         try {
            pin.addDigit(7);
         } finally {
            Callback.k();
         }

         return;
      // Any id other than 0 to 9, such as 10 or -1, lands here and enters 8.
      default:
         pin = this.pinView;
         defaultValue = PinView.DEFAULT_VALUE;
         Callback.j(v);

         try {
            pin.addDigit(8);
         } finally {
            Callback.k();
         }

      }
   }
}
