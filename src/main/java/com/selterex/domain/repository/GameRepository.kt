/*
 * Storage for games: saving a list, or clearing every stored one.
 */
package com.selterex.domain.repository

import com.selterex.domain.model.game.Game

interface GameRepository {
    suspend fun save(games: List<Game>)

    suspend fun removeAll()
}
