package p0

/** Compose's Offset under a minified name: [a] the packed x (high 32 bits) and y (low 32 bits). */
class a_2(@JvmField val a: Long)
