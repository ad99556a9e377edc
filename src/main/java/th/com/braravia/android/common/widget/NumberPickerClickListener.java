/*
 * Handles clicks on the plus and minus controls of an AppNumberPicker. One branch raises
 * currentValue by stepValue up to maxValue, and the other lowers it by stepValue down to minValue.
 * Each branch writes the new value into the picker's value view when there is one, notifies the
 * value listener only if the value moved, and then calls updateColors. The picker's fields are
 * read and written directly, so the picker object is the state shared with the rest of the widget.
 */
package th.com.braravia.android.common.widget;

import android.view.View;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

// Action 0 steps the picker value up, any other action steps it down.
public final class NumberPickerClickListener implements View.OnClickListener {
   public final int action;
   public final AppNumberPicker picker;
   public final AppNumberPicker.OnValueChangListener valueListener;

   /**
    * Stores its arguments unchecked. A null picker throws on the first click, while a null
    * listener throws only when a click changes the value.
    */
   public NumberPickerClickListener(AppNumberPicker picker, AppNumberPicker.OnValueChangListener valueListener, int action) {
      this.action = action;
      this.picker = picker;
      this.valueListener = valueListener;
   }

   @Override
   public final void onClick(View v) {
      int defaultValue;
      AppNumberPicker.OnValueChangListener listener;
      AppNumberPicker numberPicker;
      switch(this.action) {
      case 0:
         listener = this.valueListener;
         numberPicker = this.picker;
         defaultValue = AppNumberPicker.DEFAULT_INT;
         // Paired with Callback.k() in the finally block, so that call runs even if the listener
         // or updateColors throws.
         Callback.j(v);

         try {
            // A disabled picker ignores the click entirely, and updateColors is not called.
            if (numberPicker.enabled) {
               int value = numberPicker.currentValue;
               int maxValue = numberPicker.maxValue;
               // Only a value below the maximum moves. Example: value 8, step 5 and max 10 give
               // min(13, 10) = 10, so the text shows 10 and the listener receives 10.
               if (value < maxValue) {
                  int newValue = Math.min(value + numberPicker.stepValue, maxValue);
                  numberPicker.currentValue = newValue;
                  TextView valueText = numberPicker.getValueView();
                  if (valueText != null) {
                     valueText.setText(String.valueOf(newValue));
                  }

                  listener.onValueChange(numberPicker.currentValue);
               } else {
                  TextView valueText = numberPicker.getValueView();
                  if (valueText != null) {
                     valueText.setText(String.valueOf(maxValue));
                  }
               }

               // Called on both paths of an enabled click, whether or not the value moved.
               numberPicker.updateColors();
            }
         } finally {
            Callback.k();
         }

         return;
      default:
         listener = this.valueListener;
         numberPicker = this.picker;
         defaultValue = AppNumberPicker.DEFAULT_INT;
         Callback.j(v);

         try {
            if (numberPicker.enabled) {
               int value = numberPicker.currentValue;
               int minValue = numberPicker.minValue;
               // Example: value 3, step 5 and min 0 give max(-2, 0) = 0. A value already at or
               // below minValue only rewrites the text to minValue.
               if (value > minValue) {
                  int newValue = Math.max(value - numberPicker.stepValue, minValue);
                  numberPicker.currentValue = newValue;
                  TextView valueText = numberPicker.getValueView();
                  if (valueText != null) {
                     valueText.setText(String.valueOf(newValue));
                  }

                  listener.onValueChange(numberPicker.currentValue);
               } else {
                  TextView valueText = numberPicker.getValueView();
                  if (valueText != null) {
                     valueText.setText(String.valueOf(minValue));
                  }
               }

               numberPicker.updateColors();
            }
         } finally {
            Callback.k();
         }

      }

   }
}
