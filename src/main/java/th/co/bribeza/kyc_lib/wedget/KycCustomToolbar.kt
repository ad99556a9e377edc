/*
 * Provides a toolbar that inflates a layout with a title and a back icon, then sets the title from
 * a styled attribute.
 */
package th.co.bribeza.kyc_lib.wedget

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import th.co.braravia.android.GOMOThailand.R

class KycCustomToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val titleView: AppTextView
    private val backButton: AppCompatImageView

    init {
        // attachToRoot is true, so the inflated children become children of this ConstraintLayout
        // before findViewById runs.
        LayoutInflater.from(context).inflate(R.layout.kyc_common_tools_bar, this, true)
        titleView = findViewById(R.id.customToolBarTitle)
        backButton = findViewById(R.id.customToolbarBack)


        val a = context.obtainStyledAttributes(attrs, th.co.bribeza.kyc_lib.R.styleable.attrSetThree, defaultStyle, 0)
        // Index 0 is the first attribute in the attrSetThree styleable. If it is unset, the title
        // becomes empty.
        val title = a.getString(0)
        titleView.text = title ?: ""
        // The TypedArray must be recycled once it has been read.
        a.recycle()
    }

    fun setTextColor(@ColorInt color: Int) {
        this.titleView.setTextColor(color)
    }

    fun setIconColorFilter(color: Int) {
        // SRC_IN replaces the icon's drawn pixels with the colour and keeps their shape.
        this.backButton.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Clicks on the toolbar as a whole are ignored, so only setOnBackClick attaches a handler.
     */
    override fun setOnClickListener(l: View.OnClickListener?) { }

    fun setOnBackClick(listener: () -> Unit) {
        // Calling this again replaces the earlier back handler.
        backButton.setOnClickListener {
            listener.invoke()
        }
    }

    fun setTitle(title: String) {
        this.titleView.text = title
    }

    companion object {
        const val defaultStyle: Int = 0
    }
}
