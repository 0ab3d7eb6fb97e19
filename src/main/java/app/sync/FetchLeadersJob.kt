/*
 * Reads a leaders response by name from preferences and stores it in the database on IO; returns
 * null if it is absent.
 */
package app.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchLeadersJob(private val owner: PlayerLeadersRepository, private val name: String) {
    suspend fun invoke(): Any? = owner.preferences.lookup(name)?.let { leadersResponse ->
        withContext(Dispatchers.IO) {
            StoreLeadersJob(owner.database, leadersResponse).invoke()
        }
    }
}
