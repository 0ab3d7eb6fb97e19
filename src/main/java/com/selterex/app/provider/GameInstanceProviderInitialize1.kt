/*
 * Loads the game with the captured gameId from the provider's game repository.
 */
package com.selterex.app.provider

internal class GameInstanceProviderInitialize1(private val provider: GameInstanceProvider, private val gameId: Int) {
    suspend operator fun invoke() = provider.gameRepository.loadGame(gameId)
}
