package app.logos

/** How a team is named beside its logo: the full name (Classic) or the short name. */
enum class LogoStyle { Classic, Short }
