package model

/** A news article of the news list. */
typealias NewsEntry = app.news.NewsArticleItem
