/*
 * Lets the Compose runtime replay one AddStat call against the same AnnotatedString.Builder
 * instance it first received. The stat and label text therefore go into that builder again, not
 * into a new one.
 */
package com.selterex.app.compose.screen.game.plays.baseball

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Lambda

// Restarts AddStat on its builder with the captured arguments when it is recomposed.
internal class AddStatLambda(
    val builder: AnnotatedString.Builder,
    val stat: String,
    val label: String,
    val includeSpace: Boolean,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, ignored: Int) {
        // The includeSpace flag and the default mask are replayed as captured, and the changed
        // mask gets its lowest bit set.
        BaseballRowsKt.AddStat(
            builder,
            stat,
            label,
            includeSpace,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
