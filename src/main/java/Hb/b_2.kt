package Hb

/** kotlinx.collections.immutable's ImmutableList under a minified name. */
typealias b_2 = kotlinx.collections.immutable.ImmutableList<*>
