package app.gamedetail

import X.compose
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.bridge.Modifiers
import app.gamelog.GameLogViewModel
import matchup.MatchupPage

/** The game's pages in pager order, as HorizontalPagerPage picks them. */
class GamePages(val pages: List<GamePage>)

/** One page of the game's pager: the tab it shows. */
class GamePage(val kind: GameTab)

/** LocalViewModelStoreOwner's current value, as HorizontalPagerPage reads it. */
fun LocalViewModelStoreOwner.a(composer: Composer): ViewModelStoreOwner? = o2.a_2.a(composer)

/** The matchup page (the game log of the game's teams), in the form HorizontalPagerPage calls it. */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun Modifiers.GameLogPage(viewModel: GameLogViewModel, modifier: (Any?) -> Unit, navigation: (Any?) -> Unit, composer: Composer, changed: Int) =
    composer.compose { MatchupPage(viewModel) }
