package ua

/** Kotlin's IntProgression under a minified name: a first, b last, c step. */
open class b_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)

/** The progression from first to last by step. */
class d_2(first: Int, last: Int, step: Int) : b_2(first, IntProgression.fromClosedRange(first, last, step).last, step)
