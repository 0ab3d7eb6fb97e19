/*
 * Gives app.sync's ConferenceRepository a name in this package.
 */
package app.conference

typealias ConferenceRepository = app.sync.ConferenceRepository
