package app.time

import java.time.Instant
import kotlin.time.Duration
import kotlin.time.toJavaDuration

fun Instant.plus(duration: Duration): Instant = plus(duration.toJavaDuration())

/** The season a detail screen opens on when its team isn't known: the current year's. */
object GameTimeProvider {
    @Suppress("UNUSED_PARAMETER")
    fun seasonId(theme: com.selterex.domain.model.theme.Theme, teamRepository: app.sync.TeamRepository): Long =
        java.time.Year.now().value.toLong()
}
