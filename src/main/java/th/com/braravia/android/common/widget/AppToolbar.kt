/*
 * A Toolbar that inflates toolbar_simple into itself and drives it from the attrSet3 styled
 * attributes. The init block reads every attribute into a read-only field and strips the toolbar's
 * own insets and padding. It then looks up the child views and applies each attribute through the
 * public setters, so XML values and later calls share one code path. The back button is wired
 * either to a caller's click listener or, through bindBackButton and its many aliases, to an
 * activity's onBackPressed.
 */
package th.com.braravia.android.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.FragmentActivity
import th.com.braravia.android.common.R
import th.com.braravia.android.common.extension.view.removePushDownAnim
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible

@SuppressLint("CustomViewStyleable")
class AppToolbar(context: Context?, attrs: AttributeSet?) : Toolbar(context!!, attrs) {

    /**
     * These values are read once in init. The setters change the views, not these fields.
     */
    private val title: String?
    private val dividerVisible: Boolean
    private val showHistory: Boolean
    private val hideBackButton: Boolean
    private val hideBackImage: Boolean
    /**
     * getResourceId always returns an Int, so these are never null here. The nullable setter
     * parameters let callers pass null to keep the current colour.
     */
    private val barBackgroundColorRes: Int?
    private val titleColorRes: Int?
    private val backButtonColorRes: Int?
    val titleView: AppCompatTextView?
    private val backButton: LinearLayoutCompat?
    private val historyButton: LinearLayoutCompat?
    private val divider: View?
    private val backBtnText: AppCompatTextView?
    private val backBtnIcon: AppCompatImageView?
    private val container: ConstraintLayout?

    fun setTitle(title: String?) {
        // The !! holds because init assigns titleView before its first call.
        titleView!!.text = title
    }

    /**
     * Hidden means GONE, so the divider takes no space.
     */
    fun setDivider(visible: Boolean) {
        if (visible) {
            divider?.setVisible()
        } else{
            divider?.setGone()
        }
    }

    fun setShowHistory(showHistory: Boolean) {
        if (showHistory) {
            historyButton?.setVisible()
        }else{
            historyButton?.setGone()
        }
    }

    /**
     * A null resource leaves the current colour; the colour is resolved without a theme.
     */
    fun setTitleColor(titleColorRes: Int?){
      if(titleColorRes != null){
        titleView?.setTextColor(ResourcesCompat.getColor(resources, titleColorRes, null))
      }
    }

    fun setBarBackgroundColor(barBackgroundColorRes: Int?){
      if(barBackgroundColorRes != null){
        container?.setBackgroundResource(barBackgroundColorRes)
      }
    }

  /**
   * Only the icon changes; the back text keeps its visibility.
   */
  fun setHideBackImage(hideBackImage: Boolean){
        if(hideBackImage){
          backBtnIcon.setGone()
        }else{
          backBtnIcon.setVisible()
        }
    }

  /**
   * The same colour is applied to the back text and, as a tint, to the icon, so both always match.
   */
  fun setBackButtonColor(backButtonColorRes: Int?) {
    if (backButtonColorRes != null) {
      backBtnText?.setTextColor(ResourcesCompat.getColor(resources, backButtonColorRes, null))
      if (backBtnIcon != null) {
        ImageViewCompat.setImageTintList(backBtnIcon, ColorStateList.valueOf(ResourcesCompat.getColor(resources, backButtonColorRes, null)))
      }
    }
  }

    /**
     * Throws if the inflated layout has no btnBack view.
     */
    fun setHideBtnBack(hideBtnBack: Boolean) {
      if (hideBtnBack) {
        backButton!!.visibility = View.GONE
      } else {
        backButton!!.visibility = View.VISIBLE
      }
    }

    fun setBtnBackOnClick(listener: OnClickListener?) {
        backButton!!.setOnClickListener(listener)
    }

