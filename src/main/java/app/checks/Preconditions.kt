package app.checks

/** The state checks of the focus walk (ActionDispatcher kind 22). */
object Preconditions {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
