/*
 * Keeps the arguments of one HorizontalScoreText call so the Compose runtime can call it again by
 * itself. The runtime hands in only a Composer, and the scores, short names and scored flag are
 * replayed exactly as they were captured.
 */
package com.selterex.app.compose.screen.game.plays

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restarts HorizontalScoreText with its captured arguments when it is recomposed.
internal class HorizontalScoreTextLambda(
    val modifier: Modifier,
    val homeTeamScored: Boolean,
    val homeScore: Int,
    val awayScore: Int,
    val homeShortName: String?,
    val awayShortName: String?,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // The lowest bit of changed is set before updateChangedFlags adjusts the mask, so the
        // replayed call recomposes instead of skipping. The default mask is passed unchanged, so
        // parameters that took their defaults take them again.
        PlayComponentsKt.HorizontalScoreText(
            modifier,
            homeTeamScored,
            homeScore,
            awayScore,
            homeShortName,
            awayShortName,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
