package app.sync

import com.selterex.database.dao.saveJson
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.stats.leader.PlayerLeaders
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.model.stats.season.TeamSeasonStatsResponse
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/** Reads the stat leaders back from their stored JSON; null when it can't be read. */
class StoreLeadersJob(private val codec: AdConfigStore, private val json: String) {
    fun invoke() = codec.decode<PlayerLeaders>(json)
}

/** The stat leaders as stored JSON. */
fun AdConfigStore.buildLeadersText(leaders: PlayerLeaders) = encode(leaders)

suspend fun storeLeaders(store: AdApi, key: String, json: String?) = store.saveJson(json, key)

typealias TeamSeasonStats = TeamSeasonStatsSection

/** Decodes stored sections with TeamSeasonStatsDecoder; null when they can't be read. */
@Suppress("UNCHECKED_CAST")
suspend fun AdConfigStore.decodeTeamSeasonStatsSections(json: String) =
    coroutineScope(TeamSeasonStatsDecoder(this, json, null) as suspend CoroutineScope.() -> List<TeamSeasonStatsSection>?)

/** Stores the sections as JSON under [key], encoded by TeamResources on IO. */
@Suppress("UNCHECKED_CAST")
internal fun TeamSeasonStatsSave(repository: TeamStatsRepository, key: String): suspend (List<TeamSeasonStatsSection>) -> Unit = {
    val json = withContext(Dispatchers.IO, TeamResources(repository.codec, it, null) as suspend CoroutineScope.() -> String?)
    repository.diskCache.saveJson(json, key)
}

/** The league's team season stats; any failure comes back as a failed Result. */
internal fun TeamSeasonStatsLoader(
    repository: TeamStatsRepository,
    leagueId: Int,
    division: CollegeDivision?,
): suspend () -> Result<TeamSeasonStatsResponse> = {
    runCatching { withContext(repository.api.dispatcher) { repository.api.teamSeasonStats(leagueId, division) } }.onFailure { if (it is CancellationException) throw it }
}

fun AdConfigStore.decodePlayerStats(json: String) = decode<PlayerStats>(json)

fun AdConfigStore.encodePlayerStats(stats: PlayerStats) = encode(stats)
