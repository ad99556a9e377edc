package th.com.braravia.android.common.widget

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Base of the compound widgets: inflates getLayoutRes into itself, then calls findViews, then
 * readAttributes (only when inflated from XML) and bindViews, all from the constructor. The
 * children's states are saved inside this view's own state, so two copies of one widget on a
 * screen do not overwrite each other's child states.
 */
abstract class BaseViewGroup(context: Context?, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        // Inflation must come first because findViews looks up the inflated children. attachToRoot
        // is true, so the layout becomes this view's child.
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true)
        findViews()
        // These calls run inside the superclass constructor, so subclass fields with initializers
        // are not set yet. readAttributes is skipped for views built in code, where attrs is null.
        attrs?.let { readAttributes(it) }
        bindViews()
    }

    abstract fun getLayoutRes(): Int

    open fun findViews() = Unit

    open fun readAttributes(attrs: AttributeSet) = Unit

    open fun bindViews() = Unit

    override fun onSaveInstanceState(): Parcelable =
        ChildSavedState(super.onSaveInstanceState()).also { state ->
            state.childrenStates = SparseArray<Parcelable>().also { states ->
                for (i in 0 until childCount) {
                    // Children write into a fresh array kept in this view's own state, not the
                    // shared container. Ids repeated across copies of the widget then do not
                    // clash.
                    getChildAt(i).saveHierarchyState(states)
                }
            }
        }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of any other type goes to the super method unchanged.
        if (state !is ChildSavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        state.childrenStates?.let { states ->
            for (i in 0 until childCount) {
                getChildAt(i).restoreHierarchyState(states)
            }
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Only this view freezes itself, because children are saved through onSaveInstanceState.
        // Without this, they would also write into the shared container by id.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * A view state that also carries the states of the view's children. Subclasses read
     * childrenStates back right after the super state.
     */
    open class ChildSavedState : View.BaseSavedState {
        @JvmField
        var childrenStates: SparseArray<Parcelable>? = null

        constructor(superState: Parcelable?) : super(superState)

        constructor(source: Parcel) : super(source)

        @Suppress("UNCHECKED_CAST")
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // The order here, super state and then the array, must match the Parcel constructor
            // followed by the read in CREATOR.
            out.writeSparseArray(childrenStates as SparseArray<Any>?)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<ChildSavedState> =
                object : Parcelable.ClassLoaderCreator<ChildSavedState> {
                    override fun createFromParcel(source: Parcel, loader: ClassLoader?): ChildSavedState =
                        ChildSavedState(source).apply { childrenStates = source.readSparseArray(loader) }

                    override fun createFromParcel(source: Parcel): ChildSavedState = createFromParcel(source, null)

                    override fun newArray(size: Int): Array<ChildSavedState?> = arrayOfNulls(size)
                }
        }
    }
}
