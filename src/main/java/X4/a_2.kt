package X4

import dagger.internal.Preconditions

/** Dagger's Preconditions: j is checkNotNullFromProvides. */
object a_2 {
    @JvmStatic
    fun <T : Any> j(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
