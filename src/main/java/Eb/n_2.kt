package Eb

/** Kotlin's text functions under a minified name. */
object n_2 {
    @JvmStatic fun y0(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun S0(text: CharSequence): CharSequence = text.trim()
}
