/*
 * Names app.roster.remote.PlayerRemoteSource, the same type GameApi aliases, as StatsApi.
 */
package app.api

typealias StatsApi = app.roster.remote.PlayerRemoteSource
