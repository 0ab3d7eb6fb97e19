/*
 * Reads the channel setting's show-in-game-list flag from the config.
 */
package app.home

import com.selterex.domain.model.config.showInGameList

suspend fun channelInGameListQuery(settings: AppConfig): Boolean =
    settings.channelSetting().showInGameList
