package com.selterex.domain.model.theme

import kotlinx.serialization.Serializable

/** The app's colour theme: one of the fixed colours, or a team's colours. */
@Serializable
sealed class Theme {
    @Serializable
    data class Color(val color: ThemeColor) : Theme()

    @Serializable
    data class Team(val teamId: Int) : Theme()
}

enum class ThemeColor { LightBlue, Blue, Orange, Red, Green, Brown, Pink, Purple, Teal, Gold, Black }

/** The theme as older versions stored it under "theme": a team id wins over a colour. */
@Serializable
data class ThemeData(val teamId: Int? = null, val themeColor: ThemeColor? = null)
