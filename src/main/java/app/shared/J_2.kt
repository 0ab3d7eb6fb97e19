package app.shared

/** Kotlin stdlib helpers under a minified name. */
object J_2 {
    @JvmStatic
    fun <T> J(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
}
