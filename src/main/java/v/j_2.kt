@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v

import androidx.collection.MutableLongObjectMap
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Compose's clickable node under its minified name, with what its focus change (CallbackDispatcher
 * kind 1) calls: [H] its interaction source, [S] the key presses it holds, [u0] its scope, [M0]
 * on focus and [N0] after the held presses are let go.
 */
open class j_2(@JvmField var H: MutableInteractionSource?, private val scope: CoroutineScope) {
    @JvmField val S = KeyPresses()
    var focused = false
        private set

    fun u0(): CoroutineScope = scope

    fun M0() {
        focused = true
    }

    fun N0() {
        focused = false
    }
}

/** The key presses held by key code: [c] the presses, [a] the slot metadata, [a] () lets all go. */
class KeyPresses {
    val map = MutableLongObjectMap<PressInteraction.Press>()
    val c: Array<Any?> get() = map.values
    val a: LongArray get() = map.metadata

    fun a() = map.clear()
}

/** Cancels a held press on the node's interaction source. */
class e_2(
    private val node: j_2,
    private val press: PressInteraction.Press,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.H?.emit(PressInteraction.Cancel(press))
    }
}
