package data

/** The league's weeks, which the game header names the game's week from. */
typealias RemoteConfig = app.sync.WeekRepository
