/*
 * Caches the conference list in a state flow and fetches it on the source's dispatcher while the
 * list is empty. Each refresh or save first runs on that dispatcher and then empties the cache, so
 * the next read fetches again.
 */
package app.sync

import app.domain.ConferenceProvider
import app.settings.ConferenceApi
import com.selterex.domain.model.league.Conference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * Keeps the conference list in memory; every write through [source] clears it so the
 * next load fetches it again.
 */
class ConferenceRepository(
    private val source: ConferenceApi,
) : ConferenceProvider {
    private val conferences = MutableStateFlow<List<Conference>>(emptyList())

    override suspend fun loadConferences(): List<Conference> {
        // An empty list also means "not loaded", so if the fetch returns no conferences, every
        // call fetches again.
        if (conferences.value.isEmpty()) {
            conferences.value = withContext(source.dispatcher) {
                source.fetchConferences()
            }
        }
        return conferences.value
    }

    override suspend fun findConference(id: Int): Conference? {
        // Goes through loadConferences, so a lookup can trigger a fetch; gives null when no id
        // matches.
        return loadConferences().find { it.id == id }
    }

    override suspend fun refreshConferences() {
        withContext(source.dispatcher) {
            source.refreshConferences()
        }
        // Cleared only after the source call returns; if that call throws, the old list stays.
        conferences.value = emptyList()
    }

    override suspend fun refreshConferenceById(conferenceId: Int) {
        withContext(source.dispatcher) {
            source.refreshConferenceById(conferenceId)
        }
        conferences.value = emptyList()
    }

    override suspend fun saveConferences(entities: List<Conference>) {
        withContext(source.dispatcher) {
            source.saveConferences(entities)
        }
        conferences.value = emptyList()
    }
}
