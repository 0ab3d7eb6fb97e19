package o0

/** Compose's FocusDirection under a minified name: [a] its number. */
class d_2(@JvmField val a: Int)
