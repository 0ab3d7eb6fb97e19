package aa

/** Kotlin's empty list under a minified name. */
object v_2 {
    @JvmField val a: List<Nothing> = emptyList()
}
