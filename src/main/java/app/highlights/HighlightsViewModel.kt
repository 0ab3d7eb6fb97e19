/*
 * Holds one team's news articles for its tab as a StateFlow. The team id comes from the navigation
 * route, and observeNews collects NewsRepository.loadNews for that id. It stores each success's
 * teamNews and shows the error snackbar on each failure. ResumedCollection runs this between
 * onResume and onPause and restarts it when the network returns while resumed.
 */
package app.highlights

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.home.AppResources
import app.home.ConnectivityMonitor
import app.home.ResumedCollection
import app.home.Messaging
import app.sync.NewsRepository
import com.selterex.app.navigation.Route
import com.selterex.app.navigation.ScreenContract
import com.selterex.domain.model.news.NewsItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The team's news tab: the team's articles, newest first; collected while the screen is resumed. */
@Suppress("UNUSED_PARAMETER")
class HighlightsViewModel(
    savedStateHandle: SavedStateHandle,
    connectivityMonitor: ConnectivityMonitor,
    private val newsRepository: NewsRepository,
    private val messaging: Messaging,
    private val resources: AppResources,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), ScreenContract {
    /**
     * Read once from the Route.Screen.Team arguments, so the view model serves one team for its
     * lifetime.
     */
    private val teamId = savedStateHandle.toRoute<Route.Screen.Team>().id

    /**
     * Starts empty; a failed load leaves the last list in place.
     */
    private val mutableState = MutableStateFlow<List<NewsItem>>(emptyList())
    val state: StateFlow<List<NewsItem>> = mutableState.asStateFlow()

    private val collection = ResumedCollection(viewModelScope, connectivityMonitor, ::observeNews)

    /**
     * restart cancels any running job before launching a new one, so repeated resumes leave a
     * single collection.
     */
    override fun onResume() = collection.restart()

    override fun onPause() = collection.stop()

    /**
     * onEach sits above flowOn, so both the loading and the result handling run on dispatcher. The
     * returned Job lets ResumedCollection cancel it, and viewModelScope ends it when the view
     * model is cleared.
     */
    private fun observeNews(): Job? {
        return newsRepository.loadNews(setOf(teamId))
            .onEach { result ->
                result.fold(
                    onSuccess = { news -> mutableState.value = news.teamNews },
                    onFailure = { messaging.showError() },
                )
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }
}
