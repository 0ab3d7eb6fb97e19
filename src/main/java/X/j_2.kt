package X

import androidx.compose.runtime.Composer

/** Composer's companion under a minified name: a is Composer.Empty, the value of a slot never remembered. */
object j_2 {
    @JvmField
    val a: Any = Composer.Empty
}
