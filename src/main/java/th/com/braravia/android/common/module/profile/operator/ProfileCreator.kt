/*
 * Gives profile helpers for copying a list and for building four month-long date windows, each
 * marked by two Calendar instances.
 */
package th.com.braravia.android.common.module.profile.operator

import java.util.Calendar

object ProfileCreator {


    /**
     * Returns a new ArrayList holding the same elements, so adding to or removing from the copy
     * leaves infoList unchanged; the elements themselves are shared, not copied.
     */
    fun <T> copyList(infoList: List<T>): ArrayList<T> {
        return ArrayList<T>().apply {
            addAll(infoList)
        }
    }

    // pairs of (start of later month, start of earlier month) for the recent months
    fun getRecentMonthRanges(): List<Pair<Calendar, Calendar>> {
        // The pairs run newest first: the current month, then each of the three months before it,
        // and each pair's earlier bound is the next pair's later bound. Calendar is lenient by
        // default, so out-of-range months roll over: in December, MONTH + 1 gives 12, which
        // becomes January of the next year, and in January, MONTH - 1 gives -1, which becomes
        // December of the year before. The set call resets the day and time only down to the
        // second, so the milliseconds still hold the current clock value.
        return listOf(
                Pair(
                        Calendar.getInstance()
                                .apply { set(get(Calendar.YEAR), get(Calendar.MONTH) + 1, 1, 0, 0, 0) },
                        Calendar.getInstance()
                                .apply {
                                    set(get(Calendar.YEAR), get(Calendar.MONTH), 1, 0, 0, 0)
                                }
                ),
                Pair(
                        Calendar.getInstance()
                                .apply {
                                    set(get(Calendar.YEAR), get(Calendar.MONTH), 1, 0, 0, 0)
                                },
                        Calendar.getInstance()
                                .apply { set(get(Calendar.YEAR), get(Calendar.MONTH) - 1, 1, 0, 0, 0) }
                ),
                Pair(
                        Calendar.getInstance()
                                .apply { set(get(Calendar.YEAR), get(Calendar.MONTH) - 1, 1, 0, 0, 0) },
                        Calendar.getInstance()
                                .apply {
                                    set(get(Calendar.YEAR), get(Calendar.MONTH) - 2, 1, 0, 0, 0)
                                }
                ),
                Pair(
                        Calendar.getInstance()
                                .apply {
                                    set(get(Calendar.YEAR), get(Calendar.MONTH) - 2, 1, 0, 0, 0)
                                },
                        Calendar.getInstance()
                                .apply { set(get(Calendar.YEAR), get(Calendar.MONTH) - 3, 1, 0, 0, 0) }
                )
        )
    }

}
