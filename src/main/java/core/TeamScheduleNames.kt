package core

/** The favourite teams under the name the team schedule imports. */
typealias TeamFavoritesProvider = app.home.FavoritesState
