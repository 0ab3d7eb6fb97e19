package j0

/**
 * Compose's Modifier.Node under its minified name, for Helpers' copies of the library's semantics
 * look-ups (which nothing calls): c its kind set, d its children's, w its child, a the node.
 */
open class r_2 {
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var w: r_2? = null
    @JvmField var a: r_2 = this
}
