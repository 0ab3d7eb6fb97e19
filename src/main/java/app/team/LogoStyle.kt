package app.team

/** How team logos are drawn; the app draws them one way. */
object LogoStyle
