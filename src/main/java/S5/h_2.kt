package S5

/** A kotlin-reflect annotation argument visitor under its minified name (for Helpers' readKotlinMetadata). */
class h_2(@JvmField val visitor: Wa.f_2, @JvmField val kind: Int) : Va.k_2
