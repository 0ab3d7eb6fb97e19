package Z9

// Kotlin's lazy implementations under their minified names, as far as Helpers.createLazyByMode
// (a copy of the library's lazy(mode, initializer) that nothing calls) needs them to compile.

open class h_2

/** The unsynchronized lazy. */
class p_2(@JvmField val a: oa.a_2) : h_2()

/** The synchronized lazy: a the initializer, b the value or x_2.a. */
class o_2 : h_2() {
    @JvmField var a: oa.a_2? = null
    @JvmField var b: Any? = null
}

/** The safe-publication lazy, with the same fields. */
class B_2 : h_2() {
    @JvmField var a: oa.a_2? = null
    @JvmField var b: Any? = null
}

/** The value of a lazy not yet computed. */
object x_2 {
    @JvmField val a = Any()
}
