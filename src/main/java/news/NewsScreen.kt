/*
 * Draws the news tab. The entry point passes the view model and top-bar callback to a composable
 * that watches newsFlow and loadingFlow. While loading, it shows a progress bar above the content.
 * The content is either the empty message or a lazy list of sections, each a header followed by
 * its items. Articles open their link through an ACTION_VIEW intent, and ad items become native ad
 * slots tagged by their index.
 */
package news

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.news.NewsAdItem
import app.news.NewsArticleItem
import app.news.NewsEmpty
import app.news.NewsLoaded
import app.news.NewsViewModel
import app.news.showBrowserUnavailable
import app.screen.ScreenLifecycle
import X.compose
import com.selterex.app.ads.NativeAdSlot
import com.selterex.domain.model.ads.AdScreen
import topbar.TopBarState

/** The news tab, in the form TabContentLambda calls it. */
fun NewsScreen(viewModel: NewsViewModel, onTopBarStateChange: (TopBarState) -> Unit, composer: Composer, changed: Int) =
    composer.compose { NewsContent(viewModel, onTopBarStateChange) }

/** The news sections (favourite teams', then the league's) with their inline ads, or the empty message. */
@Composable
private fun NewsContent(viewModel: NewsViewModel, onTopBarStateChange: (TopBarState) -> Unit) {
    // Keyed on Unit, so the top bar is told once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { onTopBarStateChange(TopBarState(false)) }
    ScreenLifecycle(viewModel)
    // Both collected states recompose the screen when the view model emits a new news entry or
    // loading flag.
    val entry by viewModel.newsFlow.collectAsState()
    val loading by viewModel.loadingFlow.collectAsState()
    val context = LocalContext.current
    Column(Modifier.fillMaxSize()) {
        // The bar sits above whatever entry is current, so a reload shows over the list already on
        // screen.
        if (loading.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        // Binding the delegated state to a local val lets the when smart-cast it; since the when
        // is a statement, a value of neither type draws nothing.
        when (val news = entry) {
            is NewsEmpty -> Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                // The empty entry's message is a string resource id, resolved here.
                Text(stringResource(news.message))
            }
            is NewsLoaded -> LazyColumn(Modifier.fillMaxSize()) {
                news.sections.forEach { section ->
                    item { Text(section.header, Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleMedium) }
                    items(section.items) { item ->
                        when (item) {
                            is NewsArticleItem -> Column(
                                Modifier.fillMaxWidth().clickable {
                                    try {
                                        // FLAG_ACTIVITY_NEW_TASK lets the start work from a
                                        // non-activity context; startActivity throws
                                        // ActivityNotFoundException when no app can handle the
                                        // link.
                                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                    } catch (e: ActivityNotFoundException) {
                                        // With no app to open the link, the view model is told
                                        // instead of the tap crashing.
                                        viewModel.showBrowserUnavailable()
                                    }
                                }.padding(16.dp, 8.dp),
                            ) {
                                Text(item.title, style = MaterialTheme.typography.bodyLarge)
                                // The date line is left out when the article has no date.
                                item.date?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                            }
                            is NewsAdItem -> NativeAdSlot(AdScreen.Other("news"), Modifier.testTag("news_ad_${item.index}"))
                        }
                        // Every item gets a divider below it, ads included, and so does the last
                        // item of each section.
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}
