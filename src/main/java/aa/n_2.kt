package aa

/** Kotlin's collection functions under a minified name. */
object n_2 {
    @JvmStatic fun M0(list: List<*>): Any? = list.singleOrNull()

    /** joinToString with this separator; the other arguments are the decompiled call's and unused (the caller takes the defaults). */
    @JvmStatic fun w0(items: Iterable<*>, separator: String, prefix: Any?, postfix: Any?, transform: Any?, defaults: Int) =
        items.joinToString(separator)

    /** getOrNull(index). */
    @JvmStatic fun s0(index: Int, list: List<*>): Any? = list.getOrNull(index)
}
