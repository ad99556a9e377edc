/*
 * Search bar compound view inflated from search_box, holding a back button, a clear button and an
 * edit text. readAttributes takes the hint from attrSet10 and bindViews shows it, then hands clear
 * clicks to IndexedClickListener with index 3 and this view. Callers read and write the text
 * through getSearchValue and setSearchValue, watch typing through setAction, and toggle the clear
 * button with setClearShow.
 */
package th.com.braravia.android.common.widget

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import th.co.braravia.android.GOMOThailand.R
import th.com.braravia.android.common.extension.view.setGone
import th.com.braravia.android.common.extension.view.setVisible

class SearchBox(context: Context?, attrs: AttributeSet?) : BaseViewGroup(context, attrs) {
    var searchText: AppCompatEditText? = null
    var backButton: LinearLayoutCompat? = null
    var clearButton: AppCompatImageView? = null
    var hintText: String = ""

    override fun findViews() {
        backButton = findViewById(R.id.btnBack)
        clearButton = findViewById(R.id.btnClear)
        searchText = findViewById(R.id.edtSearchText)
        findViewById<ConstraintLayout>(R.id.containerSearching)
    }

    override fun readAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, th.com.braravia.android.common.R.styleable.attrSet10, 0, 0)
        // With no hint attribute the hint becomes the literal text "null".
        hintText = typedArray.getString(0) ?: "null"
        typedArray.recycle()
    }

    override fun bindViews() {
        setHint(hintText)
        clearButton?.setOnClickListener(IndexedClickListener(3, this))
    }

    fun getSearchValue(): String {
        // Leading and trailing whitespace is trimmed; if searchText is null, toString on the null
        // result gives the string "null".
        return searchText?.text.toString().trim()
    }

    fun setAction(listener: TextWatcher) {
        // Each call adds another watcher and keeps the earlier ones, so repeated calls fire every
        // watcher on each edit.
        searchText?.addTextChangedListener(listener)
    }

    fun setClearShow(show: Boolean) {
        when (show) {
            true -> {
                clearButton?.setVisible()
            }
            false -> {
                clearButton?.setGone()
            }
        }
    }

    fun setHint(hint: String) {
        searchText?.hint = hint
    }

    fun setSearchValue(text: String) {
        // setText triggers any watchers added through setAction.
        searchText?.setText(text)
    }

    companion object {
        const val DEFAULT_VALUE : Int = 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.search_box
    }
}
