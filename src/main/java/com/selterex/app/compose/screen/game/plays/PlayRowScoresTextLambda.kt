/*
 * Captures the modifier, score string, scored flag and short name of one PlayRowScoresText call.
 * It replays them when the Compose runtime supplies a Composer.
 */
package com.selterex.app.compose.screen.game.plays

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Restarts PlayRowScoresText with its captured arguments when it is recomposed.
internal class PlayRowScoresTextLambda(
    val modifier: Modifier,
    val scoreText: String,
    val teamScored: Boolean,
    val teamShortName: String,
    val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // No default mask is passed in this call, so every parameter is replayed from the captured
        // fields.
        PlayComponentsKt.PlayRowScoresText(
            modifier,
            scoreText,
            teamScored,
            teamShortName,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
