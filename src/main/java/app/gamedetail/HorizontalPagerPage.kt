/*
 * Builds the content of one horizontal pager page: invoke looks up the entry at the given index in
 * pagerState.pages and branches on the ordinal of its kind, with one case for each ordinal from 0
 * to 8. Each case reads its own factory provider plus the shared gameProvider and wraps both in a
 * PageViewModelFactory with a fixed third argument. It then resolves a ViewModelStoreOwner from
 * the composition, obtains the page's view model through that owner and hands it, with some of the
 * constructor's lambdas, to one page composable. Any other ordinal throws.
 */
package app.gamedetail

import androidx.compose.foundation.pager.PagerScope
import X.U
import X.p
import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.bridge.Modifiers
import app.compose.GroupErrors
import app.concurrency.LineupScreen
import app.di.AnalyticsFactory
import app.di.DatabaseFactory
import app.di.NetworkFactory
import app.di.NotificationFactory
import app.di.PreferencesFactory
import app.di.ResultHolder
import app.di.SessionFactory
import app.di.SourceHolder
import app.di.ViewModelFactory
import app.filter.LoggingFilter
import app.gamelog.GameLogViewModel
import app.home.GameStateHolder
import app.injuries.InjuryReportViewModel
import lineup.LineupViewModel
import bradevan.PlaysViewModel
import app.recap.RecapViewModel
import app.report.InjuryReportScreen
import app.gamescores.GameScoresViewModel
import app.stats.RecapScreens
import app.stats.StatsScreens
import app.stats.StatsViewModel
import app.ui.GameStatsViewModel
import app.ui.table.SettingsState
import app.ui.table.TablePages
import app.ui.table.TableViewModel
import javax.inject.Provider

/**
 * Content of one pager page: picks the page by the ordinal of its kind, creates the page's
 * view model in the current ViewModelStoreOwner and shows the matching screen.
 */
