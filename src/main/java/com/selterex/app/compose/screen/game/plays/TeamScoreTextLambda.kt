/*
 * Stores one TeamScoreText call, including its TextUnit font size, so the Compose runtime can
 * re-run that call alone by giving only a fresh Composer.
 */
package com.selterex.app.compose.screen.game.plays

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import kotlin.jvm.internal.Lambda

// Restarts TeamScoreText with its captured arguments when it is recomposed.
internal class TeamScoreTextLambda(
    val modifier: Modifier,
    val text: String,
    val teamScored: Boolean,
    val fontSize: TextUnit,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // The default mask records which parameters used their defaults on the first call, and
        // passing it unchanged keeps the replay the same. The changed mask gets its lowest bit set
        // before updateChangedFlags.
        PlayComponentsKt.TeamScoreText(
            modifier,
            text,
            teamScored,
            fontSize,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
