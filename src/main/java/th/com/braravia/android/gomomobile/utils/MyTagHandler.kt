package th.com.braravia.android.gomomobile.utils

import android.text.Editable
import android.text.Html
import org.xml.sax.XMLReader

/**
 * Renders list items of <ul> and <ol> for Html.fromHtml as bullets or numbers.
 */
class MyTagHandler : Html.TagHandler {
    private var listItemIndex = 0
    private var listType: String? = null
    private var isListItemPending = false
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (tag == "ul") {
            listType = "ul"
        } else if (tag == "ol") {
            listType = "ol"
        }
        if (tag == "li") {
            if (listType == "ul") {
                if (isListItemPending) {
                    output.append("\n\t\u2022")
                    isListItemPending = false
                } else {
                    isListItemPending = true
                }
            } else {
                if (isListItemPending) {
                    output.append("\n\t$listItemIndex. ")
                    isListItemPending = false
                    listItemIndex++
                } else {
                    isListItemPending = true
                }
            }
        }
    }
}
