/*
 * Holds a BaseballPlayItem with its headshot and divider flags so the Compose runtime can redraw
 * one BaseballPlayRow on its own. The runtime passes a Composer and an Int that invoke does not
 * read.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.BaseballPlayItem
import kotlin.jvm.internal.Lambda

// Restarts BaseballPlayRow with its captured arguments when it is recomposed.
internal class BaseballPlayRowLambda(
    val state: BaseballPlayItem,
    val showHeadshots: Boolean,
    val modifier: Modifier,
    val includeDivider: Boolean,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // The changed mask gets its lowest bit set before updateChangedFlags, and the default mask
        // goes through untouched.
        BaseballRowsKt.BaseballPlayRow(
            state,
            showHeadshots,
            modifier,
            includeDivider,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
