package B

import J.KeyAction
import J.y0_2

/** The rule that applies a key's action to the field's snapshot; [handled] stays set when it does. */
class W_2(
    private val action: KeyAction,
    private val filter: y0_2,
    private val handled: kotlin.jvm.internal.A_2,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Any?) -> Unit {
    override fun invoke(snapshot: Any?) {
        handled.a = action.a || filter.d
    }
}
