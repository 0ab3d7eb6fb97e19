package app.selection

/** A detail screen's header: the season label, whether it is loading, and the season id. */
data class SeasonHeaderUiState(val seasonLabel: String?, val isLoading: Boolean, val seasonId: Long)
