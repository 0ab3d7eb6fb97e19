package util

object Strings {
    /** Appends [value] and [suffix], as a data class toString ends. */
    @JvmStatic
    fun appendClosing(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()
}
