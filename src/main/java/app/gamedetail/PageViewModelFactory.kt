package app.gamedetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.core.AppInfo
import app.di.DatabaseFactory
import app.di.NetworkFactory
import app.di.ViewModelFactory
import app.sync.TeamStatsRepository
import matchup.MatchupViewModel
import app.home.DeviceAppInfo
import bradevan.BradeVanViewModel
import app.di.PreferencesFactory
import app.di.ResultHolder
import app.home.ThemeProvider
import app.ui.GameStatsViewModel
import app.di.SessionFactory
import app.recap.RecapViewModel
import app.sync.LegendsRepository
import app.sync.TeamRepository
import com.selterex.data.serialization.JsonSerializer
import lineup.LineupViewModel
import app.gamescores.GameScoresViewModel
import app.home.GameStateHolder
import app.home.ResourceProvider
import app.home.SettingsViewModel
import core.TeamResources
import dispatch.DispatcherModule

/**
 * Builds the view model of one game page over the game screen's [game], from the holder [source]
 * of that page's kind (the variants of app/gamedetail/ViewModelFactory.java): 0 matchup, 2 plays, 3 scoring plays, 4 box score, 5 lineups, 8 recap.
 */
class PageViewModelFactory(
    private val source: Any,
    private val game: GameStateHolder,
    private val variant: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = when (variant) {
            0 -> (source as ViewModelFactory).delegate.let {
                MatchupViewModel(game, it.teamStatsRepository.get() as TeamStatsRepository, DispatcherModule.provideDispatcher())
            }
            2 -> (source as NetworkFactory).delegate.let {
                BradeVanViewModel(game, it.settings(), it.teamResources(), it.appInfo.get() as DeviceAppInfo, DispatcherModule.provideDispatcher())
            }
            3 -> (source as DatabaseFactory).delegate.let {
                GameScoresViewModel(game, it.appResources(), it.teamResources(), DispatcherModule.provideDispatcher(), it.settings())
            }
            4 -> (source as PreferencesFactory).delegate.let {
                GameStatsViewModel(
                    game, it.settings(), it.appResources(), it.appInfo.get() as AppInfo, ThemeProvider(it.settings()),
                    it.legendsRepository.get() as LegendsRepository, DispatcherModule.provideDispatcher(),
                )
            }
            5 -> (source as SessionFactory).delegate.let {
                LineupViewModel(game, it.settings(), it.appResources(), it.legendsRepository.get() as LegendsRepository, DispatcherModule.provideDispatcher())
            }
            8 -> (source as ResultHolder).delegate.let {
                RecapViewModel(
                    game, it.settings(), it.teamResources(), it.teamRepository.get() as TeamRepository, it.appInfo.get() as AppInfo,
                    it.serializer.get() as JsonSerializer, DispatcherModule.provideDispatcher(),
                )
            }
            else -> throw IllegalArgumentException("No game page of variant $variant")
        }
        return viewModel as T
    }

    private fun AppComponent.appResources() = resourceProvider.get() as ResourceProvider

    private fun AppComponent.teamResources() = teamResources.get() as TeamResources

    private fun AppComponent.settings() = appConfig.get() as SettingsViewModel
}
