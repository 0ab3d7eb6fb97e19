package common

/** Kotlin's comparison helpers under the name the Java comparators call them by. */
object Shared {
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
