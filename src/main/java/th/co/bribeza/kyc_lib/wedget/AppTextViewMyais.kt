/*
 * Shows text whose size, font and emphasised words depend on the language code in
 * ValueTemp.language. At construction, setupFont shrinks the text for "km", "zh" and "my" and
 * applies a text appearance for that language. Every later text assignment passes through the
 * setText override, which enlarges listed words with size spans, but only for "zh". Both steps
 * read ValueTemp.language at the moment they run.
 */
package th.co.bribeza.kyc_lib.wedget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.braravia.android.GOMOThailand.R

class AppTextViewMyais : AppCompatTextView {
    /**
     * Namespace used to read the standard android:textStyle attribute from the layout's attribute
     * set.
     */
    val ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android"

    /**
     * This is the only declared constructor, so the view can only be built with an attribute set,
     * as layout inflation provides.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.setupFont(attrs)
    }

    private fun setupFont(attrs:AttributeSet?) {
        // Without attributes nothing is adjusted, and the size, font and text stay as the
        // superclass set them.
        if (attrs == null) {
            return
        }
        // Reads 0 when the attribute is absent. Android's values are 0 normal, 1 bold, 2 italic
        // and 3 bold plus italic.
        val textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0)

        // Converts the pixel text size to dp by dividing by the density (dpi / 160). For example,
        // 48 px at 480 dpi gives 16 dp.
        var sizeInDp  = this.textSize / (context.resources.displayMetrics.densityDpi / 160f)

        if(ValueTemp.language.equals("km")){
            // Khmer uses 60% of the original size, so 16 dp becomes 9.6 dp.
            sizeInDp = sizeInDp*60/100
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeInDp)
        }
        else if(ValueTemp.language.equals("zh")){
            // Chinese uses 70%, so 16 dp becomes 11.2 dp. From here on textSize returns the new
            // pixel size, which is 33.6 px at 480 dpi.
            sizeInDp = sizeInDp*70/100
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeInDp)

            val currentText = text
            // check sim
            val simStartIndex = currentText.indexOf("SIM",0);
            if(simStartIndex > -1){
                val word = SpannableString(currentText);
                // Takes 1.4 times the already reduced pixel size: 33.6 px gives 47.04, which toInt
                // truncates to 47 px.
                val wordSize = textSize*140/100
                val bigSizeSpan = AbsoluteSizeSpan(wordSize.toInt());
                word.setSpan(bigSizeSpan,simStartIndex,simStartIndex+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // This call goes through the setText override below, which rebuilds the spans from
                // the plain string.
                setText(word)
            }
            // check ais
            val aisStartIndex = currentText.indexOf("AIS",0);
            if(aisStartIndex > -1 ){
                val word = SpannableString(currentText);
                val wordSize = textSize*140/100
                val bigSizeSpan = AbsoluteSizeSpan(wordSize.toInt());
                word.setSpan(bigSizeSpan,aisStartIndex,aisStartIndex+3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                setText(word)
            }
        }
        else if(ValueTemp.language.equals("my")){
            sizeInDp = sizeInDp*60/100
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeInDp)
        }
        // Khmer and Myanmar get their own styles. Every other language, including zh, falls
        // through to the textStyle switch.
        if(ValueTemp.language.equals("km")){
            TextViewCompat.setTextAppearance(this, R.style.kyc_khmeroskoulen)
        }
        else if(ValueTemp.language.equals("my")){
            TextViewCompat.setTextAppearance(this, R.style.kyc_myanmar_mn)
        }
        else {
            // every text style currently uses the same font
            when (textStyle) {
                0 -> TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_v3_2)
                1 -> TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_v3_2)
                2 -> TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_v3_2)
                3 -> TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_v3_2)
                else -> TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_v3_2)
            }
        }
    }

    /**
     * The text is flattened to a String, so existing spans on the incoming text survive only when
     * nothing matches and the original is passed on.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType?) {
        val colorWord = "" + text;
        val word = SpannableString(colorWord);
        var shouldChange = false

        if(ValueTemp.language.equals("zh")){
            // enlarge the listed words to 1.4 times the text size
            val arrCheckWord = arrayListOf<String>();
            arrCheckWord.add("1")
            arrCheckWord.add("2")
            arrCheckWord.add("3")

            arrCheckWord.add("1-2")
            arrCheckWord.add("AIS")
            arrCheckWord.add("SIM")
            arrCheckWord.add("AIS Shop")
            arrCheckWord.add("Service error")


            // Each word is located only at its first occurrence. Overlapping matches each get
            // their own span: in "Go to AIS Shop", "AIS" covers 6–9 and "AIS Shop" covers 6–14.
            val maxLoop = arrCheckWord.size - 1
            for (row in 0..maxLoop) {
                val mobileStartIndex = colorWord.indexOf(arrCheckWord[row],0);
                if(mobileStartIndex > -1){
                    shouldChange = true
                    // Based on the current pixel textSize, so the enlarged size follows whatever
                    // size setupFont left.
                    val wordSize = textSize*140/100
                    val bigSizeSpan = AbsoluteSizeSpan(wordSize.toInt());
                    word.setSpan(bigSizeSpan,mobileStartIndex,mobileStartIndex+arrCheckWord[row].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

        }


        // Outside zh, or when no word matches, the superclass receives the original text.
        if(shouldChange){
            super.setText(word, type)
        }else{
            super.setText(text, type)
        }
    }
}
