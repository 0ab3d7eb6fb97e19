package rows

/** The rows chosen in a list of another version. */
data class RowSelection(val ids: Set<Int>)
