/*
 * Replays one LabelText call with a resource Int, a Float width and a TextStyle. The Compose
 * runtime provides only the Composer.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.internal.Lambda

// Restarts LabelText with its captured arguments when it is recomposed.
internal class LabelTextLambda(
    val resource: Int,
    val width: Float,
    val style: TextStyle,
    val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // No default mask is passed, so all three arguments come from the fields.
        BaseballRowsKt.LabelText(resource, width, style, composer, updateChangedFlags(changed or 1))
    }
}
