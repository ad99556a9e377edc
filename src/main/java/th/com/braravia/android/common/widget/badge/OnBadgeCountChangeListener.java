/*
 * Single-method callback for badge count changes, passing no count or argument.
 */
package th.com.braravia.android.common.widget.badge;

public interface OnBadgeCountChangeListener {
    void onBadgeCountChange();
}
