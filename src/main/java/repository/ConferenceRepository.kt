/*
 * Lets repository code use app.sync.ConferenceRepository under the same simple name.
 */
package repository

typealias ConferenceRepository = app.sync.ConferenceRepository
