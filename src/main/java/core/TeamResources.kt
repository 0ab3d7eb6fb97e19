package core

import android.content.Context
import app.home.AppConfig
import app.sync.TeamRecordsRepository
import kotlinx.coroutines.CoroutineDispatcher

/** The teams' resources as app/di/ServiceFactory builds them: their records, the settings and the dispatcher of their look-ups. */
class TeamResources internal constructor(
    val context: Context,
    internal val teamRecordsRepository: TeamRecordsRepository,
    val appConfig: AppConfig,
    val dispatcher: CoroutineDispatcher,
)
