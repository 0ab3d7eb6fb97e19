package collections

/** A settings list's rows. */
typealias ItemList<T> = kotlinx.collections.immutable.ImmutableList<T>
