package app.navigation.screens

import androidx.compose.animation.ExitTransition

/** The nav host's exit transition (kind 0): the screen left goes without animation, as the next one enters. */
class NavHostTransition(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = ExitTransition.None
}
