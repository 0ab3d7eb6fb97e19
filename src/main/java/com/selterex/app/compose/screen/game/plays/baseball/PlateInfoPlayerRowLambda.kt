/*
 * Keeps all eleven captured values of one PlateInfoPlayerRow call, from the player name and stat
 * pairs to the label resource, width and style. The Compose runtime can then re-run just that row
 * by handing in a Composer.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

// Restarts PlateInfoPlayerRow with its captured arguments when it is recomposed.
internal class PlateInfoPlayerRowLambda(
    val modifier: Modifier,
    val playerName: String,
    val extra: String,
    val stats: List<Pair<String, String>>,
    val headshotUrl: String?,
    val showHeadshots: Boolean,
    val labelResource: Int,
    val labelWidth: Float,
    val labelTextStyle: TextStyle,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // The headshotUrl value may be null and is passed through as stored. The stats list is the
        // same instance that was captured, and the changed mask gets its lowest bit set first.
        BaseballRowsKt.PlateInfoPlayerRow(
            modifier,
            playerName,
            extra,
            stats,
            headshotUrl,
            showHeadshots,
            labelResource,
            labelWidth,
            labelTextStyle,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
