package app.news

import androidx.annotation.StringRes
import kotlinx.collections.immutable.ImmutableList

/** What the news screen shows: sections, or an empty message. */
sealed interface NewsEntry

data class NewsEmpty(@StringRes val message: Int) : NewsEntry

data class NewsLoaded(val sections: ImmutableList<NewsSection>) : NewsEntry

/** A titled list of articles, with inline ads among them. */
data class NewsSection(val items: ImmutableList<NewsListItem>, val header: String)

sealed interface NewsListItem

data class NewsArticleItem(val title: String, val date: String?, val img: String?, val link: String, val id: String) : NewsListItem

/** The [index]th inline ad of a section. */
data class NewsAdItem(val index: Int) : NewsListItem
