package bradevan

import android.content.res.Configuration
import android.content.res.Resources
import androidx.annotation.StringRes
import app.home.DeviceAppInfo
import app.home.SettingsViewModel
import kotlinx.collections.immutable.ImmutableList
import pitching.BatterInfo
import pitching.PitcherInfo
import strikezone.StrikeZone

/** The plays page's message (a string resource) while there are no plays. */
data class PlaysMessage(@StringRes val res: Int)

/** The plays page's rows; [animate] when new plays came in; [showExtended] for the at-bat's details. */
data class PlaysList(val items: ImmutableList<Any>, val animate: Boolean, val showExtended: Boolean)

/** A row that is one play (the page counts them to tell new plays). */
interface PlayEntry {
    val key: String
}

/** A football drive's header. */
data class DriveListEntry(
    val key: String,
    val teamAbbrev: String,
    val title: String,
    val teamLogo: Int?,
    val homeAbbrev: String,
    val awayAbbrev: String,
    val homeScore: Int?,
    val awayScore: Int?,
    val subtitle: String,
    val result: String?,
    val fieldPosition: Any?,
)

data class FootballPlayEntry(
    override val key: String,
    val description: String,
    val summary: String,
    val quarter: String,
    val time: String?,
    val downAndDistance: String?,
    val yardLine: String?,
    val isScore: Boolean,
    val isEvent: Boolean,
) : PlayEntry

/** A pitch of the at-bat in progress. */
data class PitchEntry(val key: String, val text: String)

/** The at-bat in progress: pitcher, batter, on deck and the strike zone. */
data class AtBatEntry(
    val pitcher: PitcherInfo?,
    val batter: BatterInfo?,
    val onDeck: BatterInfo?,
    val showExtended: Boolean,
    val strikeZone: StrikeZone,
)

data class ScorePeriodEntry(
    val key: String,
    val title: String,
    val homeAbbrev: String,
    val awayAbbrev: String,
    val homeLogo: Int?,
    val awayLogo: Int?,
    val homeTitle: String,
    val awayTitle: String,
)

data class PeriodPlayEntry(
    override val key: String,
    val time: String,
    val description: String,
    val teamAbbrev: String,
    val teamLogo: Int?,
    val teamName: String,
    val isScore: Boolean,
    val homeScore: Int?,
    val awayScore: Int?,
    val isHome: Boolean,
) : PlayEntry

data class PeriodHeaderEntry(val key: String, val title: String)

data class EventPlayEntry(
    override val key: String,
    val event: String?,
    val time: String,
    val description: String,
    val teamShortName: String,
    val awayShortName: String,
    val homeShortName: String,
    val teamLogo: Int?,
    val teamName: String,
    val isScore: Boolean,
    val isPenalty: Boolean,
    val homeScore: Int?,
    val awayScore: Int?,
    val isHome: Boolean,
) : PlayEntry

/** Whether the device shows the dark theme. */
val DeviceAppInfo.isDarkTheme: Boolean
    get() = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/** Whether the at-bat shows the pitchers' and batters' lines: for premium users. */
fun SettingsViewModel.showExtendedPlays(): Boolean = isPremium()
