/*
 * Storage for divisions: saving a list, or clearing every stored one.
 */
package com.selterex.domain.repository

import com.selterex.domain.model.league.Division

interface DivisionRepository {
    suspend fun save(divisions: List<Division>)

    suspend fun removeAll()
}
