package app.gamedetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import app.di.DatabaseFactory
import app.gamescores.GameScoresViewModel
import app.home.GameStateHolder
import app.home.ResourceProvider
import app.home.SettingsViewModel
import core.TeamResources
import dispatch.DispatcherModule

/**
 * Builds the view model of one game page over the game screen's [game], from the holder [source]
 * of that page's kind (the variants of app/gamedetail/ViewModelFactory.java): 3 scoring plays.
 */
class PageViewModelFactory(
    private val source: Any,
    private val game: GameStateHolder,
    private val variant: Int,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = when (variant) {
            3 -> (source as DatabaseFactory).delegate.let {
                GameScoresViewModel(game, it.appResources(), it.teamResources(), DispatcherModule.provideDispatcher(), it.settings())
            }
            else -> throw IllegalArgumentException("No game page of variant $variant")
        }
        return viewModel as T
    }

    private fun AppComponent.appResources() = resourceProvider.get() as ResourceProvider

    private fun AppComponent.teamResources() = teamResources.get() as TeamResources

    private fun AppComponent.settings() = appConfig.get() as SettingsViewModel
}
