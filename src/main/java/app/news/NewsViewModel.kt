/*
 * Loads news for the favorite teams and for the league, turns it into titled sections for the news
 * screen, and exposes those sections and a loading flag as read-only state flows. Each load
 * cancels the previous collection, bumps a generation counter and collects the repository flow on
 * the given dispatcher. A success becomes up to two sections of deduplicated article rows, with ad
 * rows mixed in unless the user is ad-free. A failure becomes an empty state with a
 * connection-aware message plus an error prompt. Loads start at construction, on connectivity
 * callbacks while resumed, and on resuming after a pause; pausing cancels the running collection.
 */
package app.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adconfig.currentAdConfiguration
import app.adplacement.toInlineAdPositions
import app.adplacement.withInlineAds
import app.ads.InlineAdPositions
import app.home.DeviceAppInfo
import app.errors.isConnectionError
import app.format.formatDate
import app.home.AppResources
import app.home.ConnectivityMonitor
import app.home.FavoritesState
import app.home.Messaging
import app.home.SettingsViewModel
import app.log.log
import app.log.tagOf
import app.logging.Tracker
import app.screen.ScreenLifecycleListener
import app.selection.ErrorUiState
import app.sync.AdRepository
import app.sync.NewsRepository
import app.sync.TeamRepository
import app.teams.getTeamNameLinesForConfig
import app.time.toLocalDateTime
import com.selterex.domain.model.ads.AdConfiguration
import com.selterex.domain.model.app.isCollegeOnly
import com.selterex.domain.model.app.isMultiLeague
import com.selterex.domain.model.news.NewsItem
import com.sports.schedules.scores.baseball.mlb.R
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NewsViewModel(
    private val appInfo: DeviceAppInfo,
    private val teamFavoritesProvider: FavoritesState,
    private val newsRepository: NewsRepository,
    private val teamRepository: TeamRepository,
    private val appConfig: SettingsViewModel,
    internal val messaging: Messaging,
    internal val resources: AppResources,
    private val tracker: Tracker,
    adConfigurationRepository: AdRepository,
    connectivityObserver: ConnectivityMonitor,
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(), ScreenLifecycleListener {
    /**
     * The running news collection, replaced by each load and cancelled on pause or before a new
     * load starts.
     */
    private var newsJob: Job? = null

    /**
     * Fetched once when the view model is created and reused by every list build for inline ad
     * placement.
     */
    private val adConfiguration: AdConfiguration = adConfigurationRepository.currentAdConfiguration()

    /**
     * Starts true because init already loads; onResume only reloads after onPause has set it
     * false, and connectivity callbacks are ignored while it is false.
     */
    private var isResumed = true

    /**
     * Incremented by each load so that only the latest load's completion clears the loading flag.
     */
    private var loadGeneration = 0

    private val newsState = MutableStateFlow<NewsEntry>(NewsEmpty(R.string.empty_string))

    val newsFlow: StateFlow<NewsEntry> = newsState.asStateFlow()

    private val loadingState = MutableStateFlow(ErrorUiState(isLoading = false))

    val loadingFlow: StateFlow<ErrorUiState> = loadingState.asStateFlow()

    init {
        connectivityObserver.monitorNetwork(viewModelScope) { if (isResumed) loadNews() }

        loadNews()
    }

    private fun loadNews() {
        // Stops the previous collection so older results stop arriving; its onCompletion then sees
        // the newer generation and leaves loading on.
        newsJob?.cancel(null)
        val generation = ++loadGeneration
        // Loading stays on until the flow ends; onCompletion also runs on error or cancellation,
        // and clears it unless a newer load has started since.
        loadingState.value = loadingState.value.copy(isLoading = true)

        // distinctUntilChanged skips an emission equal to the previous one, so a repeated
        // identical result does not rebuild the sections.
        newsJob = newsRepository.loadNews(teamFavoritesProvider.favoriteIds)
            .distinctUntilChanged()
            .onEach { result ->
                result.fold(
                    { items ->
                        val newsList = ArrayList<NewsSection>()
                        // Nullable so that the empty case below can fall back to the current
                        // sections, which may not exist.
                        var sections: List<NewsSection>? = newsList
                        if (items.teamNews.isNotEmpty()) {
                            // Stays empty when no teams are favorited, or when the single favorite
                            // team or its formatted name cannot be found.
                            var newsSectionTitle = ""
                            if (teamFavoritesProvider.favoriteIds.isNotEmpty()) {
                                if (teamFavoritesProvider.favoriteIds.size == 1) {
                                    val teamId = teamFavoritesProvider.favoriteIds.first()
                                    val team = teamRepository.getTeamById(teamId)
                                    if (team != null) {
                                        val teamName = getTeamNameLinesForConfig(
                                            team,
                                            appConfig,
                                            true,
                                            false,
                                        ).format(false)
                                        if (teamName != null) {
                                            newsSectionTitle = teamName
                                        }
                                    }
                                } else {
                                    newsSectionTitle = resources.getString(R.string.favorite_teams)
                                }
                            }
                            val teamItems = buildNewsList(items.teamNews)
                            newsList.add(NewsSection(items = teamItems, header = newsSectionTitle))
                        }
                        if (items.leagueNews.isNotEmpty()) {
                            val app = appInfo.app
                            // Multi-league apps use the plain news string, college-only apps
                            // prefix NCAA, and other apps prefix their short name in upper case;
                            // for example, the short name abc gives "ABC" followed by the news
                            // string.
                            val newsTitle = if (app.isMultiLeague()) {
                                resources.getString(R.string.news)
                            } else if (app.isCollegeOnly()) {
                                "NCAA " + resources.getString(R.string.news)
                            } else {
                                val upperCase = app.shortName.uppercase(Locale.ROOT)
                                "$upperCase ${resources.getString(R.string.news)}"
                            }
                            val leagueItems = buildNewsList(items.leagueNews)
                            newsList.add(NewsSection(items = leagueItems, header = newsTitle))
                        }
                        // With nothing new to show, keep the sections already on screen
                        if (newsList.isEmpty()) {
                            // If nothing was loaded before, this is null, and updateState then
                            // shows the team-empty message.
                            sections = (newsState.value as? NewsLoaded)?.sections
                        }
                        updateState(sections, false)
                    },
                    { error ->
                        log(2, null, error, tagOf(this))
                        // Sections are cleared on error, and the empty message tells connection
                        // errors apart from other failures.
                        updateState(emptyList(), isConnectionError(error))
                        messaging.showError()
                    },
                )
            }
            .onCompletion {
                if (generation == loadGeneration) {
                    loadingState.value = loadingState.value.copy(isLoading = false)
                }
            }
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * Keeps the first item for each link and drops items whose link is null or blank. It formats
     * the date when one is present and uses the link's hash code as the row id, then mixes in ad
     * rows unless the user is ad-free.
     */
    private fun buildNewsList(news: List<NewsItem>?): ImmutableList<NewsListItem> {
        if (news == null || news.isEmpty()) {
            return persistentListOf()
        }
        val rows = news.distinctBy { it.link }
            .mapNotNull { item ->
                val link = item.link
                if (link != null && !link.isBlank()) {
                    val date = item.date?.let { formatDate(toLocalDateTime(it)) }
                    NewsArticleItem(item.title, date, item.img, link, link.hashCode().toString())
                } else {
                    null
                }
            }
            .toMutableList<NewsListItem>()
        // Ads go only into non-empty lists, so a list with no articles stays empty.
        if (!appConfig.isAdFree() && rows.isNotEmpty()) {
            val positions = adConfiguration.newsInlinePositions?.toInlineAdPositions()
                ?: InlineAdPositions(2, 6)
            val withAds = rows.withInlineAds(positions) { NewsAdItem(it) }
            // rows is replaced in place by the list with ads, then copied into an immutable list
            // on return.
            rows.clear()
            rows.addAll(withAds)
        }
        return rows.toImmutableList()
    }

    private fun updateState(
        newsList: List<NewsSection>?,
        noConnection: Boolean,
    ) {
        // Null and empty sections both map to an empty state; noConnection picks which message it
        // carries.
        val entry = if (newsList != null && !newsList.isEmpty()) {
            NewsLoaded(newsList.toImmutableList())
        } else {
            NewsEmpty(if (noConnection) R.string.empty_news_no_connection else R.string.team_empty_news)
        }
        newsState.value = entry
    }

    override fun onResume() {
        // The first resume after construction skips reloading because init has already started a
        // load.
        if (!isResumed) {
            loadNews()
        }
        isResumed = true
        // Screen tracking runs on every resume, including the first one.
        viewModelScope.launch { tracker.trackNewsScreen() }
    }

    override fun onPause() {
        // Marking the screen as not resumed also stops connectivity callbacks from restarting
        // loads until the next resume.
        newsJob?.cancel(null)
        isResumed = false
    }
}
