/*
 * Replays one PlateInfoRow call for a captured BaseballStatusItem and modifier when the Compose
 * runtime invokes it with a Composer.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.BaseballStatusItem
import kotlin.jvm.internal.Lambda

// Restarts PlateInfoRow with its captured arguments when it is recomposed.
internal class PlateInfoRowLambda(
    val state: BaseballStatusItem,
    val modifier: Modifier,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // The Int the runtime supplies is unused. The changed mask with its lowest bit set, and
        // the unchanged default mask, go in its place.
        BaseballRowsKt.PlateInfoRow(state, modifier, composer, updateChangedFlags(changed or 1), default)
    }
}
