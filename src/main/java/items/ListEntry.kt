package items

/** A row of a list of another version. */
interface ListEntry

/** A row that opens the entry at [index]. */
data class IndexedEntry(val index: Int) : ListEntry
