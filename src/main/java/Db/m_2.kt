package Db

/** Kotlin's sequence functions under a minified name. */
object m_2 {
    @JvmStatic fun <T : Any> M(seed: T?, next: (T) -> T?): Sequence<T> = generateSequence(seed, next)
    @JvmStatic fun P(sequence: Sequence<*>): Any? = sequence.last()
    @JvmStatic fun J(sequence: Sequence<*>): Int = sequence.count()
}
