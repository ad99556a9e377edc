/*
 * A labelled text field: a title view above an AppFormatEditText, inflated from widget_mkp_item.
 * The BaseViewGroup hooks split the work. findViews locates the two views, readAttributes stores
 * the XML values in the private fields, and bindViews pushes those fields into the views and
 * attaches a text watcher. bindViews needs both views already found, since setTitle and setValue
 * dereference them with !!. Every text change is forwarded to the optional callback.
 */
package th.com.braravia.android.common.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.TextView
import th.co.braravia.android.GOMOThailand.R

class AppMkpEdittext : BaseViewGroup{

    private var title: String? = null

    private var value: String? = null

    private var hint: String? = null

    private var digits: String? = null

    private var editable: Boolean = true

    private var inputType: Int? = null

    /**
     * Starts at 9999 and is overwritten by readAttributes, whose default is the same 9999.
     */
    private var maxLength: Int? = 9999

    var titleView: TextView? = null

    var valueEditText: AppFormatEditText? = null

    var callback: CallbackTextChange? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun findViews() {
        // Tapping the widget's rootView moves focus into the value field, so the whole row acts as
        // the input target.
        rootView.setOnClickListener {
            valueEditText?.setFocus()
        }
        titleView = findViewById(R.id.mkp_tv_title)
        valueEditText = findViewById(R.id.mkp_tv_value)
    }

    override fun readAttributes(attrs: AttributeSet) {
        // Missing attributes fall back to editable true, input type 0 (plain text) and max length
        // 9999, while missing strings stay null.
        val a = context.obtainStyledAttributes(attrs, th.com.braravia.android.common.R.styleable.attrSet7, DEFAULT_INT, DEFAULT_INT)
        title = a.getString(4)
        value = a.getString(5)
        hint = a.getString(3)
        editable = a.getBoolean(1,true)
        inputType = a.getInt(2,DEFAULT_INT)
        maxLength = a.getInt(6,9999)
        digits = a.getString(0)
        a.recycle()
    }

    override fun bindViews(){
        setTitle(title)
        setValue(value)
        setHint(hint)
        // setMaxLength must run before setDigits. It replaces the whole filter array with a single
        // LengthFilter, so running it later would drop the allowed-characters filter.
        setInputType(inputType)
        setMaxLength(maxLength)
        setEditable(editable)
        setDigits(digits)
        // Only onTextChanged forwards. The callback is read at each change, so it can be assigned
        // after binding and may stay null.
        valueEditText?.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                callback?.onTextChange(s)
            }

        })
    }

    override fun getLayoutRes(): Int {
        return R.layout.widget_mkp_item
    }

    /**
     * setTitle, setValue, getValue and setEditable use !!, so they throw if called before
     * findViews has bound the views.
     */
    fun setTitle(title:String?){
        this.title  = title
        titleView!!.text = title
    }

    fun setValue(value:String?){
        this.value  = value
        valueEditText!!.setText(value)
    }

    /**
     * Returns the text as AppFormatEditText's getTextNoFormat gives it, as a String.
     */
    fun getValue(): String {
        return valueEditText!!.getTextNoFormat().toString()
    }

    fun setHint(hint:String?){
        this.hint  = hint
        valueEditText?.hint = hint
    }

    private fun setInputType( inputType: Int?){
        this.inputType = inputType
        // The attribute code picks the keyboard class. For example, 4 gives a text password field,
        // 5 an email field, and any unknown code such as 7 falls back to plain text.
        when(inputType){
            0       ->  valueEditText?.inputType = InputType.TYPE_CLASS_TEXT
            1       ->  valueEditText?.inputType = InputType.TYPE_CLASS_PHONE
            2       ->  valueEditText?.inputType = InputType.TYPE_CLASS_NUMBER
            3       ->  valueEditText?.inputType = InputType.TYPE_CLASS_DATETIME
            4       ->  valueEditText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            5       ->  valueEditText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            else    ->  valueEditText?.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    private fun setMaxLength(maxLength:Int?){
        this.maxLength = maxLength
        // readAttributes always stores an Int here, so the !! holds when reached through
        // bindViews.
        valueEditText?.filters = arrayOf(InputFilter.LengthFilter(this.maxLength!!))
    }

    /**
     * Besides the flag, the background switches between the white and the inactive rounded
     * drawable.
     */
    fun setEditable(editable:Boolean){
        valueEditText!!.editable = editable
        if(editable) valueEditText!!.setBackgroundResource(R.drawable.shape_rounder_white)
        else valueEditText!!.setBackgroundResource(R.drawable.shape_rounder_inactive)
    }

    /**
     * A null or empty string leaves the filters untouched.
     */
    fun setDigits(digits:String?) {
        if(!digits.isNullOrEmpty()){
            // Copies the current filters so the length limit survives. For example, max length 10
            // with digits "0123456789" yields [LengthFilter(10),
            // AllowedCharsFilter("0123456789")].
            val filters = if (valueEditText != null && valueEditText?.filters != null) {
                valueEditText?.filters?.toMutableList() ?: mutableListOf()
            } else {
                mutableListOf()
            }

            // add the custom filter for allowed characters
            filters.add(AllowedCharsFilter(digits))

            // set the input filter
            valueEditText?.filters = filters.toTypedArray()
        }
    }

    /**
     * Receives the full current text after each change, or null if the watcher passes none.
     */
    interface CallbackTextChange {
        fun onTextChange(text:CharSequence?)
    }
}
