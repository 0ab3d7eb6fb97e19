package aa

/** Kotlin's array functions under a minified name: u0 is filterNotNull. */
object l_2 {
    @JvmStatic fun <T : Any> u0(array: Array<out T?>): List<T> = array.filterNotNull()
}
