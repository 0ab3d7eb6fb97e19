/*
 * Declares the backend's HTTP endpoints as Retrofit suspend functions, each returning the raw
 * Response so callers check the status and read the body themselves. Path segments and queries are
 * filled from the parameters; a null query value drops that parameter from the URL. Most calls are
 * GETs for games, standings, stats, rosters, players, injuries, news and the draft, and three
 * POSTs send notification settings, analytics events and purchase checks.
 */
package api

import app.request.EventRequest
import com.selterex.domain.model.draft.DraftPick
import com.selterex.domain.model.player.details.BaseballPlayerDetailResponse
import com.selterex.domain.model.stats.leader.PlayerLeaders
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.model.stats.season.TeamSeasonStatsResponse
import com.selterex.domain.model.team.TeamRecord
import com.selterex.domain.response.AppUpdateResponse
import com.selterex.domain.response.DraftResponse
import com.selterex.domain.response.GameDetailsResponse
import com.selterex.domain.response.GamesResponse
import com.selterex.domain.response.InjuriesResponse
import com.selterex.domain.response.LegendsResponse
import com.selterex.domain.response.NewsResponse
import com.selterex.domain.response.RosterResponse
import com.selterex.domain.response.StandingsResponse
import com.selterex.domain.response.SuccessResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The app's backend, relative to ApiConfig's base URL. */
interface ApiService {
    /**
     * Every argument except updatedSince is required; a null updatedSince leaves it out of the
     * query.
     */
    @GET("app-update")
    suspend fun appUpdate(
        @Query("updatedSince") updatedSince: String?,
        @Query("minVersion") minVersion: Int,
        @Query("platform") platform: String,
        @Query("channel") channel: String,
        @Query("unique") unique: String,
        @Query("buildNumber") buildNumber: Int
    ): Response<AppUpdateResponse>

    /**
     * Returns the full details of one game; the id fills the path segment.
     */
    @GET("games/{id}")
    suspend fun game(@Path("id") id: Int): Response<GameDetailsResponse>

    @GET("games/live")
    suspend fun liveGames(): Response<GamesResponse>

    /**
     * The date string is sent exactly as given; nothing here formats it.
     */
    @GET("games")
    suspend fun gamesForDate(
        @Query("date") date: String,
        @Query("leagueId") leagueId: Int,
        @Query("season") season: Int
    ): Response<GamesResponse>

    /** weekId as Week.weekId gives it, e.g. "reg5". */
    @GET("games")
    suspend fun gamesForWeek(@Query("weekId") weekId: String): Response<GamesResponse>

    /** Ids comma-joined, e.g. "3,7". */
    @GET("games")
    suspend fun gamesForIds(@Query("ids") ids: String): Response<GamesResponse>

    /**
     * A null season leaves the parameter out of the request.
     */
    @GET("teams/{teamId}/games")
    suspend fun gamesForTeam(@Path("teamId") teamId: Int, @Query("season") season: Int?): Response<GamesResponse>

    @GET("leagues/{leagueId}/standings")
    suspend fun standings(@Path("leagueId") leagueId: Int): Response<StandingsResponse>

    /** Records keyed by team id. */
    @GET("team-records")
    suspend fun teamRecords(): Response<Map<String, TeamRecord>>

    @GET("legends")
    suspend fun legends(@Query("season") season: Int): Response<LegendsResponse>

    /** Team ids comma-joined; null asks for league news only. */
    @GET("news")
    suspend fun news(@Query("teamIds") teamIds: String?): Response<NewsResponse>

    /**
     * A null division leaves the filter out of the query.
     */
    @GET("leaders/players")
    suspend fun playerLeaders(@Query("division") division: String?): Response<PlayerLeaders>

    /**
     * leagueId is always sent; division is dropped when null.
     */
    @GET("leaders/teams")
    suspend fun teamSeasonStats(
        @Query("leagueId") leagueId: Int,
        @Query("division") division: String?
    ): Response<TeamSeasonStatsResponse>

    @GET("teams/{teamId}/player-stats")
    suspend fun playerSeasonStats(@Path("teamId") teamId: Int): Response<PlayerStats>

    @GET("teams/{teamId}/roster")
    suspend fun roster(@Path("teamId") teamId: Int): Response<RosterResponse>

    /**
     * Here season is a String, unlike the Int seasons of the game calls; null leaves it out.
     */
    @GET("players/{playerId}")
    suspend fun player(
        @Path("playerId") playerId: Int,
        @Query("season") season: String?
    ): Response<BaseballPlayerDetailResponse>

    /**
     * The week number and weekType are both required and sent as given.
     */
    @GET("injuries")
    suspend fun injuries(@Query("week") week: Int, @Query("weekType") weekType: String): Response<InjuriesResponse>

    @GET("draft")
    suspend fun draft(): Response<DraftResponse>

    /**
     * The body is a bare DraftPick rather than a response wrapper.
     */
    @GET("draft/picks/{id}")
    suspend fun draftPick(@Path("id") id: Int): Response<DraftPick>

    /** body: a NotificationRequest as JSON. */
    @POST("notifications")
    suspend fun updateNotifications(@Body body: RequestBody): Response<SuccessResponse>

    /**
     * The Retrofit converter serializes the EventRequest, unlike updateNotifications, whose body
     * arrives already encoded.
     */
    @POST("events")
    suspend fun sendEvents(@Body request: EventRequest): Response<SuccessResponse>

    /**
     * All purchase details travel as query parameters; the POST carries no body.
     */
    @POST("purchases/verify")
    suspend fun verifyPurchase(
        @Query("purchaseToken") purchaseToken: String,
        @Query("packageName") packageName: String,
        @Query("products") products: String,
        @Query("debugId") debugId: String,
        @Query("priceCode") priceCode: Int
    ): Response<SuccessResponse>
}
