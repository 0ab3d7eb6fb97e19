/*
 * Replays one InningRow call for a captured InningItem and modifier whenever the Compose runtime
 * invokes it with a Composer.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selterex.app.compose.screen.game.plays.InningItem
import kotlin.jvm.internal.Lambda

// Restarts InningRow with its captured arguments when it is recomposed.
internal class InningRowLambda(
    val state: InningItem,
    val modifier: Modifier,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // The runtime's own Int is dropped, and the stored changed and default masks describe the
        // call instead.
        BaseballRowsKt.InningRow(state, modifier, composer, updateChangedFlags(changed or 1), default)
    }
}
