package unnamed

/**
 * Small text helpers: a StringBuilder started from several parts, and the n-th element counted
 * from the end of a list.
 */
object HtmlTextBuilder {
    @JvmStatic
    fun builderOf(vararg parts: String?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) {
            // A null part is appended as the text "null", not skipped: builderOf("a", null) gives
            // "anull".
            builder.append(part)
        }
        return builder
    }

    /** elementFromEnd(1, list) is the last element, 2 the one before it. */
    @JvmStatic
    fun <T> elementFromEnd(n: Int, list: List<T>): T = list[list.size - n]
}
