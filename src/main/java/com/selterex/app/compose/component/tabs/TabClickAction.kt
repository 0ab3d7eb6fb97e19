/*
 * Binds a fixed tab index to a click callback that takes an index.
 */
package com.selterex.app.compose.component.tabs

internal class TabClickAction(
    private val index: Int,
    private val onClick: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick(index)
    }
}
