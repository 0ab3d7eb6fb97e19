package app.roster.remote

import api.ApiService
import com.selterex.data.serialization.JsonSerializer
import com.selterex.domain.model.league.CollegeDivision
import com.selterex.domain.model.player.details.PlayerDetailResponse
import com.selterex.domain.model.schedule.ScheduleWeek
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

typealias DraftPickStore = PlayerRemoteSource
typealias ScheduleApi = PlayerRemoteSource
typealias RemoteRequestRunner = PlayerRemoteSource

/**
 * The backend calls of the stats, roster, injuries, legends, player and draft repositories. A call
 * gives the answer's body; an unsuccessful answer throws HttpException, no connection IOException.
 * [kind] tells the DI graph's uses apart; the calls don't depend on it.
 */
class PlayerRemoteSource(val api: ApiService, val serializer: JsonSerializer, kind: Int) {
    /** As the DI graph builds it under the names remote.Api*. */
    constructor(api: ApiService, kind: Int) : this(api, JsonSerializer(), kind)

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** Runs [block], again up to [times] times while it fails for want of a connection. */
    suspend fun <T> withRetries(times: Int, block: suspend PlayerRemoteSource.() -> T): T {
        repeat(times) {
            try {
                return block()
            } catch (e: IOException) {
            }
        }
        return block()
    }

    suspend fun <T> request(requestType: Int, request: suspend () -> T): T = withRetries(requestType) { request() }

    /** The league's stat leaders; the backend keeps one league's. */
    suspend fun playerLeaders(leagueId: Int, division: CollegeDivision?) = api.playerLeaders(division?.key).bodyOrThrow()

    suspend fun fetchCollegeLeaders(leagueId: Int, division: CollegeDivision?) = playerLeaders(leagueId, division)

    suspend fun teamSeasonStats(leagueId: Int, division: CollegeDivision?) = api.teamSeasonStats(leagueId, division?.key).bodyOrThrow()

    suspend fun fetchPlayerStats(teamId: Int) = api.playerSeasonStats(teamId).bodyOrThrow()

    suspend fun fetchPlayer(playerId: Int, season: String?): PlayerDetailResponse = api.player(playerId, season).bodyOrThrow()

    suspend fun roster(teamId: Int) = api.roster(teamId).bodyOrThrow()

    suspend fun injuries(week: ScheduleWeek) = api.injuries(week.number, week.gameType.key).bodyOrThrow()

    suspend fun getLegends(seasonId: Int) = api.legends(seasonId).bodyOrThrow()

    /** The draft of [draftId]'s league; the backend keeps one. */
    suspend fun fetch(draftId: Int) = api.draft().bodyOrThrow()

    suspend fun fetchDraftPick(overallPick: Int, leagueId: Int) = api.draftPick(overallPick).bodyOrThrow()
}
