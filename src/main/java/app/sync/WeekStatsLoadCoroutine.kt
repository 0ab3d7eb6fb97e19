/*
 * Records a week's team ids in the config, then encodes them on the IO dispatcher and saves any
 * non-null result under the week's key, so week 7 is saved as "wk-7".
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeekStatsLoadCoroutine(private val source: RemoteConfig, private val weekId: Int, private val teamIds: MutableSet<String>) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        source.weekTeams[weekId] = teamIds
        val encoded = withContext(Dispatchers.IO) {
            (WeekEncoder(source.codec, teamIds, null) as suspend kotlinx.coroutines.CoroutineScope.() -> String?)(this)
        }
        encoded?.let { source.store.save("wk-$weekId", it) }
    }
}
