/*
 * Turns a PlayerLeaders value into text through the database on the IO dispatcher, then passes
 * that text to storeLeaders with the preferences and stat name.
 */
package app.sync

import com.selterex.domain.model.stats.leader.PlayerLeaders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPlayerLeaders(
    private val repository: PlayerLeadersRepository,
    private val statName:   String
) {
    suspend operator fun invoke(leaders: PlayerLeaders) {
        val pref = repository.preferences
        // This is a function reference, so the database getter runs only when fn() is called
        // inside the IO context.
        val fn   = repository::database
        val value = withContext(Dispatchers.IO) { fn().buildLeadersText(leaders) }

        storeLeaders(pref, statName, value)
    }
}