class HorizontalPagerPage(
    private val pagerState: GamePages,
    private val factoryProvider: Provider<ViewModelFactory>,
    private val gameProvider: Provider<GameStateHolder>,
    private val modifier: (Any?) -> Unit,
    private val navigation: (Any?) -> Unit,
    private val secondFactory: Provider<SourceHolder>,
    private val callback: (String) -> Unit,
    private val thirdFactory: Provider<AnalyticsFactory>,
    private val fourthFactory: Provider<SessionFactory>,
    private val content: (String, String) -> Unit,
    private val fifthFactory: Provider<NetworkFactory>,
    private val onAction: (String, Int) -> Unit,
    private val sixthFactory: Provider<DatabaseFactory>,
    private val seventhFactory: Provider<NotificationFactory>,
    private val eighthFactory: Provider<PreferencesFactory>,
    private val pageSpec: Any,
    private val ninthFactory: Provider<ResultHolder>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    /**
     * Called with the pager scope, the page index and the Composer; the index only selects the
     * entry in pagerState.pages, and that entry's kind ordinal picks the branch, so the page's
     * position in the pager never chooses its screen.
     */
    override fun invoke(pagerScope: PagerScope, page: Int, composable: Composer, recomposer: Int): Unit = pagerState.pages[page].kind.let { kind ->
        when (kind.ordinal) {
            // Ordinal 0 shows the game log page; all nine branches run the same steps in the same
            // order, so a change to those shared steps has to be repeated in each branch.
            0 -> {
                // This U call and the p(false) at the end of the branch appear as a pair in every
                // branch, each U with its own number; keep both when a branch is edited.
                composable.U(1330612961)
                // Both providers are read on every pass through this branch rather than held in
                // the class, so whatever each get() returns at that moment is what the factory
                // receives.
                val factory = factoryProvider.get()
                val game = gameProvider.get()
                // The third argument is fixed per branch and does not follow the ordinal: ordinals
                // 0 to 8 pass 0, 1, 6, 5, 2, 3, 7, 4 and 8, so ordinal 2 passes 6; each value must
                // stay with its view model class if branches are reordered.
                val viewModelFactory = PageViewModelFactory(factory, game, 0)
                // Composing a page with no ViewModelStoreOwner in scope fails here with
                // IllegalStateException, before any factory output is used.
                val owner = LocalViewModelStoreOwner.a(composable)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners that implement HasDefaultViewModelProviderFactory supply their default
                // creation extras; every other owner gets CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // The class passed in and the cast on the result name the same view model type, so
                // the two must change together or the cast throws ClassCastException.
                val viewModel = k7.a_2.e(owner, GameLogViewModel::class, viewModelFactory, extras) as GameLogViewModel
                // modifier goes to every page, while navigation goes only to the pages for
                // ordinals 0, 4, 7 and 8.
                Modifiers.GameLogPage(viewModel, modifier, navigation, composable, 0)
                composable.p(false)
            }
            // Ordinal 1 uses secondFactory and shows the table page.
            1 -> {
                composable.U(1330622103)
                val factory = secondFactory.get()
                val game = gameProvider.get()
                val viewModelFactory = PageViewModelFactory(factory, game, 1)
                val owner = LocalViewModelStoreOwner.a(composable)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel2 = k7.a_2.e(owner, TableViewModel::class, viewModelFactory, extras) as TableViewModel
                // callback is passed only to this page.
                TablePages.TablePage(viewModel2, modifier, callback, composable, 0)
                composable.p(false)
            }
            // Ordinal 2 uses thirdFactory, though its factory argument is 6.
            2 -> {
                composable.U(1330631022)
                val factory = thirdFactory.get()
                val game = gameProvider.get()
                val viewModelFactory = PageViewModelFactory(factory, game, 6)
                val owner = LocalViewModelStoreOwner.a(composable)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel3 = k7.a_2.e(owner, InjuryReportViewModel::class, viewModelFactory, extras) as InjuryReportViewModel
                // This page and the stats page for ordinal 6 receive modifier as their only
                // lambda.
                InjuryReportScreen.InjuryReportPage(viewModel3, modifier, composable, 0)
                composable.p(false)
            }
            // Ordinal 3 uses fourthFactory with factory argument 5 and shows the lineup page.
            3 -> {
                composable.U(1330638655)
                val factory = fourthFactory.get()
                val game = gameProvider.get()
                val viewModelFactory = PageViewModelFactory(factory, game, 5)
                val owner = LocalViewModelStoreOwner.a(composable)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel4 = k7.a_2.e(owner, LineupViewModel::class, viewModelFactory, extras) as LineupViewModel
                // content goes only to this page and to the summary page for ordinal 7.
                LineupScreen.LineupPage(viewModel4, modifier, content, composable, 0)
                composable.p(false)
            }
            // Ordinal 4 uses fifthFactory with factory argument 2 and shows the plays page.
            4 -> {
                composable.U(1330647850)
                val factory = fifthFactory.get()
                val game = gameProvider.get()
                val viewModelFactory = PageViewModelFactory(factory, game, 2)
                val owner = LocalViewModelStoreOwner.a(composable)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel5 = k7.a_2.e(owner, PlaysViewModel::class, viewModelFactory, extras) as PlaysViewModel
                // onAction is shared by this page and the scores page for ordinal 5; here
                // navigation follows it.
                SettingsState.PlaysPage(viewModel5, modifier, onAction, navigation, composable, 0)
                composable.p(false)
            }
            // Ordinal 5 uses sixthFactory with factory argument 3.
            5 -> {
                composable.U(1330659352)
                val factory = sixthFactory.get()
                val game = gameProvider.get()
                val viewModelFactory = PageViewModelFactory(factory, game, 3)
                val owner = LocalViewModelStoreOwner.a(composable)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel6 = k7.a_2.e(owner, GameScoresViewModel::class, viewModelFactory, extras) as GameScoresViewModel
                LoggingFilter.ScoresPage(viewModel6, modifier, onAction, composable, 0)
                composable.p(false)
            }
            // Ordinal 6 uses seventhFactory with factory argument 7 and shows the stats page.
            6 -> {
                composable.U(1330669330)
                val factory = seventhFactory.get()
                val game = gameProvider.get()
                val viewModelFactory = PageViewModelFactory(factory, game, 7)
                val owner = LocalViewModelStoreOwner.a(composable)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel7 = k7.a_2.e(owner, StatsViewModel::class, viewModelFactory, extras) as StatsViewModel
                StatsScreens.StatsPage(viewModel7, modifier, composable, 0)
                composable.p(false)
            }
            // Ordinal 7 uses eighthFactory with factory argument 4 and shows the summary page.
            7 -> { composable.U(1330677281)
                val factory = eighthFactory.get()
                val game = gameProvider.get()
                val viewModelFactory = PageViewModelFactory(factory, game, 4)
                val owner = LocalViewModelStoreOwner.a(composable)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel8 = k7.a_2.e(owner, GameStatsViewModel::class, viewModelFactory, extras) as GameStatsViewModel
                // pageSpec reaches only this summary page, which also takes navigation and
                // content, making it the page with the most arguments.
                StatsScreens.SummaryPage(viewModel8, pageSpec, modifier, navigation, content, composable, 0)
                composable.p(false)
            }
            // Ordinal 8 is the one branch besides 0 and 1 whose factory argument equals its
            // ordinal.
            8 -> { composable.U(1330689437)
                val factory = ninthFactory.get()
                val game = gameProvider.get()
                val viewModelFactory = PageViewModelFactory(factory, game, 8)
                val owner = LocalViewModelStoreOwner.a(composable)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel9 = k7.a_2.e(owner, RecapViewModel::class, viewModelFactory, extras) as RecapViewModel
                RecapScreens.RecapPage(viewModel9, modifier, navigation, composable, 0)
                composable.p(false)
            }
            else -> {
                // Any ordinal outside 0 to 8, for example a kind with ordinal 9, ends this page's
                // composition by throwing the value built by GroupErrors.missingBranch from the
                // Composer.
                throw GroupErrors.missingBranch(1330612602, composable, false)
            }
        }
    }
}
