/*
 * View binding for a face-frame layout whose RelativeLayout root holds eight corner views, a
 * detect image, left, right and centre linear layouts and a relative layout. bind walks a fixed
 * list of ids and looks each child up under the root. It stops at the first absent id and throws a
 * NullPointerException that names it. A binding is built only when all fourteen lookups succeed.
 * The constructor only stores the views it is given, and getRoot returns the root view.
 */
package th.co.bribeza.kyc_lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import th.co.braravia.android.GOMOThailand.R;

public final class ActivityKycFaceFrameBinding implements ViewBinding {
    /**
     * The eight corner views are kept as plain View, so no cast is made and any view class under
     * those ids is accepted.
     */
    public final View cornerBottomLeft1;
    public final View cornerBottomLeft2;
    public final View cornerBottomRight1;
    public final View cornerBottomRight2;
    public final View cornerTopLeft1;
    public final View cornerTopLeft2;
    public final View cornerTopRight1;
    public final View cornerTopRight2;
    public final AppCompatImageView frameDetectImageView;
    public final LinearLayout frameFaceLeft;
    public final RelativeLayout frameFaceRelativeLayout;
    public final LinearLayout frameFaceRight;
    public final LinearLayout linearFaceCenter;
    /**
     * The root passed to bind, cast to RelativeLayout; getRoot returns it.
     */
    public final RelativeLayout rootView;

    /**
     * Performs no checks: calling it directly with null arguments gives a binding with null
     * fields, whereas bind throws before it would pass a null view here.
     */
    public ActivityKycFaceFrameBinding(RelativeLayout rootView, View cornerBottomLeft1, View cornerBottomLeft2, View cornerBottomRight1, View cornerBottomRight2, View cornerTopLeft1, View cornerTopLeft2, View cornerTopRight1, View cornerTopRight2, AppCompatImageView frameDetectImageView, LinearLayout frameFaceLeft, RelativeLayout frameFaceRelativeLayout2, LinearLayout frameFaceRight, LinearLayout linearFaceCenter2) {
        this.rootView = rootView;
        this.cornerBottomLeft1 = cornerBottomLeft1;
        this.cornerBottomLeft2 = cornerBottomLeft2;
        this.cornerBottomRight1 = cornerBottomRight1;
        this.cornerBottomRight2 = cornerBottomRight2;
        this.cornerTopLeft1 = cornerTopLeft1;
        this.cornerTopLeft2 = cornerTopLeft2;
        this.cornerTopRight1 = cornerTopRight1;
        this.cornerTopRight2 = cornerTopRight2;
        this.frameDetectImageView = frameDetectImageView;
        this.frameFaceLeft = frameFaceLeft;
        // Holds the view found under R.id.frameFace_RelativeLayout, whose id spelling differs from
        // this field name.
        this.frameFaceRelativeLayout = frameFaceRelativeLayout2;
        this.frameFaceRight = frameFaceRight;
        this.linearFaceCenter = linearFaceCenter2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ActivityKycFaceFrameBinding bind(View rootView2) {
        // i always holds the id of the lookup in progress, so the error can name the view that was
        // not found. For example, if both bottom-left corners exist but cornerBottomRight1 does
        // not, i is R.id.cornerBottomRight1 when the throw is reached.
        int i = R.id.cornerBottomLeft1;
        // A null result skips every nested if and falls through to the throw below, so nothing
        // after it is looked up.
        View findViewById = ViewBindings.findChildViewById(rootView2, R.id.cornerBottomLeft1);
        if (findViewById != null) {
            i = R.id.cornerBottomLeft2;
            View findViewById2 = ViewBindings.findChildViewById(rootView2, R.id.cornerBottomLeft2);
            if (findViewById2 != null) {
                i = R.id.cornerBottomRight1;
                View findViewById3 = ViewBindings.findChildViewById(rootView2, R.id.cornerBottomRight1);
                if (findViewById3 != null) {
                    i = R.id.cornerBottomRight2;
                    View findViewById4 = ViewBindings.findChildViewById(rootView2, R.id.cornerBottomRight2);
                    if (findViewById4 != null) {
                        i = R.id.cornerTopLeft1;
                        View findViewById5 = ViewBindings.findChildViewById(rootView2, R.id.cornerTopLeft1);
                        if (findViewById5 != null) {
                            i = R.id.cornerTopLeft2;
                            View findViewById6 = ViewBindings.findChildViewById(rootView2, R.id.cornerTopLeft2);
                            if (findViewById6 != null) {
                                i = R.id.cornerTopRight1;
                                View findViewById7 = ViewBindings.findChildViewById(rootView2, R.id.cornerTopRight1);
                                if (findViewById7 != null) {
                                    i = R.id.cornerTopRight2;
                                    View findViewById8 = ViewBindings.findChildViewById(rootView2, R.id.cornerTopRight2);
                                    if (findViewById8 != null) {
                                        i = R.id.frameDetectImageView;
                                        // This lookup and the later ones cast the result, so a
                                        // view of another class under the same id fails with
                                        // ClassCastException instead of the missing-view error.
                                        AppCompatImageView frameDetectImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.frameDetectImageView);
                                        if (frameDetectImageView2 != null) {
                                            i = R.id.frameFaceImageView;
                                            // bind also fails when frameFaceImageView is absent,
                                            // even though no field of the binding holds it.
                                            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.frameFaceImageView);
                                            if (imageView != null) {
                                                i = R.id.frameFaceLeft;
                                                LinearLayout frameFaceLeft2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.frameFaceLeft);
                                                if (frameFaceLeft2 != null) {
                                                    i = R.id.frameFace_RelativeLayout;
                                                    RelativeLayout frameFaceRelativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, R.id.frameFace_RelativeLayout);
                                                    if (frameFaceRelativeLayout2 != null) {
                                                        i = R.id.frameFaceRight;
                                                        LinearLayout frameFaceRight2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.frameFaceRight);
                                                        if (frameFaceRight2 != null) {
                                                            i = R.id.linearFaceCenter;
                                                            LinearLayout linearFaceCenter2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, R.id.linearFaceCenter);
                                                            if (linearFaceCenter2 != null) {
                                                                // Casting the root to RelativeLayout throws
                                                                // ClassCastException if the layout has another root
                                                                // type.
                                                                return new ActivityKycFaceFrameBinding((RelativeLayout) rootView2, findViewById, findViewById2, findViewById3, findViewById4, findViewById5, findViewById6, findViewById7, findViewById8, frameDetectImageView2, frameFaceLeft2, frameFaceRelativeLayout2, frameFaceRight2, linearFaceCenter2);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns i into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }
}
