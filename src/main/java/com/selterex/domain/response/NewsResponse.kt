/*
 * News for the league and for a team; either list may be null.
 */
package com.selterex.domain.response

import com.selterex.domain.model.news.NewsItem
import kotlinx.serialization.Serializable

@Serializable
data class NewsResponse(val league: List<NewsItem>? = null, val team: List<NewsItem>? = null)
