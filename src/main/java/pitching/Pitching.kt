package pitching

import com.selterex.domain.model.game.plays.baseball.BatSide
import com.selterex.domain.model.game.plays.baseball.Pitch
import com.selterex.domain.model.game.plays.baseball.PitchResult
import com.selterex.domain.model.player.baseball.Batter
import com.selterex.domain.model.player.baseball.Pitcher
import com.selterex.domain.model.player.firstInitialLast
import com.selterex.domain.model.team.Team
import kotlinx.collections.immutable.toImmutableList
import strikezone.StrikeZone
import strikezone.ZonePitch
import strikezone.ZoneSide

/** The pitcher on the mound: name, team, his line today. */
data class PitcherInfo(val name: String, val teamName: String, val line: String, val dark: Boolean)

/** A batter: name, team and the side he bats from. */
data class BatterInfo(val name: String, val teamName: String, val side: String?, val dark: Boolean)

/** "1. Strike (0-1)": the pitch's number, result and the count after it. */
fun Pitch.describe(number: Int): String =
    "$number. ${header ?: result?.name?.lowercase()?.replaceFirstChar { it.uppercase() }.orEmpty()} (${balls ?: 0}-${strikes ?: 0})"

/** The count, a key for a pitch of an unnamed batter. */
fun Pitch.keyText(): String = "${balls ?: 0}-${strikes ?: 0}"

fun Pitcher.toPitcherInfo(team: Team?, dark: Boolean): PitcherInfo = PitcherInfo(
    firstInitialLast,
    team?.shortName.orEmpty(),
    listOfNotNull(stats?.inningsPitched?.let { "$it IP" }, stats?.strikeOuts?.let { "$it K" }).joinToString(", "),
    dark,
)

fun Batter.toBatterInfo(team: Team?, dark: Boolean): BatterInfo =
    BatterInfo(firstInitialLast, team?.shortName.orEmpty(), battingSideNow?.name?.lowercase(), dark)

fun BatSide.toZoneSide(): ZoneSide = if (this == BatSide.LEFT) ZoneSide.Left else ZoneSide.Right

/** The zone with the pitches of the at-bat; none before the first pitch. */
fun strikeZoneOf(pitches: List<Pitch>?, side: ZoneSide?): StrikeZone? =
    pitches?.takeIf { it.isNotEmpty() }?.let { list ->
        StrikeZone(42.0f, 19.2f, side, list.mapIndexed { index, pitch -> ZonePitch(index + 1, (pitch.result ?: PitchResult.BALL).name) }.toImmutableList())
    }
