/*
 * Adjusts text size and appearance from ValueTemp.language when the view is inflated with
 * attributes. For "km" and "my" the inflated size drops to 60 percent and a language style is
 * applied; for "zh" it drops to 70 percent and chosen substrings are enlarged with absolute size
 * spans. Other languages keep their size and get a style picked from android:textStyle. The
 * setText override repeats the "zh" enlargement for every later text change.
 */
package th.co.bribeza.kyc_lib.wedget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import th.co.bribeza.kyc_lib.utils.ValueTemp
import th.co.braravia.android.GOMOThailand.R

class AppTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    val ANDROID_SCHEMA = "http://schemas.android.com/apk/res/android"

    init {
        attrs?.let {
            // Reads the raw android:textStyle value, 0 when absent; it only picks a style in the
            // final else branch.
            val textStyle = it.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0)

            if (ValueTemp.language == "km") {
                val originFont = getTextSize()
                val density = getContext().getResources().getDisplayMetrics().densityDpi.toFloat()
                // Converts pixels to dp by dividing by densityDpi / 160: at 420 dpi a 42 px size
                // gives 16 dp, and 60 percent of that sets 9.6 dp.
                val pixelFont = originFont / (density / 160)

                setTextSize(TypedValue.COMPLEX_UNIT_DIP, (pixelFont * 60/100))
            }  else  if (ValueTemp.language == "zh") {

                    val originFont = getTextSize()
                    val density = getContext().getResources().getDisplayMetrics().densityDpi.toFloat()
                    val pixelFont = originFont / (density / 160)

                    // After this call getTextSize returns the reduced pixel size that the spans
                    // below scale by 140 percent: 16 dp at 420 dpi becomes 11.2 dp, 29.4 px, and
                    // the span gets 41 px.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (pixelFont * 70/100)
                    )
                    val text: CharSequence = getText()
                        val ais = "SIM"
                    var index = text.indexOf(ais)
                    if (index > -1) {
                        val spannable: Spannable = SpannableString(text)
                        val originFont = getTextSize()
                        val pixelFont = originFont
                        spannable.setSpan(
                            AbsoluteSizeSpan((pixelFont * 140/100).toInt()),
                            index,
                            index + ais.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // setText here goes through the override below, which rebuilds spans from
                        // the plain string, so the override's spans are the ones that reach the
                        // view.
                        setText(spannable)
                    }

                    index = text.indexOf("AIS")
                    if (index > -1) {
                        val spannable: Spannable = SpannableString(text)
                        val originFont = getTextSize()
                        val pixelFont = originFont
                        spannable.setSpan(
                            AbsoluteSizeSpan((pixelFont * 140/100).toInt()),
                            index,
                            index + "AIS".length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        setText(spannable)
                    }

            } else if (ValueTemp.language == "my") {
                val originFont = getTextSize()
                val density = getContext().getResources().getDisplayMetrics().densityDpi.toFloat()
                val pixelFont = originFont / (density / 160)

                setTextSize(TypedValue.COMPLEX_UNIT_DIP, (pixelFont * 60/100))
            }

            when {
                ValueTemp.language == "km" -> {
                    TextViewCompat.setTextAppearance(this, R.style.kyc_khmeroskoulen)
                }
                ValueTemp.language == "my" -> {
                    TextViewCompat.setTextAppearance(this, R.style.kyc_myanmar_mn)
                }
                else -> {
                    // Values follow android:textStyle, where 1 is bold, 2 italic and 3 bold plus
                    // italic; anything else takes the regular style.
                    when (textStyle) {
                        1 -> TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_bd_cond_v3_2_0)
                        2 -> TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_li_v3_2)
                        3 -> TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_med_v3_2)
                        else -> TextViewCompat.setTextAppearance(this, R.style.kyc_db_heavent_v3_2)
                    }
                }
            }
        }
    }

    override fun setText(text: CharSequence, type: BufferType) {
        // Building from the string form drops any spans the caller passed, so only the spans added
        // below reach the view.
        val source = "$text"
        val spannable = SpannableString(source)

        if (ValueTemp.language == "zh") {
            var onFind = false
            val lineList = ArrayList<String>()
            lineList.add("1")
            lineList.add("2")
            lineList.add("3")
            lineList.add("1-2")
            lineList.add("AIS")
            lineList.add("SIM")
            lineList.add("AIS Shop")
            lineList.add("Service error")

            // Only the first occurrence of each entry is spanned, and overlapping entries stack:
            // in "Visit AIS Shop", AIS covers 6 to 9 and AIS Shop covers 6 to 14, both at 140
            // percent of the current size.
            for (i in 0 until lineList.size) {
                val index = source.indexOf(lineList.get(i))
                if (index > -1) {
                    onFind = true
                    val originFont = getTextSize()
                    val pixelFont = originFont
                    spannable.setSpan(
                        AbsoluteSizeSpan((pixelFont * 140 / 100).toInt()),
                        index,
                        index + lineList.get(i).length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // When no entry matched, the caller's original text is used, keeping its spans.
            if (onFind) {
                super.setText(spannable, type)
            } else {
                super.setText(text, type)
            }
        } else {
            super.setText(text, type)
        }
    }
}
