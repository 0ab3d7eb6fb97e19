package Ja

/** kotlin-reflect's class with its read header, under a minified name. */
class b_2(@JvmField val klass: Class<*>, @JvmField val header: Wa.b_2)
