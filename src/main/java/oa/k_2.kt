package oa

/** Kotlin's Function1 under a minified name (an interface, so Java classes can implement it). */
interface k_2 : (Any?) -> Any?
