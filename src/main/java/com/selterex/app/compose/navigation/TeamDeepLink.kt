/*
 * Deep-link builder for team URIs. The TeamId key fills a path placeholder, and the TeamTab key
 * names both the query parameter and its placeholder.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavDeepLinkDslBuilder

object TeamDeepLink : Function1<NavDeepLinkDslBuilder, Unit> {
  override fun invoke(builder: NavDeepLinkDslBuilder) {
    val teamIdArg = ScreenParam.TeamId.key()
    val tabArg = ScreenParam.TeamTab.key()
    val tabArgValue = ScreenParam.TeamTab.key()
    builder.uriPattern = "https://www.league-hub.example/mlb/team/{$teamIdArg}?$tabArg={$tabArgValue}"
  }
}
