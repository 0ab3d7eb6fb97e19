package Eb

/** Kotlin's String functions under a minified name. */
object u_2 {
    @JvmStatic fun c0(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
    @JvmStatic fun g0(count: Int, text: String): String = text.repeat(count)
    @JvmStatic fun l0(text: String): Int? = text.toIntOrNull()
}
