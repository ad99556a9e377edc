/*
 * Makes all instances of one Trigger subclass equal to each other, with a constant hash code to
 * match.
 */
package th.com.braravia.android.network.engine

abstract class Trigger {
    final override fun equals(other: Any?): Boolean {
        if (super.equals(other)) {
            return true
        }

        if (javaClass != other?.javaClass) {
            return false
        }

        other as Trigger

        return true
    }

    final override fun hashCode(): Int {
        return 0
    }
}
