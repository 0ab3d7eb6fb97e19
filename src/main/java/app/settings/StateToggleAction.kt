/*
 * Implements a no-argument action that, depending on kind, sets a MutableState to true or false
 * or, for kind 6, returns a list read from that state.
 */
package app.settings

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

/**
 * Kinds 0, 4, 5, 7, 9 and 11 set the state to true. Kinds 1, 2, 3, 8, 10 and any unlisted kind set
 * it to false, and each of these returns Unit.
 */
public class StateToggleAction(val state: MutableState<Any?>, val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                state.value = true
                Unit
            }
            1 -> {
                state.value = false
                Unit
            }
            2 -> {
                state.value = false
                Unit
            }
            3 -> {
                state.value = false
                Unit
            }
            4 -> {
                state.value = true
                Unit
            }
            5 -> {
                state.value = true
                Unit
            }
            // Kind 6 writes nothing. It casts state.value to a list of back-stack entries, so the
            // state must hold one, and returns a new filtered list, which is empty when no entry
            // matches.
            6 -> {
                // Entries whose destination is handled by the composable navigator.
                (state.value as List<NavBackStackEntry>).filter { it.destination.navigatorName == "composable" }
            }
            7 -> {
                state.value = true
                Unit
            }
            8 -> {
                state.value = false
                Unit
            }
            9 -> {
                state.value = true
                Unit
            }
            10 -> {
                state.value = false
                Unit
            }
            11 -> {
                state.value = true
                Unit
            }
            else -> {
                state.value = false
                Unit
            }
        }
}
