package th.com.braravia.android.common.utils

/**
 * Splits the text into the groups of the pattern, where each group is a run of '#' between
 * separators, and joins them with the separator: "4111XXXXXXXX1234".applyPattern("#### #### #### ####", " ")
 * gives "4111 XXXX XXXX 1234". Characters beyond the pattern form one last group.
 */
fun String.applyPattern(pattern: String, separator: String): String {
    val groups = ArrayList<String>()
    var start = 0
    for (size in pattern.split(separator).map { it.length }) {
        // Stops when the text runs out, so "1234567" with "#### ####" gives "1234 567", with no
        // empty group or trailing separator.
        if (start >= length) break
        groups.add(substring(start, minOf(start + size, length)))
        start += size
    }
    if (start < length) groups.add(substring(start))
    return groups.joinToString(separator)
}
