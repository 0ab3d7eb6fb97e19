/*
 * Gives the player remote source a second name inside the api package.
 */
package api

typealias StatsApi = app.roster.remote.PlayerRemoteSource
