package app.bridge

/** TeamRepository's store of teams, by the name TeamRepository gives it. */
typealias StatsClient = storage.TeamLocalDataSource
