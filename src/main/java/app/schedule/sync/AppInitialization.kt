package app.schedule.sync

import kotlinx.coroutines.flow.Flow

/** The app's start-up load as the main view model follows it. */
interface AppInitialization {
    val loadingState: Flow<LoadingState>
}
