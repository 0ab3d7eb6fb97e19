package app.concurrency

import X.compose
import androidx.compose.runtime.Composer
import lineup.LineupPage
import lineup.LineupViewModel

/** The lineups page in the form HorizontalPagerPage calls it. */
object LineupScreen {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun LineupPage(viewModel: LineupViewModel, modifier: (Any?) -> Unit, content: (String, String) -> Unit, composer: Composer, changed: Int) =
        composer.compose { LineupPage(viewModel) }
}
