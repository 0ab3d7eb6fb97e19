package app.selection

/** Whether a screen is loading. */
data class ErrorUiState(val isLoading: Boolean)
