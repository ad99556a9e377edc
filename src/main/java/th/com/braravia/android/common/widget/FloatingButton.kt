/*
 * Compound view that inflates floating_item and fills its icon and text views from XML attributes.
 * readAttributes reads attrSet13 into title and imageRes, findViews looks up the two views, and
 * bindViews copies the stored values into them, so bindViews depends on both earlier steps having
 * run.
 */
package th.com.braravia.android.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import th.co.braravia.android.GOMOThailand.R

class FloatingButton(context: Context?, attrs: AttributeSet?) : BaseViewGroup(context, attrs) {
    private var imageIcon: AppCompatImageView? = null
    private var describeView: AppCompatTextView? = null
    private var title: String? = null
    private var imageRes: Int? = null

    private fun setImage(imageRes: Int) {
        imageIcon!!.setImageResource(imageRes)
    }

    private fun setTitle(title: String?) {
        this.title = title
        describeView!!.text = title
    }

    override fun findViews() {
        imageIcon = findViewById(R.id.imageIcon)
        describeView = findViewById(R.id.tvDescribe)
    }

    override fun readAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, th.com.braravia.android.common.R.styleable.attrSet13, 0, 0)
        title = typedArray.getString(1)
        // A missing image attribute yields resource id 0, not null.
        imageRes = typedArray.getResourceId(0, 0)
        typedArray.recycle()
    }

    override fun bindViews() {
        setTitle(title)
        // imageRes stays null until readAttributes runs, so this !! throws if bindViews is reached
        // first.
        setImage(imageRes!!)
    }

    override fun getLayoutRes(): Int {
        return R.layout.floating_item
    }
}
