package aa

/** Kotlin's empty map under a minified name. */
object w_2 {
    @JvmField val a: Map<Nothing, Nothing> = emptyMap()
}
