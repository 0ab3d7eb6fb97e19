package Na

/** kotlin-reflect's names of the metadata annotations under a minified name. */
object x_2 {
    @JvmField val a = "kotlin.Metadata"
    @JvmField val o = "kotlin.jvm.internal.SerializedIr"
}
