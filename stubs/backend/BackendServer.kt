/*
 * A replacement for the app's backend (https://api.backend.example), a server that can't be had
 * here. It serves every ApiService endpoint on 127.0.0.1 from the made-up season in
 * backend-data.json and computes each answer from it; the notification registrations and events
 * it is sent and the purchase tokens that tests store are kept in memory. Test build only.
 */
package backend

import app.request.EventRequest
import com.selterex.domain.model.game.Plays
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.game.isComplete
import com.selterex.domain.model.game.isInProgress
import com.selterex.domain.model.game.winningTeamId
import com.selterex.domain.model.news.NewsItem
import com.selterex.domain.model.player.details.BaseballPlayerDetailResponse
import com.selterex.domain.model.player.details.PlayerDetailResponse
import com.selterex.domain.model.player.details.PlayerInfoResponse
import com.selterex.domain.model.player.details.PlayerStatsCategory
import com.selterex.domain.model.player.details.PlayerStatsRow
import com.selterex.domain.model.schedule.SeasonSchedule
import com.selterex.domain.model.stats.StatsPlayer
import com.selterex.domain.model.stats.leader.PlayerLeaders
import com.selterex.domain.model.stats.leader.PlayerLeader
import com.selterex.domain.model.stats.leader.PlayerLeadersSection
import com.selterex.domain.model.stats.season.PlayerStats
import com.selterex.domain.model.stats.season.TeamSeasonStatsResponse
import com.selterex.domain.model.stats.season.TeamSeasonStatsRow
import com.selterex.domain.model.stats.season.TeamSeasonStatsSection
import com.selterex.domain.model.team.Team
import com.selterex.domain.model.team.TeamRecord
import com.selterex.domain.request.NotificationRequest
import com.selterex.domain.response.AppUpdateResponse
import com.selterex.domain.response.DraftResponse
import com.selterex.domain.response.GameDetailsResponse
import com.selterex.domain.response.GamesResponse
import com.selterex.domain.response.InjuriesResponse
import com.selterex.domain.response.LeagueResponse
import com.selterex.domain.response.LegendKey
import com.selterex.domain.response.LegendsResponse
import com.selterex.domain.response.NewsResponse
import com.selterex.domain.response.RosterResponse
import com.selterex.domain.response.StandingsResponse
import com.selterex.domain.response.StandingsRow
import com.selterex.domain.response.StandingsSection
import com.selterex.domain.response.StandingsSubSection
import com.selterex.domain.response.StandingsTab
import com.selterex.domain.response.SuccessResponse
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.roundToInt
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class BackendServer {
    /** Registrations by push token, as the app sent them. */
    val registrations = ConcurrentHashMap<String, NotificationRequest>()

    /** Tokens whose purchase checks answer paid; every other token is not paid. */
    val paidPurchaseTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Games that a test has ended: the live list still carries them, now final. */
    val endedGames: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** Event requests the app sent, in order. */
    val events: MutableList<EventRequest> = java.util.concurrent.CopyOnWriteArrayList()

    private var server: HttpServer? = null

    /** The data set is this server's from its start on: an app update asked since then has nothing new. */
    private val loadedAt: Instant = Instant.now()

    /** Starts on 127.0.0.1 (port 0: a free one) and returns the base URL, e.g. "http://127.0.0.1:40123/". */
    fun start(port: Int = 0): String {
        val started = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        started.createContext("/") { exchange -> exchange.use { answer(it) } }
        started.start()
        server = started
        return "http://127.0.0.1:${started.address.port}/"
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val body = exchange.requestBody.readBytes().decodeToString()
        val (code, text) = runCatching { route(exchange.requestMethod, uri.path.trim('/').split('/'), query, body) }
            .fold({ if (it == null) 404 to "{}" else 200 to it }, { 400 to "{}" })
        val bytes = text.encodeToByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The answer as JSON, or null for an unknown path or id (404). Ids in the path read as "*". */
    private fun route(method: String, path: List<String>, query: Map<String, String>, body: String): String? {
        val id = path.getOrNull(1)?.toIntOrNull() ?: path.getOrNull(2)?.toIntOrNull()
        val pattern = path.joinToString("/") { if (it.toIntOrNull() != null) "*" else it }
        val season = data.season
        val inSeason = query["season"]?.let { it.toInt() == season.league.season } ?: true
        return when ("$method $pattern") {
            "GET app-update" -> {
                val settings = data.appUpdate.copy(serverTime = Instant.now().toString())
                // The data set never changes once loaded: asked since then, nothing has changed.
                val unchanged = query["updatedSince"]?.let { !Instant.parse(it).isBefore(loadedAt) } ?: false
                encode(
                    if (unchanged) settings else settings.copy(
                        leagues = listOf(season.league.let { LeagueResponse(it.id, it.season, it.weeks, it.headshotUrl) }),
                        conferences = season.conferences,
                        divisions = season.divisions,
                        teams = season.teams,
                        games = season.games.map { it.summary() },
                    )
                )
            }
            "GET games/*" -> season.games.firstOrNull { it.id == id }?.let {
                val game = if (it.id in endedGames) it.copy(status = GameStatus.FINAL) else it
                encode(GameDetailsResponse(game.copy(plays = game.plays?.withScores())))
            }
            "GET games/live" -> encode(GamesResponse(season.games.filter { it.isInProgress }
                .map { if (it.id in endedGames) it.copy(status = GameStatus.FINAL).summary() else it.summary() }))
            "GET games" -> {
                val ids = query["ids"]?.split(',')?.map { it.toInt() }
                val weekId = query["weekId"]
                val date = query["date"]?.let { LocalDate.parse(it) }
                games {
                    when {
                        ids != null -> it.id in ids
                        weekId != null -> it.weekId == weekId
                        else -> it.leagueId == query["leagueId"]?.toInt() && inSeason && it.start.atZone(zone).toLocalDate() == date
                    }
                }
            }
            "GET teams/*/games" -> games { inSeason && (it.homeId == id || it.awayId == id) }
            "GET leagues/*/standings" -> encode(standings(season.teams.filter { it.leagueId == id }))
            "GET team-records" -> encode(teamRecords())
            "GET legends" -> encode(data.legends)
            "GET news" -> {
                val teamIds = query["teamIds"]?.split(',')?.map { it.toInt() }
                val byDate = data.news.sortedByDescending { it.item.date }
                encode(
                    NewsResponse(
                        league = byDate.filter { it.teamId == null }.map { it.item },
                        team = teamIds?.let { ids -> byDate.filter { it.teamId in ids }.map { it.item } },
                    )
                )
            }
            "GET leaders/players" -> encode(playerLeaders(query["division"]))
            "GET leaders/teams" -> encode(teamSeasonStats(query["leagueId"]?.toInt(), query["division"]))
            "GET teams/*/player-stats" -> encode(playerStats(data.players.filter { it.teamId == id }))
            "GET teams/*/roster" -> encode(RosterResponse(data.players.filter { it.teamId == id }.map { it.player }))
            "GET players/*" -> data.players.firstOrNull { it.player.id == id.toString() }?.let { encode(playerDetails(it)) }
            "GET injuries" -> {
                val weekId = query["weekType"] + query["week"]
                val injuries = data.injuries.filter { it.weekId == weekId }.groupBy { it.teamId }
                encode(InjuriesResponse(injuries.map { (teamId, list) -> InjuriesResponse.TeamInjuries(teamId, list.map { it.injury }) }))
            }
            "GET draft" -> encode(data.draft)
            "GET draft/picks/*" -> data.draft.picks.firstOrNull { it.overallPick == id }?.let { encode(it) }
            "POST notifications" -> {
                val request = json.decodeFromString<NotificationRequest>(body)
                registrations[request.pushToken] = request
                encode(SuccessResponse(true))
            }
            "POST events" -> encode(SuccessResponse(events.add(json.decodeFromString<EventRequest>(body))))
            "POST purchases/verify" -> encode(SuccessResponse(query["purchaseToken"] in paidPurchaseTokens))
            else -> null
        }
    }

    private fun games(filter: (Game) -> Boolean): String =
        encode(GamesResponse(data.season.games.filter(filter).sortedBy { it.start }.map { it.summary() }))

    /** The plays with the half-innings' scoring plays (those that brought a run in). */
    private fun Plays.withScores(): Plays = copy(
        baseballScores = innings?.map { inning -> inning.copy(plays = inning.plays?.filter { !it.scoringPlayerIds.isNullOrEmpty() }) }
            ?.filter { !it.plays.isNullOrEmpty() },
    )

    /** Lists carry games without their details. */
    private fun Game.summary(): Game = copy(plays = null, boxscore = null, preview = null, lines = null)

    /** A team's final results, oldest first: true for a win. */
    private class Results(val team: Team, val wins: List<Boolean>) {
        val won = wins.count { it }
        val lost = wins.size - won
        val pct = if (wins.isEmpty()) 0.0 else won.toDouble() / wins.size
    }

    private fun results(teams: List<Team>): List<Results> {
        val finals = data.season.games.filter { it.isComplete() }.sortedBy { it.start }
        return teams.map { team ->
            Results(team, finals.filter { team.id == it.homeId || team.id == it.awayId }.map { it.winningTeamId == team.id })
        }.sortedWith(compareByDescending<Results> { it.pct }.thenByDescending { it.won })
    }

    private fun standingsRows(results: List<Results>): List<StandingsRow> = results.map {
        val leader = results.first()
        val behind = (leader.won - it.won + it.lost - leader.lost) / 2.0
        val gamesBehind = if (behind == 0.0) "-" else if (behind % 1 == 0.0) "${behind.toInt()}" else "$behind"
        StandingsRow(it.team.id, listOf("${it.won}", "${it.lost}", String.format(Locale.US, "%.3f", it.pct).removePrefix("0"), gamesBehind))
    }

    /** The league table and the division tables, from the final results. */
    private fun standings(teams: List<Team>): StandingsResponse {
        val results = results(teams)
        val conferences = data.season.conferences.filter { conference -> teams.any { it.conferenceId == conference.id } }
        val divisions = conferences.map { conference ->
            StandingsSection(
                label = conference.name,
                useForTeam = true,
                subsections = data.season.divisions.filter { it.conferenceId == conference.id }.map { division ->
                    StandingsSubSection(division.name, standingsRows(results.filter { it.team.divisionId == division.id }))
                },
            )
        }
        val headers = listOf("W", "L", "PCT", "GB")
        return StandingsResponse(
            listOf(
                StandingsTab("League", headers, LegendKey("standings"), listOf(StandingsSection(subsections = listOf(StandingsSubSection(rows = standingsRows(results)))))),
                StandingsTab("Division", headers, LegendKey("standings"), divisions),
            )
        )
    }

    /** Record, last ten and ranks (league, division, conference) by team id. */
    private fun teamRecords(): Map<String, TeamRecord> {
        val results = results(data.season.teams)
        return results.associate { team ->
            fun rank(same: (Team) -> Any?) = results.filter { same(it.team) == same(team.team) }.indexOf(team) + 1.0
            team.team.id.toString() to TeamRecord(
                record = "${team.won}-${team.lost}",
                lastRecord = team.wins.takeLast(10).let { last -> "${last.count { it }}-${last.count { !it }}" },
                gamesPlayed = team.wins.size,
                rank = rank { it.leagueId },
                rankDivision = rank { it.divisionId },
                rankConference = rank { it.conferenceId },
            )
        }
    }

    private fun inDivision(teamId: Int, division: String?): Boolean {
        val conferenceId = data.season.teams.first { it.id == teamId }.conferenceId
        return division == null || data.season.conferences.firstOrNull { it.id == conferenceId }?.collegeDivision?.key == division
    }

    /** Per group, the players best in each of its leader stats; those under a stat's minimum don't qualify. */
    private fun playerLeaders(division: String?): PlayerLeaders = PlayerLeaders(
        groups.map { group ->
            val players = data.players.filter { group.stats(it) != null && inDivision(it.teamId, division) }
            PlayerLeadersSection(group.label, group.leaders.map { header ->
                val minimum = minimums[header]
                val ranked = players
                    .filter { player -> minimum == null || (group.stats(player)!![minimum.first] ?: 0) >= minimum.second }
                    .map { it to value(group.stats(it)!!, header) }
                    .sortedBy { (_, value) -> if (header in lowerIsBetter) value else -value }
                PlayerLeadersSection.Stat(names.getValue(header), header, minimum?.third, ranked.mapIndexed { index, (player, value) ->
                    player.player.let { PlayerLeader(it.id, it.firstName, it.lastName, it.jersey, it.position, player.teamId, "${index + 1}", format(header, value)) }
                })
            })
        }
    )

    /** Team totals of the players' stats, with each team's rank in each column. */
    private fun teamSeasonStats(leagueId: Int?, division: String?): TeamSeasonStatsResponse {
        val teams = data.season.teams.filter { (leagueId == null || it.leagueId == leagueId) && inDivision(it.id, division) }
        return TeamSeasonStatsResponse(groups.map { group ->
            val totals = teams.associateWith { team ->
                data.players.filter { it.teamId == team.id }.mapNotNull(group.stats).fold(emptyMap<String, Int>()) { sum, stats ->
                    (sum.keys + stats.keys).associateWith { (sum[it] ?: 0) + (stats[it] ?: 0) }
                }
            }
            TeamSeasonStatsSection(
                name = group.label,
                headers = group.teamHeaders,
                labels = group.teamHeaders.map { names.getValue(it) },
                teamStats = teams.map { team ->
                    TeamSeasonStatsRow(team.id, group.teamHeaders.map { format(it, value(totals.getValue(team), it)) }, group.teamHeaders.map { header ->
                        val own = value(totals.getValue(team), header)
                        totals.values.count { val other = value(it, header); if (header in lowerIsBetter) other < own else other > own } + 1
                    })
                },
            )
        })
    }

    private fun playerStats(players: List<StubPlayer>): PlayerStats = PlayerStats(
        roster = players.map { it.player },
        sections = groups.map { group ->
            PlayerStats.Section(group.label, group.headers, players.mapNotNull { player ->
                group.stats(player)?.let { stats -> PlayerStats.Row(player.player.id!!, group.headers.map { format(it, value(stats, it)) }) }
            })
        },
    )

    private fun playerDetails(player: StubPlayer): BaseballPlayerDetailResponse {
        val own = groups.filter { it.stats(player) != null }
        val main = own.first()
        val stats = main.stats(player)!!
        return BaseballPlayerDetailResponse(
            info = player.info.copy(
                id = player.player.id, first = player.player.firstName, last = player.player.lastName, currentTeam = player.teamId,
                position = player.player.position, jersey = player.player.jersey, active = true,
            ),
            summary = PlayerDetailResponse.Summary(main.type, main.summary, main.summary.map { format(it, value(stats, it)) }),
            stats = own.map { group ->
                val row = PlayerStatsRow(player.teamId, stats = group.headers.map { format(it, value(group.stats(player)!!, it)) })
                PlayerStatsCategory(group.label, group.type, sections = listOf(PlayerStatsCategory.Section("${data.season.league.season}", group.headers, listOf(row))))
            },
            bats = player.player.hand,
            throws = player.player.hand,
            debutDate = player.debutDate,
        )
    }

    /** A stat group: its table columns, the columns of the summary, of the leaders and of team stats. */
    private class Group(
        val label: String,
        val type: String,
        val headers: List<String>,
        val summary: List<String>,
        val leaders: List<String>,
        val teamHeaders: List<String>,
        val stats: (StubPlayer) -> Map<String, Int>?,
    )

    @Serializable
    private class StubPlayer(
        val teamId: Int,
        val player: StatsPlayer,
        val info: PlayerInfoResponse = PlayerInfoResponse(),
        val debutDate: String? = null,
        val batting: Map<String, Int>? = null,
        /** Innings pitched are counted in outs (OUTS). */
        val pitching: Map<String, Int>? = null,
    )

    @Serializable
    private class TeamInjury(val teamId: Int, val weekId: String, val injury: InjuriesResponse.Injury)

    /** A league article when teamId is null. */
    @Serializable
    private class TeamNews(val teamId: Int? = null, val item: NewsItem)

    @Serializable
    private class DataSet(
        val season: SeasonSchedule,
        val players: List<StubPlayer>,
        val injuries: List<TeamInjury> = emptyList(),
        val news: List<TeamNews> = emptyList(),
        val legends: LegendsResponse = LegendsResponse(),
        val draft: DraftResponse = DraftResponse(),
        /** The settings the app update sends; the season's data is added to them. */
        val appUpdate: AppUpdateResponse = AppUpdateResponse(),
    )

    private companion object {
        val json = Json { ignoreUnknownKeys = true }

        val data: DataSet = json.decodeFromString(BackendServer::class.java.getResource("/backend-data.json")!!.readText())

        /** Games are listed under their date in the league's home time zone. */
        val zone: ZoneId = ZoneId.of("America/New_York")

        val groups = listOf(
            Group("Batting", "batting", listOf("G", "AB", "R", "H", "HR", "RBI", "AVG"), listOf("AVG", "HR", "RBI"), listOf("AVG", "HR", "RBI", "H"), listOf("R", "H", "HR", "AVG")) { it.batting },
            Group("Pitching", "pitching", listOf("G", "W", "L", "IP", "H", "ER", "SO", "ERA"), listOf("W", "ERA", "SO"), listOf("ERA", "W", "SO"), listOf("ERA", "SO", "W")) { it.pitching },
        )

        val names = mapOf(
            "G" to "Games", "AB" to "At bats", "R" to "Runs", "H" to "Hits", "HR" to "Home runs", "RBI" to "Runs batted in",
            "AVG" to "Batting average", "W" to "Wins", "L" to "Losses", "IP" to "Innings pitched", "ER" to "Earned runs",
            "SO" to "Strikeouts", "ERA" to "Earned run average",
        )

        val lowerIsBetter = setOf("ERA")

        /** The count a leader needs (AVG: at bats, ERA: outs) and how the condition reads. */
        val minimums = mapOf("AVG" to Triple("AB", 10, "Min. 10 AB"), "ERA" to Triple("OUTS", 27, "Min. 9 IP"))

        fun value(stats: Map<String, Int>, header: String): Double {
            fun count(key: String) = (stats[key] ?: 0).toDouble()
            return when (header) {
                "AVG" -> if (count("AB") == 0.0) 0.0 else count("H") / count("AB")
                "ERA" -> if (count("OUTS") == 0.0) 0.0 else count("ER") * 27 / count("OUTS")
                "IP" -> count("OUTS") / 3
                else -> count(header)
            }
        }

        fun format(header: String, value: Double): String = when (header) {
            "AVG" -> String.format(Locale.US, "%.3f", value).removePrefix("0")
            "ERA" -> String.format(Locale.US, "%.2f", value)
            "IP" -> (value * 3).roundToInt().let { "${it / 3}.${it % 3}" }
            else -> value.roundToInt().toString()
        }

        inline fun <reified T> encode(value: T): String = json.encodeToString(value)
    }
}
