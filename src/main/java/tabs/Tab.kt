package tabs

/** The main screen's tab that the shown destination belongs to. */
enum class Tab { Schedule, News, Standings, BririRo }
