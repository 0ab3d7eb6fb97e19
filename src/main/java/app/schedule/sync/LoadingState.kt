package app.schedule.sync

/** Where a data load stands: under way, or done. */
sealed interface LoadingState {
    data object Loading : LoadingState

    data object Loaded : LoadingState
}
