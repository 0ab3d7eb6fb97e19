package oa

/** Kotlin's Function0 under a minified name (an interface, so Java classes can implement it). */
interface a_2 : () -> Any?
