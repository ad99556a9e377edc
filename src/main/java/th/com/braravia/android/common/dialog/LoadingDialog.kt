package th.com.braravia.android.common.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import th.co.braravia.android.GOMOThailand.R

/**
 * Full-window progress shown while a request runs; the layout is drawn over a transparent
 * window. DialogManager adds at most one per FragmentManager.
 */
open class LoadingDialog : DialogFragment() {

    /**
     * Read in onCreateView; subclasses override it to draw another layout over the same window.
     */
    protected open val layoutRes: Int = R.layout.dialog_loading

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onStart() {
        super.onStart()
        // Applied on every start: the transparent background drops the dialog frame and
        // MATCH_PARENT lets the layout cover the whole window.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
