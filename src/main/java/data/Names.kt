/*
 * Renames app.sync repositories for the data package and declares two repositories with no
 * members. The file-wide suppression covers their constructor parameters, which are accepted but
 * never stored or read.
 */
@file:Suppress("UNUSED_PARAMETER")

package data

import app.logging.Tracker
import core.Configuration
import remote.ApiLoader
import remote.ApiRequests

// The names app/di/ServiceFactory gives to the repositories of app/sync.
typealias AdConfigurationRepository = app.sync.AdRepository
/**
 * Internal, like PreferencesRepository and SeasonScheduleRepository, so it can be used only inside
 * this module.
 */
internal typealias BootstrapRepository = app.sync.AppDataRepository
typealias CalendarRepository = app.sync.ScheduleCoordinator
typealias GameFeedRepository = app.sync.GameRepository2
/**
 * This names app.sync's GameRepository, not the com.selterex.domain.repository interface. The same
 * holds for LeagueRepository and TeamRepository.
 */
typealias GameRepository = app.sync.GameRepository
typealias HistoryRepository = app.sync.ConferenceRepository
typealias LeagueFeedRepository = app.sync.PlayerLeadersRepository
typealias LeagueNewsRepository = app.sync.ScheduleRepository
typealias LeagueRepository = app.sync.LeagueRepository
typealias LiveFeedRepository = app.sync.EventRepository
typealias LookupRepository = app.sync.PlayerDetailsRepository
typealias NewsDetailRepository = app.sync.LegendsRepository
typealias PlayerRepository = app.sync.PlayerStatsCache
internal typealias PreferencesRepository = app.sync.ScheduleFiltersRepository
internal typealias SeasonScheduleRepository = app.sync.LeagueSyncContext
typealias SnapshotRepository = app.sync.ScoresRepository
typealias TeamFeedRepository = app.sync.TeamStatsRepository
typealias TeamRepository = app.sync.TeamRepository
/**
 * RemoteConfig aliases the same class, so the two names are interchangeable.
 */
typealias WeekRepository = app.sync.WeekRepository

// Repositories the DI graph builds (cases 63 and 64) that no other file uses yet.
class PromotionRepository(requests: ApiRequests, configuration: Configuration, tracker: Tracker)

/**
 * Holds nothing: loader is a bare constructor parameter, not a property.
 */
class LinkRepository(loader: ApiLoader)
