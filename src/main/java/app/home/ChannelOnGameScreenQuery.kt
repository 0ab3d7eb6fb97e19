/*
 * Reads the channel setting's show-on-game-screen flag from the config.
 */
package app.home

import com.selterex.domain.model.config.showOnGameScreen

suspend fun channelOnGameScreenQuery(settings: AppConfig): Boolean =
    settings.channelSetting().showOnGameScreen
