package text

/** Kotlin's string-template builder calls under a minified name. */
object StringBuilders {
    /** Appends [value] and [end] and returns the whole text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: String): String = builder.append(value).append(end).toString()
}
