package T0

/** The equality of two text values, under a minified name. */
object M_2 {
    @JvmStatic
    fun a(first: Any?, second: Any?): Boolean = first == second
}
