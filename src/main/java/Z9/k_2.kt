package Z9

/** Kotlin's Pair under a minified name. */
typealias k_2<A, B> = Pair<A, B>
