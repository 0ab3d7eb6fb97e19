package model

/** The favourite star's state is the top bar's favourite target (isFavorite). */
typealias FavoriteState = app.ui.topbar.FavoriteTarget
