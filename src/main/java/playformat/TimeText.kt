package playformat

import com.selterex.domain.model.app.AppLeague
import com.selterex.domain.model.game.plays.Play

/** "12:34 1st Period": the clock and the period. */
fun Play.timeText(appLeague: AppLeague): String? =
    listOfNotNull(time?.takeIf { it.isNotBlank() }, period?.let { periods.periodName(appLeague, it, false) }).joinToString(" ").ifBlank { null }
