@file:Suppress("UNUSED_PARAMETER")

package info

import app.sync.TeamRecordsRepository
import data.CalendarRepository
import data.GameRepository

typealias AppInfo = app.core.AppInfo

/** The app, one per league or sport, that a build is for. */
typealias Sport = com.selterex.domain.model.app.App

/**
 * The DI graph's games overview (ServiceFactory case 32), built with the start's refresh: its team
 * records and calendar follow the games that are stored from then on.
 */
class GameOverviewRepository internal constructor(
    gameRepository: GameRepository,
    teamRecordsRepository: TeamRecordsRepository,
    calendarRepository: CalendarRepository,
)
