package B3

import androidx.compose.animation.EnterTransition

/** The nav host's enter transition (kind 29) under a minified name: screens change without animation. */
class a_2(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = EnterTransition.None
}
