/*
 * Deep-link builder whose URI pattern ends in a path placeholder named by the GameId screen
 * parameter key.
 */
package com.selterex.app.compose.navigation

import androidx.navigation.NavDeepLinkDslBuilder

object GameDeepLink : Function1<NavDeepLinkDslBuilder, Unit> {
  override fun invoke(builder: NavDeepLinkDslBuilder) {
    val gameIdArg = ScreenParam.GameId.key()
    builder.uriPattern = "https://www.league-hub.example/mlb/game/{$gameIdArg}"
  }
}
