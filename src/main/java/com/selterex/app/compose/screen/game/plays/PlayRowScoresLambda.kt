/*
 * Wraps one PlayRowScores call made inside a row so the Compose runtime can replay it with just a
 * Composer. The RowScope is captured along with the scores and names because PlayRowScores takes
 * it as its first argument.
 */
package com.selterex.app.compose.screen.game.plays

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Restarts PlayRowScores on its row scope with the captured arguments when it is recomposed.
internal class PlayRowScoresLambda(
    val rowScope: RowScope,
    val awayScore: Int,
    val homeScore: Int,
    val awayName: String,
    val homeName: String,
    val homeTeamScored: Boolean,
    val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * The second Int from the runtime is not read. The captured changed mask, with its lowest bit
     * set, takes its place.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        PlayComponentsKt.PlayRowScores(
            rowScope,
            awayScore,
            homeScore,
            awayName,
            homeName,
            homeTeamScored,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
