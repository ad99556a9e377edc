/*
 * Adds list markers to text rendered by Html.fromHtml. Items follow a bullet after a "ul" tag and
 * a running number after an "ol" tag, tracked through two fields that persist between calls.
 */
package th.com.braravia.android.gomomobile.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Renders list items of <ul> and <ol> for Html.fromHtml as bullets or numbers.
 */
class MyTagHandler : Html.TagHandler {
    /**
     * The item number restarts at zero each time an "ol" opens.
     */
    private var listItemIndex = 0
    /**
     * This holds the last list tag seen, opening or closing, not a stack, so nested lists use
     * whichever tag came last.
     */
    private var listType: String? = null
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag == "ul") {
            listType = "ul"
        } else if (tag == "ol") {
            listType = "ol"
            if (opening) listItemIndex = 0
        }
        if (tag == "li") {
            if (listType == "ul") {
                if (opening) {
                    output.append("\n\t\u2022")
                }
            } else {
                if (opening) {
                    listItemIndex++
                    output.append("\n\t$listItemIndex. ")
                }
            }
        }
    }
}
