package app.sync

import com.selterex.database.dao.LeagueDao
import com.selterex.domain.model.league.League
import com.selterex.domain.model.player.loadedLeagues

/** The stored leagues. */
class LeagueRepository internal constructor(private val leagueDao: LeagueDao) : com.selterex.domain.repository.LeagueRepository {
    /** The app's league; each app covers one. */
    override suspend fun getLeague(): League? = leagueDao.leagues().firstOrNull()?.also { loadedLeagues[it.id] = it }

    override suspend fun save(league: League) = saveLeagues(listOf(league))

    /** Each saved league also leads its teams to their headshot links (Team.headshotUrl). */
    suspend fun saveLeagues(leagues: List<League>) {
        leagueDao.save(leagues)
        leagues.forEach { loadedLeagues[it.id] = it }
    }

    override suspend fun removeAll() {
        leagueDao.removeAll()
    }
}
