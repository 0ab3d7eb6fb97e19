@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package X

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope

// Compose's Composer's members under the names the decompiled composables call them by.

fun Composer.W(key: Int): Composer = startRestartGroup(key)
fun Composer.U(key: Int) = startReplaceGroup(key)
fun Composer.V(key: Int) = startReplaceGroup(key)

/** Ends a node (true) or a replace group (false). */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.N() = skipToGroupEnd()
fun Composer.x(): Boolean = skipping
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.h(value: Boolean): Boolean = changed(value)
fun Composer.e(value: Int): Boolean = changed(value)
fun Composer.f(value: Long): Boolean = changed(value)
fun Composer.d(value: Float): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changedInstance(value)
fun Composer.H(): Any? = rememberedValue()
fun Composer.f0(value: Any?) = updateRememberedValue(value)
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
val Composer.P: Int get() = compoundKeyHash
fun Composer.m() = currentCompositionLocalMap
fun Composer.Y() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.i0() = useNode()
fun Composer.P() = startDefaults()
fun Composer.w(): Boolean = defaultsInvalid
fun Composer.q() = endDefaults()
fun Composer.r(): RestartScope? = endRestartGroup()?.let(::RestartScope)

/** endRestartGroup's scope: setting d tells it how to run the group again. */
class RestartScope(private val scope: ScopeUpdateScope) {
    var d: ((Composer, Int) -> Unit)? = null
        set(value) {
            field = value
            scope.updateScope(value!!)
        }
}

/** Runs content in this composer, as a call from a composable would. */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(this, 1)
