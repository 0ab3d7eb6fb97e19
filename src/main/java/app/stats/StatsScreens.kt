/*
 * Each method composes one page through composer.compose and passes on only what that page takes;
 * changed is never read.
 */
package app.stats

import X.compose
import androidx.compose.runtime.Composer
import app.recap.RecapPage
import app.recap.RecapViewModel
import app.ui.BoxScorePage
import app.ui.GameStatsViewModel
import penalties.PenaltiesPage

/**
 * StatsPage's view model is the penalties page's.
 */
typealias StatsViewModel = penalties.PenaltiesViewModel

/** The penalties and box-score pages in the form HorizontalPagerPage calls them. */
object StatsScreens {
    /**
     * The modifier never reaches PenaltiesPage; only the view model does.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun StatsPage(viewModel: StatsViewModel, modifier: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.compose { PenaltiesPage(viewModel) }

    /**
     * pageSpec, modifier and content are dropped; BoxScorePage gets the view model and navigation.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun SummaryPage(
        viewModel: GameStatsViewModel,
        pageSpec: Any,
        modifier: (Any?) -> Unit,
        navigation: (Any?) -> Unit,
        content: (String, String) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.compose { BoxScorePage(viewModel, navigation) }
}

/** The recap page in the form HorizontalPagerPage calls it. */
object RecapScreens {
    /**
     * The two-argument call inside resolves to the imported app.recap.RecapPage.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun RecapPage(viewModel: RecapViewModel, modifier: (Any?) -> Unit, navigation: (Any?) -> Unit, composer: Composer, changed: Int) =
        composer.compose { RecapPage(viewModel, navigation) }
}
