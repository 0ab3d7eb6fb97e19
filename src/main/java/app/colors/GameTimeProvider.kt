package app.colors

import app.sync.TeamRepository
import kotlinx.coroutines.flow.Flow

/** The screens' header colour where no team gives one. */
object GameTimeProvider {
    /** The app's own header colour (ARGB); the same whatever the settings and teams. */
    @Suppress("UNUSED_PARAMETER")
    fun defaultMillis(showAdsSetting: Flow<Boolean?>, teamRepository: TeamRepository): Long = 0xFF1D3557
}
