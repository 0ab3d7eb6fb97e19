package Wa

// kotlin-reflect's reading of @Metadata under its minified names, as far as Helpers'
// readKotlinMetadata (a copy of the library's that nothing calls) needs them to compile.

enum class a_2 { CLASS, FILE_FACADE, MULTIFILE_CLASS_PART }

/** The header read: kind, version, data, incompatible data, strings, extra string and flags. */
class b_2(
    @JvmField val kind: a_2?, @JvmField val version: bb.f_2, @JvmField val data: Array<String>?,
    @JvmField val incompatibleData: Array<String>?, @JvmField val strings: Array<String>?,
    @JvmField val extraString: String?, @JvmField val extraInt: Int
)

/** What the annotation visitors collect. */
class f_2 {
    @JvmField var a: IntArray? = null
    @JvmField var b: String? = null
    @JvmField var c = 0
    @JvmField var d: Array<String>? = null
    @JvmField var e: Array<String>? = null
    @JvmField var f: Array<String>? = null
    @JvmField var g: a_2? = null
    @JvmField var h: Array<String>? = null

    companion object {
        @JvmField var i = false
        @JvmField val j = HashMap<Ka.c_2, a_2>()
    }
}

/** The visitor of a metadata annotation's arguments. */
class d_2(@JvmField val visitor: f_2, @JvmField val kind: Int) : Va.k_2
