/*
 * Edit text that shows digits grouped by a pattern such as "###-###", joined with a separator, and
 * can also return the text with the separators removed. The constructor reads the pattern and
 * separator from XML attributes. setFormat installs a FormatTextWatcher and a key listener that
 * accepts only digits and the separator. Both values are saved and restored with the view state
 * through SavedState.
 */
package th.com.braravia.android.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;

import th.com.braravia.android.common.R;

public class AppFormatEditText extends AppEditText {

    public AppFormatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled, which is done once both strings are read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AppFormatEditText, 0, 0);
        // Index 1 holds the separator, index 0 the pattern.
        this.separator = a.getString(1);
        this.pattern = a.getString(0);
        a.recycle();
        // When either attribute is missing from the XML, setFormat returns early and no formatting
        // is set up.
        setFormat(this.pattern, this.separator);
    }

    public final void setFormat(String pattern, String separator) {
        // A null pattern or separator leaves the fields and listeners as they were.
        if (pattern == null || separator == null) {
            return;
        }
        this.pattern = pattern;
        this.separator = separator;
        // The watcher keeps its own copies of pattern and separator, so later changes to these
        // fields do not reach it.
        addTextChangedListener(new FormatTextWatcher(this, pattern, separator));
        // With separator "-", only 0 to 9 and '-' can be typed; a separator of several characters
        // allows each of them.
        setKeyListener(DigitsKeyListener.getInstance("0123456789" + separator));
    }

    public String pattern, separator;

    @Override
    @Deprecated
    public Editable getText() {
        return super.getText();
    }

    /**
     * Text "123-456" with separator "-" gives "123456"; a new SpannableStringBuilder is returned
     * only when a separator is found, otherwise the view's own Editable.
     */
    public Editable getTextNoFormat() {
        if (pattern == null || separator == null) {
            return super.getText();
        }
        if (super.getText() != null
                && super.getText().toString().contains(separator)) {
            // replace treats the separator as literal text, so a separator such as "." removes
            // only the dots.
            String result = super.getText().toString().replace(separator, "");
            return new SpannableStringBuilder(result);
        }
        return super.getText();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // States not written by this class go to the parent unchanged, and pattern and separator
        // stay as they are.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        // The parent receives its own saved state, not this wrapper.
        super.onRestoreInstanceState(ss.getSuperState());

        pattern = ss.pattern;
        separator = ss.separator;

    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.pattern = pattern;
        ss.separator = separator;

        return ss;
    }

    /**
     * Carries pattern and separator together with the parent's state across a Parcel.
     */
    public static class SavedState extends BaseViewGroup.ChildSavedState {
        public SavedState(Parcelable superState) {
            super(superState);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR
                = new Parcelable.ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return null;
            }

            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                SavedState ss = new SavedState(in);
                ss.childrenStates = in.readSparseArray(loader);
                // Separator is read before pattern, the order writeToParcel writes them.
                ss.separator = in.readString();
                ss.pattern = in.readString();
                return ss;
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public String separator, pattern;


        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            // Must keep the read order in createFromParcel: separator first, then pattern.
            dest.writeString(separator);
            dest.writeString(pattern);
        }

        public SavedState(Parcel in) {
            super(in);
        }
    }
}