    /**
     * Replaces any listener set through setBtnBackOnClick, since a view holds a single click
     * listener.
     */
    fun bindBackButton(fragmentActivity: FragmentActivity) {
        backButton!!.removePushDownAnim()
        // backButton is a val already checked by the !! above, so it is smart-cast to non-null
        // here.
        backButton.setOnClickListener { fragmentActivity.onBackPressed() }
    }

    // The screens bind the back button to their activity under these names too.
    fun setupWithActivity(activity: FragmentActivity) = bindBackButton(activity)
    /**
     * Every alias forwards unchanged to bindBackButton.
     */
    fun setup(activity: FragmentActivity) = bindBackButton(activity)
    fun setUp(activity: FragmentActivity) = bindBackButton(activity)
    fun setActivity(activity: FragmentActivity) = bindBackButton(activity)
    fun attachActivity(activity: FragmentActivity) = bindBackButton(activity)
    fun setCallBackListener(activity: FragmentActivity) = bindBackButton(activity)
    fun setLeftButtonAsBackButton(activity: FragmentActivity) = bindBackButton(activity)
    fun setOnToolbarListener(activity: FragmentActivity) = bindBackButton(activity)
    fun setOnBackClick(activity: FragmentActivity) = bindBackButton(activity)
    fun setOnActionClickListener(activity: FragmentActivity) = bindBackButton(activity)
    fun back(activity: FragmentActivity) = bindBackButton(activity)
    fun attachTo(activity: FragmentActivity) = bindBackButton(activity)
    fun callBackListener(activity: FragmentActivity) = bindBackButton(activity)

    /**
     * The button only shows when showHistory is set.
     */
    fun setBtnHistoryOnClick(listener: OnClickListener?) {
        historyButton?.setOnClickListener(listener)
    }

  companion object {
    const val DEFAULT_INT = 0
  }

  init {
        // Unset attributes default to a hidden divider, hidden history button, visible back button
        // and icon, and the toolbar, black and accent colour resources.
        val attr = this.context.obtainStyledAttributes(attrs, R.styleable.attrSet3, DEFAULT_INT, DEFAULT_INT)
        title = attr.getString(7)
        dividerVisible = attr.getBoolean(5, false)
        showHistory = attr.getBoolean(6, false)
        hideBackButton = attr.getBoolean(3, false)
        hideBackImage = attr.getBoolean(4, false)
        barBackgroundColorRes = attr.getResourceId(1, R.color.color_base_toolbar)
        titleColorRes = attr.getResourceId(2, R.color.base_black_100_percent)
        backButtonColorRes = attr.getResourceId(0, R.color.text_accent)
        attr.recycle()
        // collapseActionView, zero content insets and zero padding leave the inflated layout as
        // the only content, spanning the bar edge to edge.
        collapseActionView()
        setContentInsetsAbsolute(0, 0)
        setPadding(0, 0 , 0 , 0)
        // With this toolbar passed as root, inflate attaches the layout and returns the toolbar
        // itself, so the lookups below search its children.
        val view = View.inflate(this.context, R.layout.toolbar_simple, this)
        titleView = view!!.findViewById(R.id.tvTitle)
        backButton = view.findViewById(R.id.btnBack)
        historyButton = view.findViewById(R.id.btnHistory)
        divider = view.findViewById(R.id.toolbarDivider)
        backBtnText = view.findViewById(R.id.backBtnText)
        backBtnIcon = view.findViewById(R.id.backBtnIcon)
        container = view.findViewById(R.id.toolbarContainer)
        // The setters must run after the view lookups, since setTitle and setHideBtnBack
        // dereference views with !!.
        setTitle(title)
        setDivider(dividerVisible)
        setHideBtnBack(hideBackButton)
        setHideBackImage(hideBackImage)
        setShowHistory(showHistory)
        setTitleColor(titleColorRes)
        setBarBackgroundColor(barBackgroundColorRes)
        setBackButtonColor(backButtonColorRes)
    }
}
