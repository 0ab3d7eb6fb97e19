/*
 * Tests the news view model and the news tab against the local backend, with the season loaded and
 * a favourite team set before each test. The loaded helper waits on the model's flow for the first
 * state past the initial empty one, so tests read real results. Pausing and resuming must reload
 * for the current favourites, and a stopped backend must yield the no-connection message.
 */
package news

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.home.FavoritesState
import app.navigation.screens.TabContentLambda
import app.news.NewsAdItem
import app.news.NewsArticleItem
import app.news.NewsEmpty
import app.news.NewsLoaded
import app.news.NewsViewModel
import backend.BackendRule
import backend.BackendServer
import com.selterex.app.navigation.Route
import com.sports.schedules.scores.baseball.mlb.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tabs.Tab
import testing.DestinationHost
import testing.ComponentActivityRule
import testing.LeagueScreens

/** The news tab (TabContentLambda variant 0) against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class NewsScreenTest {
    /**
     * Kept as a field so a test can stop it before the model loads.
     */
    private val backend = BackendServer()
    @get:Rule
    val backendRule = BackendRule(backend)
    /**
     * Orders 1 and 2 run the activity host and the compose rule inside the backend rule, which
     * keeps the default order.
     */
    @get:Rule(order = 1)
    val host = ComponentActivityRule()
    @get:Rule(order = 2)
    val compose = createComposeRule()

    @Before
    fun setUp() {
        // Team 102 is the favourite, so the first news section is that team's.
        LeagueScreens.loadSeason()
        (LeagueScreens.component.favoritesState.get() as FavoritesState).favoriteIds = setOf(102)
    }

    private fun loaded(viewModel: NewsViewModel) = runBlocking {
        // An empty state carrying the empty-string message counts as still loading; any other
        // empty state, such as no connection, ends the wait, which times out after ten seconds.
        withTimeout(10_000) { viewModel.newsFlow.first { it !is NewsEmpty || it.message != R.string.empty_string } }
    }

    @Test
    fun teamAndLeagueSectionsKeepTheFirstArticleOfARepeatedLink() {
        val news = loaded(LeagueScreens.create(NewsViewModel::class.java) as NewsViewModel) as NewsLoaded
        // The team's section comes before the league's.
        assertEquals(listOf("Lakeside Foxes", "MLB News"), news.sections.map { it.header })
        // Two team articles share a link: the newer one stays; one article is short of the first ad position, so the ad ends the list.
        val team = news.sections[0].items
        assertEquals(listOf("Foxes' new catcher: the details"), team.filterIsInstance<NewsArticleItem>().map { it.title })
        assertEquals(NewsAdItem(0), team.last())
    }

    @Test
    fun resumingAfterAPauseLoadsTheNewsAgain() {
        val viewModel = LeagueScreens.create(NewsViewModel::class.java) as NewsViewModel
        assertEquals("Lakeside Foxes", (loaded(viewModel) as NewsLoaded).sections[0].header)
        // The favourite changes while the model is paused, so only a reload on resume can show the
        // new team.
        viewModel.onPause()
        (LeagueScreens.component.favoritesState.get() as FavoritesState).favoriteIds = setOf(101)
        viewModel.onResume()
        // The pause cancelled the news; the resume loads it again, now for the new favourite.
        val news = runBlocking { withTimeout(10_000) { viewModel.newsFlow.first { (it as? NewsLoaded)?.sections?.first()?.header == "Harbor City Gulls" } } }
        assertEquals(listOf("Gulls sign Ortega to an extension"), (news as NewsLoaded).sections[0].items.filterIsInstance<NewsArticleItem>().map { it.title })
    }

    @Test
    fun aFailedLoadShowsTheNoConnectionMessage() {
        // Stopped before the model exists, so its first load fails.
        backend.stop()
        assertEquals(NewsEmpty(R.string.empty_news_no_connection), loaded(LeagueScreens.create(NewsViewModel::class.java) as NewsViewModel))
    }

    @Test
    fun theNewsTabShowsTheSectionsFromTheBackend() {
        // Receives the tab the content reports as shown.
        val tab = Ref.ObjectRef<Tab>()
        compose.setContent {
            // The host's factory is LeagueScreens.create; the tab content's own callback is
            // ignored.
            DestinationHost(Route.Screen.News, LeagueScreens::create) { _, entry ->
                TabContentLambda(0, tab, { _: Any? -> }).invoke(this, entry, currentComposer, 0)
            }
        }
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Opening week: five things to watch").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Lakeside Foxes").assertExists()
        // The content sets the shared reference to News once it is shown.
        assertEquals(Tab.News, tab.element)
    }
}
