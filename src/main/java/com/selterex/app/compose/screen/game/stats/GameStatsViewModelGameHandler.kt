/*
 * Forwards each Game it receives to GameStatsViewModel.updateGameStats, then returns Unit at once
 * without suspending on the continuation.
 */
package com.selterex.app.compose.screen.game.stats

import com.selterex.domain.model.game.Game
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2

internal class GameStatsViewModelGameHandler(
    private val receiver: GameStatsViewModel,
) : Function2<Game, Continuation<Unit>, Any?> {
    override fun invoke(p1: Game, p2: Continuation<Unit>): Any {
        receiver.updateGameStats(p1)
        return Unit
    }
}
