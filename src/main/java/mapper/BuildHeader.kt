/*
 * Maps a Game to the HeaderData the game header shows: team ids and names, current records from
 * the records repository, scores, a status string and the week name. Scores show once the game is
 * complete or forfeited, or at any time if the show-scores setting is on.
 */
package mapper

import app.home.AppConfig
import app.home.AppResources
import com.selterex.domain.model.game.Game
import com.selterex.domain.model.game.GameStatus
import com.selterex.domain.model.game.isCompleteOrForfeit
import com.selterex.domain.model.league.Week
import com.sports.schedules.scores.baseball.mlb.R
import core.TeamResources
import header.HeaderData
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The header of [game]: the teams with their records, the scores unless hidden, and the status. */
fun buildHeader(
    game: Game,
    isLive: Boolean,
    resources: AppResources,
    teamResources: TeamResources,
    appConfig: AppConfig,
    showTeamLogoTip: Boolean,
    week: Week?,
): HeaderData {
    val context = resources.context
    // Records are read once per call. A team with no entry, or with an entry that is not a
    // TeamRecord, gets a null record.
    val records = teamResources.teamRecordsRepository.currentRecords()
    fun record(teamId: Int) = (records[teamId] as? com.selterex.domain.model.team.TeamRecord)?.record
    // A finished game always shows its scores, even with the setting off.
    val showScores = game.isCompleteOrForfeit || appConfig.settings.readShowScores()
    // The first matching branch wins. A finished game reads final even if it has a period, and
    // postponed, canceled and suspended all come before the inning text. For example, a suspended
    // game with period 7 shows the suspended text. With no period, the start time shows in the
    // device's zone in the short localized style.
    val status = when {
        game.isCompleteOrForfeit -> context.getString(R.string.game_status_final)
        game.status == GameStatus.POSTPONED -> context.getString(R.string.game_status_postponed)
        game.status == GameStatus.CANCELED -> context.getString(R.string.game_status_canceled)
        game.status == GameStatus.SUSPENDED -> context.getString(R.string.game_status_suspended)
        game.period != null -> context.getString(R.string.game_status_inning, game.period)
        else -> game.start.atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
    }
    // Missing team objects give empty names. Null scores stay null even when scores may show.
    return HeaderData(
        gameId = game.id,
        awayId = game.awayId,
        homeId = game.homeId,
        awayName = game.awayTeam?.primaryName.orEmpty(),
        homeName = game.homeTeam?.primaryName.orEmpty(),
        awayRecord = record(game.awayId),
        homeRecord = record(game.homeId),
        awayScore = game.awayScore?.takeIf { showScores }?.toString(),
        homeScore = game.homeScore?.takeIf { showScores }?.toString(),
        status = status,
        week = week?.name,
        isLive = isLive,
        showTeamLogoTip = showTeamLogoTip,
    )
}

