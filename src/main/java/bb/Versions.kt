package bb

/** kotlin-reflect's metadata version under its minified name: b tells whether this reader can read it. */
class f_2(@JvmField val numbers: IntArray?, @JvmField val strict: Boolean) {
    fun b(current: f_2): Boolean = (numbers?.firstOrNull() ?: 0) <= (current.numbers?.firstOrNull() ?: 0)

    companion object {
        @JvmField val g = f_2(intArrayOf(2, 2, 0), false)
    }
}

/** kotlin-reflect's string table check under its minified name (Helpers' copy needs it to compile only). */
object a_2 {
    @JvmStatic fun a(strings: Array<String>) = Unit
}
