package app.widget3

import android.app.AlarmManager
import android.content.Context
import androidx.compose.runtime.currentComposer
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import app.core.AppInfo
import app.di.AppComponent
import app.home.FavoriteTeamsLoader
import app.home.FavoritesState
import app.home.SettingsViewModel
import app.schedule.sync.LoadingState
import app.sync.GameRepository
import com.selterex.database.dao.anyGamesInProgress
import com.selterex.domain.model.app.leagueIds
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.theme.Theme
import java.time.Instant
import java.time.LocalDate
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home-screen widget: the day's games of the favourite teams (or, when none of them plays, of
 * the league) with their scores, in the app's theme. It runs in the app's background scope.
 */
class ScoresWidget(val context: Context, component: AppComponent) :
    GlanceAppWidget(), CoroutineScope by component.backgroundScope.get() as CoroutineScope {

    val appInfo = component.appInfo.get() as AppInfo
    val gameRepository = component.gameRepository.get() as GameRepository
    private val favorites = component.teamFavorites.get() as FavoritesState
    val themeHolder = ThemeHolder(component.appConfig.get() as SettingsViewModel)
    val syncManager = SyncManager()
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val uiState = MutableStateFlow(LatestTeamUiState(emptyList()))

    /** The wait before the next update while games are live, and while none is. */
    val intervalShort: Duration = 1.minutes
    val intervalLong: Duration = 15.minutes

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        refresh()
        provideContent { WidgetContentLambda(appInfo.isTablet, 0, this@ScoresWidget).invoke(currentComposer, 0) }
    }

    /** Loads the theme and the day's games, then runs the update loop over them. */
    suspend fun refresh() {
        themeHolder.load()
        processGames(loadGames())
        syncManager.progress.state.value = LoadingState.Loading
        WidgetUpdateLoop(this).run(this)
    }

    suspend fun isAnyGameLive(): Boolean = gameRepository.localSource.anyGamesInProgress()

    suspend fun loadGames(): List<Game> {
        FavoriteTeamsLoader(favorites).load()
        val games = gameRepository.withTeamNames(gameRepository.gamesOn(LocalDate.now()))
        val favoriteGames = games.filter { it.homeId in favorites.favoriteIds || it.awayId in favorites.favoriteIds }
        return favoriteGames.ifEmpty { games }
    }

    fun processGames(games: List<Game>) {
        uiState.value = LatestTeamUiState(games)
    }

    /** The app's theme as the widget draws it. */
    class ThemeHolder(private val appConfig: SettingsViewModel) {
        val themeState = MutableStateFlow(appConfig.theme)

        suspend fun load() {
            appConfig.refreshThemes()
            themeState.value = appConfig.theme
        }
    }

    /** How far the widget's load of live games stands. */
    class SyncManager {
        val progress = Progress()

        class Progress {
            val state = MutableStateFlow<LoadingState>(LoadingState.Loaded)
        }
    }
}

/** The games the widget lists. */
data class LatestTeamUiState(val items: List<Game>)

/** Fetches the live games of the app's leagues, then shows the day's games anew. */
class LiveGamesFetch(private val widget: ScoresWidget) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            widget.appInfo.app.leagueIds.forEach { widget.gameRepository.fetchLeagueGames(it) }
            widget.processGames(widget.loadGames())
        } finally {
            widget.syncManager.progress.state.value = LoadingState.Loaded
        }
    }
}

internal operator fun Instant.plus(duration: Duration): Instant = plus(duration.toJavaDuration())
