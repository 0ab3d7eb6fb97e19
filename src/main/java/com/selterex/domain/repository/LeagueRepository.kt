/*
 * Storage for the league: it is read back as nullable, saved whole or cleared.
 */
package com.selterex.domain.repository

import com.selterex.domain.model.league.League

interface LeagueRepository {
    /**
     * The result is nullable, so callers must handle the case where there is no league.
     */
    suspend fun getLeague(): League?

    suspend fun save(league: League)

    suspend fun removeAll()
}
