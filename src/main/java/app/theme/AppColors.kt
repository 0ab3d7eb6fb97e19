package app.theme

/** The app theme's colour holder under the name the settings list reads it by. */
typealias AppColors = com.selterex.app.compose.theme.ThemeColors

val LocalAppColors = com.selterex.app.compose.theme.LocalAppTheme
