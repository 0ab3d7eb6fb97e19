/*
 * Decoration callback that puts the inner text field in a Box and, while state.text is empty, adds
 * a "Search" label at 16sp in color r_2.d before it. If the masked changed bits equal 0b10010 and
 * the composer's B() check passes, P() is called and nothing is drawn.
 */
package com.selterex.app.compose.component.search

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda

private class SearchBarTextField(
    private val state: SearchState
) : Lambda<Unit>(3), ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var changed = changed
        // Low bits are filled only when all of 0b1110 are zero: i(innerTextField) true gives 4,
        // false gives 2, and neither alone matches 0b10010 below.
        if ((changed and 0b1110) == 0) {
            changed = changed or
                    if ((composer as n_2).i(innerTextField)) 0b0100 else 0b0010
        }
        if ((changed and 0b1011011) == 0b10010 && (composer as n_2).B()) {
            (composer as n_2).P()
        } else {
            val impl = composer as n_2
            Box {
                impl.U(979253157)
                // Placeholder shown while nothing has been typed
                if (state.text.isEmpty()) {
                    Text(
                        "Search",
                        color = r_2.d,
                        fontSize = 16.sp
                    )
                }
                impl.t(false)

                // Invoked after the label, so Box places the text field above it; only bits 0b1110
                // are passed, e.g. 0b10100 becomes 0b0100.
                innerTextField.invoke(
                    composer,
                    changed and 0b1110
                )
            }
        }
    }
}
