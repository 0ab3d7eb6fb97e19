package app.model

/** Where a favourite team was chosen. */
enum class FavoriteSource { DeepLink, TeamScreen }
