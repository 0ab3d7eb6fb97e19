package app.domain

import com.selterex.domain.model.league.Conference

/** The conferences as the app reads and writes them; the domain's save and removeAll are saveConferences and refreshConferences. */
interface ConferenceProvider : com.selterex.domain.repository.ConferenceRepository {
    suspend fun loadConferences(): List<Conference>

    suspend fun findConference(id: Int): Conference?

    suspend fun refreshConferences()

    suspend fun refreshConferenceById(conferenceId: Int)

    suspend fun saveConferences(entities: List<Conference>)

    override suspend fun save(conferences: List<Conference>) = saveConferences(conferences)

    override suspend fun removeAll() = refreshConferences()
}
