package X

/** The type of Composer.Empty (X.j_2.a) under its minified name. */
typealias Q = Any
