/*
 * Deep-link builder that assigns a fixed, argument-free URI pattern for the stat leaders screen.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavDeepLinkDslBuilder

object LeadersDeepLink : Function1<NavDeepLinkDslBuilder, Unit> {
  override fun invoke(builder: NavDeepLinkDslBuilder) {
    builder.uriPattern = "https://www.league-hub.example/mlb/stat-leaders"
  }
}
