package com.selterex.domain.model.config

/**
 * The user's settings. A null field is not stored and falls back to its default where read.
 */
data class Settings(
    val mode: ModeSetting? = null,
    val showLongTeamNames: Boolean? = null,
    val showTV: ChannelSetting? = null,
    val showRadio: ChannelSetting? = null,
    val showWeather: ChannelSetting? = null,
    val hideTodayScores: Boolean? = null,
    val showLogos: Boolean? = null,
    val showHeadshots: Boolean? = null,
    val lockPortrait: Boolean? = null,
    val keepScreenOn: Boolean? = null,
    val showOdds: ChannelSetting? = null,
    val teamScheduleType: TeamScheduleType? = null,
    val alarmTimeMinutes: Int? = null,
    val timeZoneId: String? = null,
    val teamFavoriteIds: Set<String>? = null,
    val leadersFilter: LeadersFilter? = null,
)

/** Appearance: follow the device, or always dark (Night) or light (Day). */
enum class ModeSetting(val key: String) {
    Auto("auto"),
    Night("night"),
    Day("day"),
}

/** Where an optional detail (TV, radio, weather, odds) shows. */
enum class ChannelSetting(val key: String) {
    GameListAndScreen("game_list_and_screen"),
    GameScreen("game_screen"),
    Off("off"),
}

val ChannelSetting.showInGameList: Boolean get() = this == ChannelSetting.GameListAndScreen

val ChannelSetting.showOnGameScreen: Boolean get() = this != ChannelSetting.Off

enum class TeamScheduleType(val key: String) {
    List("list"),
    Calendar("calendar"),
}

/** The stat leaders screen's choice: player or team leaders, and which college division. */
data class LeadersFilter(val type: Type, val filter: Filter) {
    enum class Type { Player, Team }

    enum class Filter { All, FBS, FCS }

    val key: String get() = "${type.name}-${filter.name}"
}

@JvmInline
value class SessionId(val value: String)
