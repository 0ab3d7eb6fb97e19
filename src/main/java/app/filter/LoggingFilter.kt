package app.filter

import X.compose
import androidx.compose.runtime.Composer
import app.gamescores.GameScoresViewModel
import app.gamescores.ScoresPage

/** The scoring-plays page in the form HorizontalPagerPage calls it. */
object LoggingFilter {
    /** [onAction] gets a tapped play's id (and 0). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    internal fun ScoresPage(viewModel: GameScoresViewModel, modifier: (Any?) -> Unit, onAction: (String, Int) -> Unit, composer: Composer, changed: Int) =
        composer.compose { ScoresPage(viewModel) { playId -> onAction(playId, 0) } }
}
