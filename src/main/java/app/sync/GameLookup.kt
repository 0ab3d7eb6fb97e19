package app.sync

import com.selterex.domain.model.game.Game

/** The stored game with its teams, or null when the game is not stored. */
suspend fun GameRepository.getGame(gameId: Int): Game? = gameStore.gameById(gameId)?.let(::resolveTeamNames)
