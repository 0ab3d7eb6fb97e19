package news

import app.news.NewsViewModel
import kotlinx.coroutines.CoroutineScope
import logging.log
import logging.logger
import model.NewsEntry
import kotlin.coroutines.Continuation

/** The news list's job for an article [event] (e.g. an opened article): it is logged with the article's id. */
class NewsJobBlock(
    private val viewModel: NewsViewModel,
    private val entry: NewsEntry,
    private val event: String,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logger().log("$event ${entry.id}", false)
    }
}
