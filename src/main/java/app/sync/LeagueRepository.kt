package app.sync

import com.selterex.database.dao.LeagueDao
import com.selterex.domain.model.league.League

/** The stored leagues. */
class LeagueRepository internal constructor(private val leagueDao: LeagueDao) : com.selterex.domain.repository.LeagueRepository {
    /** The app's league; each app covers one. */
    override suspend fun getLeague(): League? = leagueDao.leagues().firstOrNull()

    override suspend fun save(league: League) = saveLeagues(listOf(league))

    suspend fun saveLeagues(leagues: List<League>) = leagueDao.save(leagues)

    override suspend fun removeAll() {
        leagueDao.removeAll()
    }
}
