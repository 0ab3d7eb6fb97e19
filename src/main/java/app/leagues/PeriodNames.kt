package app.leagues

import app.innings.ordinal
import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.app.regularPeriods
import com.selterex.domain.model.league.Sport

/** "1st Quarter", "2nd Period", "OT" or "2OT" past the regular periods (one OT in the regular season's hockey). */
fun AppLeague.periodName(period: Int, isPostSeason: Boolean): String {
    val overtime = period - regularPeriods
    return when {
        overtime <= 0 -> "${ordinal(period)} ${if (sport == Sport.FOOTBALL) "Quarter" else "Period"}"
        overtime == 1 || (!isPostSeason && sport == Sport.HOCKEY) -> "OT"
        else -> "${overtime}OT"
    }
}
