package com.selterex.domain.model.news

import kotlinx.serialization.Serializable

/** A news article; date is its publication time in epoch millis. */
@Serializable
data class NewsItem(
    val title: String,
    val link: String? = null,
    val img: String? = null,
    val date: Long? = null,
)

/** The news of the league and of the favourite teams. */
@Serializable
data class NewsItems(val leagueNews: List<NewsItem>, val teamNews: List<NewsItem>)
