package qa

/** The set with [item] added, or removed when it is in it already. */
fun <T> Set<T>.toggle(item: T): Set<T> = if (item in this) this - item else this + item
