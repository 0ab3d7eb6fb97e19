package com.selterex.app.provider

import app.sync.GameRepository

/** Loads the game a game screen shows. */
class GameInstanceProvider(val gameRepository: GameRepository) {
    suspend fun initialize(gameId: Int) = GameInstanceProviderInitialize1(this, gameId)()
}
