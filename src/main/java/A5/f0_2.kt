package A5

/** Guava's RegularImmutableMap: d makes a read-only map of the first size key-value pairs of keysAndValues. */
object f0_2 {
    @JvmStatic
    fun d(size: Int, keysAndValues: Array<Any?>, builder: Any?): Map<Any?, Any?> =
        (0 until size).associate { keysAndValues[2 * it] to keysAndValues[2 * it + 1] }
}
