/*
 * Converts between stored settings values and settings-screen choices, and maps each choice to the
 * string resource id of its title.
 */
package mappers

import app.settings.AppearanceMode
import app.settings.ChannelKey
import com.selterex.domain.model.config.ChannelSetting
import com.selterex.domain.model.config.ModeSetting
import com.sports.schedules.scores.baseball.mlb.R

/** The stored mode as the settings' appearance choice. */
fun ModeSetting.toListStyle(): AppearanceMode = when (this) {
    ModeSetting.Auto -> AppearanceMode.DeviceSettings
    ModeSetting.Night -> AppearanceMode.Dark
    ModeSetting.Day -> AppearanceMode.Light
}

/**
 * Returns the string resource id for the label of each appearance choice.
 */
fun AppearanceMode.listStyleTitle(): Int = when (this) {
    AppearanceMode.DeviceSettings -> R.string.appearance_device
    AppearanceMode.Dark -> R.string.appearance_dark
    AppearanceMode.Light -> R.string.appearance_light
}

/**
 * A ChannelKey is itself a ChannelSetting, so this matches ChannelSetting constants, and
 * toChannelSetting below returns the receiver unchanged.
 */
fun ChannelKey.channelTitle(): Int = when (this) {
    ChannelSetting.GameListAndScreen -> R.string.channel_game_list_and_screen
    ChannelSetting.GameScreen -> R.string.channel_game_screen
    ChannelSetting.Off -> R.string.channel_off
}

fun ChannelKey.toChannelSetting(): ChannelSetting = this

/** Nothing stored shows on the game screen only. */
fun ChannelSetting?.toChannelKey(): ChannelKey = this ?: ChannelSetting.GameScreen
