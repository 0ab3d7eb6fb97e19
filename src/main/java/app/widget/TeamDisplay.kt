package app.widget

/** A team's name as shown, one line per entry. */
data class TeamNameLines(val lines: List<String>) {
    /** The lines on one line, or each on its own. */
    fun toText(multiLine: Boolean): String = lines.joinToString(if (multiLine) "\n" else " ")
}
