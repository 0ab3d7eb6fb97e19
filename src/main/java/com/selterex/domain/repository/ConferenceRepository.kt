/*
 * Storage for the league's conferences: saving a list, or clearing all of them.
 */
package com.selterex.domain.repository

import com.selterex.domain.model.league.Conference

interface ConferenceRepository {
    suspend fun save(conferences: List<Conference>)

    suspend fun removeAll()
}
