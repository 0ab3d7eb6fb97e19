package p0

/** Compose's Rect under a minified name (a left, b top, c right, d bottom), for Helpers' copy of its contains that nothing calls. */
class b_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
