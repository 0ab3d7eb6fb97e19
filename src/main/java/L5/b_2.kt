package L5

/** Kotlin's listOf(element) under a minified name. */
object b_2 {
    @JvmStatic
    fun A(element: Any?): List<Any?> = listOf(element)
}
