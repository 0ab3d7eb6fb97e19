/*
 * Whether a screen is loading, held as one flag.
 */
package app.ui

data class LoadingState(val isLoading: Boolean)
