package X

/** The type of Composer.Empty (j_2.a) under its minified name, as the destinations compare remembered values. */
typealias Q = Any
