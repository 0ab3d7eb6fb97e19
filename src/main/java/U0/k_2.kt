package U0

/** A holder of compose-ui-text's under a minified name, which Helpers' copy of its ellipsis code reads and does not use. */
object k_2 {
    @JvmField val a = Any()
}
