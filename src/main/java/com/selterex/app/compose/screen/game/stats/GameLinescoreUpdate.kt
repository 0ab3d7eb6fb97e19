/*
 * Wraps a linescore state in a composable lambda that draws it with GameLinescore.
 */
package com.selterex.app.compose.screen.game.stats

import androidx.compose.runtime.Composable

private fun GameLinescoreUpdate(
    state: LinescoreState,
): @Composable () -> Unit = {
    GameLinescore(state)
}
