package periods

import app.leagues.periodName
import com.selterex.domain.model.app.AppLeague

/** The period's name; empty without a period. */
fun periodName(appLeague: AppLeague, period: Int?, isPostSeason: Boolean): String =
    period?.let { appLeague.periodName(it, isPostSeason) }.orEmpty()
